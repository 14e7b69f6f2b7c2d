package input;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One entry per student folder, sorted by name, each the sorted paths of its .java files.
 */
public class Folders extends ArrayList<ArrayList<String>> {

	public Folders(String sourcePath) {
		File[] folders = new File(sourcePath).listFiles();
		if (folders == null)
			return;
		Arrays.sort(folders);
		for (File folder : folders) {
			File[] files = folder.listFiles();
			if (files == null)
				continue;
			Arrays.sort(files);
			ArrayList<String> javaFiles = new ArrayList<String>();
			for (File file : files)
				if (file.isFile() && file.getName().endsWith(".java"))
					javaFiles.add(file.getPath());
			add(javaFiles);
		}
	}

	public String get(int folder, int file) {
		return get(folder).get(file);
	}
}
