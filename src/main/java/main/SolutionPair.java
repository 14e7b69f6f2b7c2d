/*
 * Compares two parsed files and turns the result into similarity figures, a sortable reference
 * string and two HTML pages. compare must run before the other public methods, because it sets
 * treePairs and both sharedStmts fields that they read. The first file is marked with the matched
 * trees and the second file with their similar counterparts.
 */
package main;

import japa.parser.ast.CompilationUnit;

import java.util.ArrayList;
import java.util.Locale;

import output.HtmlWriter;
import output.OutputCodeSimilarity;
import output.OutputNode;
import output.OutputNodeSet;

import trees.SimilarTree;
import trees.Tree;
import trees.TreeSet;

import visitors.CodeSimilarityVisitor;
import visitors.HtmlPrinterVisitor;

public class SolutionPair implements Comparable<SolutionPair> {
	private Solution solution1;
	private Solution solution2;	
	private OutputCodeSimilarity sharedStmts1;
	private OutputCodeSimilarity sharedStmts2;
		
	private TreeSet treePairs;

	/**
	 * One visitor of each kind is shared by every pair.
	 */
	private static final HtmlPrinterVisitor htmlPrinter = new HtmlPrinterVisitor();
	private static final CodeSimilarityVisitor codeSimilarity = new CodeSimilarityVisitor();
	
	public SolutionPair(String fileName1, String fileName2) {
		solution1 = new Solution(fileName1);
		solution2 = new Solution(fileName2);
	}

	public SolutionPair(Solution solution1, Solution solution2) {
		this.solution1 = solution1;
		this.solution2 = solution2;		
	}
	
	public void compare(){
		// treePairs is the first solution's own set after its filtering steps.
		treePairs = solution1.compare(solution2);
		setSharedStmts();
		treePairs.assignColors();
	}
	
	/**
	 * Each side's shared statements come from its own node set: the first file gets its trees and
	 * the second file gets the matched similar trees.
	 */
	private void setSharedStmts(){
		OutputNodeSet treeNodeSet = new OutputNodeSet(getTreeOutputNodes());
		OutputNodeSet similarNodeSet = new OutputNodeSet(getSimilarTreeOutputNodes());
		sharedStmts1 = codeSimilarity.getSource(solution1.getSource(), treeNodeSet);
		sharedStmts2 = codeSimilarity.getSource(solution2.getSource(), similarNodeSet);
	}
	
	public OutputCodeSimilarity getMaxSimilarity(){
		// When both similarities are equal, the second side is returned.
		if (sharedStmts1.getSimilarity() > sharedStmts2.getSimilarity())
			return sharedStmts1;
		else
			return sharedStmts2;
	}
	
	private double getMaxSimilarityPercent(){
		return getMaxSimilarity().getSimilarityPercent();
	}
	
	@Override
	public String toString(){
		return treePairs.toString();
	}
	
	public String toStringFileNames() {
		return solution1.getFileNameEnd() + "-vs-" + solution2.getFileNameEnd() + " = " + getMaxSimilarity();
	}
	
	public String getRef(){
		String folder = HtmlWriter.getStudentNames(solution1.getFileName(), solution2.getFileName());
		String files = HtmlWriter.getJavaNames(solution1.getFileName(), solution2.getFileName());
		// Values get leading zeros up to three integer digits, for example 5.0 becomes "005.0&...",
		// so the refs sort as strings by percent.
		return String.format(Locale.ROOT, "%05.1f", getMaxSimilarityPercent()) + "&" + folder + "/" + files;
	}
	
	/**
	 * The node sets are built again from treePairs, after compare has run assignColors on it.
	 */
	public void writeResult(HtmlWriter htmlw){
		// vytvorenie OutputNodeSet
		OutputNodeSet treeNodeSet = new OutputNodeSet(getTreeOutputNodes());
		OutputNodeSet similarNodeSet = new OutputNodeSet(getSimilarTreeOutputNodes());
		
		//vytvorenie preBody
		CompilationUnit source1 = solution1.getSource();
		CompilationUnit source2 = solution2.getSource();
		String javaNames = HtmlWriter.getJavaNames(solution1.getFileName(), solution2.getFileName());
		// Each page text joins the side's shared statements, its source printed as HTML with the
		// marked nodes, and the pair's tree listing from toString; 0 is passed for the first side
		// and 1 for the second.
		String preBody1 = sharedStmts1 + "\n\n" + htmlPrinter.getSource(source1, treeNodeSet, 0, javaNames) + this;
		String preBody2 = sharedStmts2 + "\n\n" + htmlPrinter.getSource(source2, similarNodeSet, 1, javaNames) + this;

		//write result
		htmlw.createHtmlsforSolutionPair(solution1.getFileName(), preBody1, solution2.getFileName(), preBody2);		
	}


	private ArrayList<OutputNode> getTreeOutputNodes() {
		ArrayList<OutputNode> result = new ArrayList<OutputNode>();
		for (Tree tree : treePairs.getAllTrees())
			result.addAll(tree.createOutputNodes());
		
		return result;
	}

	private ArrayList<OutputNode> getSimilarTreeOutputNodes() {
		ArrayList<OutputNode> result = new ArrayList<OutputNode>();
		for (SimilarTree tree : treePairs.getAllSimilarTrees()) 
			result.addAll(tree.createOutputNodes());
		
		return result;
	}	
	
	// zoradenie zostupne podla podobnosti
	@Override
	public int compareTo(SolutionPair solutionPair2) {
		// Sorts in descending order: the more similar pair gets -1 and comes first.
		double similarity = getMaxSimilarity().getSimilarity();
		double similarity2 = solutionPair2.getMaxSimilarity().getSimilarity();
	
		if (similarity > similarity2)
			return -1;
		if (similarity < similarity2)
			return 1;
			
		return 0;
	}
}
