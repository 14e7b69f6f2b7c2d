/*
 * Reads command-line options as key and value pairs into the static settings of Main and
 * SubTreeGenerator, then prints every setting.
 */
package input;

import helpers.SubTreeGenerator;

import main.Main;

public class ConsoleParser {
	
	public static void parse(String[] args) {
		// With an odd count, a message is printed and the loop bound skips the last key, which has
		// no value.
		if ( args.length % 2 != 0 )
			System.out.println("nespravne argumenty") ;
			
		for (int i = 0; i + 1 < args.length; i+=2)
			parse(args[i], args[i+1]);
		
		print();
	}
	
	/**
	 * Unknown keys are ignored; a number that does not parse throws NumberFormatException out of
	 * parse.
	 */
	private static void parse(String key, String value) {
		if (key.equals("-sp"))
			Main.sourcePath = value;
		else if (key.equals("-tp"))
			Main.targetPath = value;
		else if (key.equals("-t"))
			Main.threshold = Double.parseDouble(value);
		else if (key.equals("-m"))
			Main.minSubtreeSize = Integer.parseInt(value);
		else if (key.equals("-cut"))
			Main.maxCuttedSubtreeSize = Integer.parseInt(value);
		else if (key.equals("-bf"))
			SubTreeGenerator.allowedBranchingFactor = Long.parseLong(value);
		else if (key.equals("-mp"))
			Main.minPercent = Double.parseDouble(value);
	}
	
	private static void print() {
		System.out.println("-sp : " + Main.sourcePath);
		System.out.println("-tp : " + Main.targetPath);
		System.out.println("-t : " + Main.threshold);
		System.out.println("-m : " + Main.minSubtreeSize);
		System.out.println("-cut : " + Main.maxCuttedSubtreeSize);
		System.out.println("-bf : " + SubTreeGenerator.allowedBranchingFactor);
		System.out.println("-mp : " + Main.minPercent);
	}
}
