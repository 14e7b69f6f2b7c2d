/*
 * A background thread that prints progress once a second from static fields, which the comparison
 * loop and SubTreeGenerator update. It prints the elapsed run time once the folder count reaches
 * zero.
 */
package main;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import trees.TreeNode;

public class ProgressWritter extends Thread {
	private long start;
	public static volatile int numberOfFolders; 
	public static String comparingFile = ""; 
	
	public static long numberOfTreeNodes = 0;
	public static double branchingFactor = 0;
	
	public ProgressWritter(int foldersNum) {
		numberOfFolders = foldersNum;
		start = System.currentTimeMillis();
	}
	
	@Override
	public void run() {
		// With zero folders the loop never runs, and only the elapsed time is printed.
		while (numberOfFolders > 0) {
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			System.out.println(numberOfFolders + "\t" + numberOfTreeNodes + "\t" + branchingFactor + "\t" + comparingFile);
		}
		
		writeElapsedTime();
	}

	private void writeElapsedTime() {
		long stop = System.currentTimeMillis();
	    // The duration is formatted in UTC, so no time zone shifts it.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");  
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The duration is shown as a time of day, so it reads correctly only below 24 hours.
		System.out.println(sdf.format(stop - start));
	}

	public static void setBranchingFactor(double branchFactor, TreeNode originalRoot) {
		branchingFactor = branchFactor;
	}
}
