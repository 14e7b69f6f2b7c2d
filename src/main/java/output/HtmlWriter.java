/*
 * Writes the HTML report: one page per solution pair, in a folder named after the two students,
 * and an index linking every page by its similarity. Page paths come from the pair's parent
 * folders and Java file names, so an index ref must read "students/javas" for its link to reach
 * the page. Every page passes through write, which wraps it in the same UTF-8 skeleton and prints
 * write errors instead of throwing them.
 */
package output;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;

public class HtmlWriter {
	private String targetPath;

	public HtmlWriter(String targetPath) {
		this.targetPath = targetPath;
		// mkdirs also creates missing parents, and an existing folder is no error.
		new File(targetPath).mkdirs();
	}

	// "a/alice/Sum.java", "a/bob/Sum.java" gives "alice-bob"
	public static String getStudentNames(String fileName1, String fileName2) {
		return new File(fileName1).getParentFile().getName() + "-" + new File(fileName2).getParentFile().getName();
	}

	// "a/alice/Sum.java", "a/bob/Sum.java" gives "Sum-Sum"
	public static String getJavaNames(String fileName1, String fileName2) {
		return javaName(fileName1) + "-" + javaName(fileName2);
	}

	private static String javaName(String fileName) {
		String name = new File(fileName).getName();
		// Precondition: the name ends in ".java"; "Sum.java" has length 8 and keeps its first 3
		// characters, "Sum".
		return name.substring(0, name.length() - ".java".length());
	}

	// the pre bodies are HTML already
	public void createHtmlsforSolutionPair(String fileName1, String preBody1, String fileName2, String preBody2) {
		// The page lands at target/alice-bob/Sum-Sum.html, the path that the index ref
		// "alice-bob/Sum-Sum" links to.
		File folder = new File(targetPath, getStudentNames(fileName1, fileName2));
		folder.mkdirs();
		write(new File(folder, getJavaNames(fileName1, fileName2) + ".html"),
				"<table><tr><td valign=\"top\"><pre>" + preBody1 + "</pre></td>\n<td valign=\"top\"><pre>" + preBody2 + "</pre></td></tr></table>");
	}

	// a ref is "045.5&alice-bob/Sum-Sum", sorted in descending order
	public void createMainHtml(ArrayList<String> refs) {
		// Sorts the caller's list in place; reverse string order puts high scores first only
		// because they are zero-padded, so "100.0" comes before "045.5".
		Collections.sort(refs, Collections.reverseOrder());
		String body = "";
		for (String ref : refs) {
			// The limit 2 splits at the first & only.
			String[] parts = ref.split("&", 2);
			body += "<a href=\"" + parts[1] + ".html\">" + parts[0] + " % " + parts[1] + "</a><br>\n";
		}
		write(new File(targetPath, "index.html"), body);
	}

	private void write(File file, String body) {
		try {
			PrintWriter out = new PrintWriter(file, "UTF-8");
			out.println("<html><head><meta charset=\"UTF-8\"></head><body>\n" + body + "\n</body></html>");
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
