/*
 * Compares Java files across folders and writes HTML pages for each pair whose similarity passes
 * minPercent, plus a main page built from the collected refs. The static fields hold the settings
 * that ConsoleParser fills in.
 */
package main;

import input.ConsoleParser;
import input.Folders;

import java.util.ArrayList;

import output.HtmlWriter;

public class Main {	
	public static int minSubtreeSize = 6;	 			//parameter m 	- minimalny stromu
	public static double threshold = 0.76; 				//parameter t 	-  nad t% je similar
	
	public static String sourcePath = "C://";			//parameter sp 	- input path
	public static String targetPath = "C://output";		//parameter tp 	- output path
	
	public static long maxCuttedSubtreeSize = 8;   		//parameter cut
	
	/**
	 * Compared strictly with the higher of the two sides' similarity; the -mp option sets it.
	 */
	public static double minPercent = 0.3;

	public static void main(String[] args) {
		ConsoleParser.parse(args);
		
		Folders folders = new Folders(sourcePath);
		HtmlWriter htmlw = new HtmlWriter(targetPath);
		new ProgressWritter(folders.size()).start();
		
		ArrayList<String> refs = new ArrayList<String>();
		for (int i = 0; i < folders.size(); i++) {
			// Starting j at i + 1 compares each pair of folders once and never compares files
			// within the same folder.
			for (int j = i + 1; j < folders.size(); j++) {
				for (int x = 0; x < folders.get(i).size(); x++){
					for (int y = 0; y < folders.get(j).size(); y++){
						
						SolutionPair sp = new SolutionPair(folders.get(i,x), folders.get(j,y));
						sp.compare();
						
						if (sp.getMaxSimilarity().getSimilarity() > minPercent) { 
							sp.writeResult(htmlw);
							refs.add(sp.getRef());
						}
						
						ProgressWritter.comparingFile = sp.getRef();
					}
				}
			}			
			// The progress thread stops printing once this count reaches zero.
			ProgressWritter.numberOfFolders--;
		}
		
		htmlw.createMainHtml(refs);
		System.out.println("ok");
	}
}
