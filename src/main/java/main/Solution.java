/*
 * Parses one Java source file and collects every method and constructor, including those of nested
 * classes, into a TreeSet. Both steps run in the constructor. compare then matches that set
 * against another file's set and reduces it in place through TreeSet's filtering steps.
 */
package main;

import japa.parser.JavaParser;
import japa.parser.ParseException;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.body.BodyDeclaration;
import japa.parser.ast.body.ClassOrInterfaceDeclaration;
import japa.parser.ast.body.ConstructorDeclaration;
import japa.parser.ast.body.MethodDeclaration;
import japa.parser.ast.body.TypeDeclaration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import trees.TreeSet;

public class Solution {
	private CompilationUnit compilationUnit;
	private TreeSet trees;
	private String fileName;

	public Solution(String fileName) {
		this.fileName = fileName;
		initCompilationUnit(fileName);
		initDeclarations();		
	}
	
	/**
	 * Errors are only printed; compilationUnit then stays null and the tree set stays empty.
	 */
	private void initCompilationUnit(String fileName) {
		try (FileInputStream in = new FileInputStream(fileName)) {
			compilationUnit = JavaParser.parse(in);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	 
	}

	private void initDeclarations() {
		trees = new TreeSet();
		if (compilationUnit == null)
			return;
		for (TypeDeclaration type : compilationUnit.getTypes()){
			for (BodyDeclaration member : type.getMembers()){
				initBodyDeclaration(member);
			}
		}
	}

	/**
	 * Recurses into a nested class so that its methods and constructors join the same set.
	 */
	private void initDeclarations(ClassOrInterfaceDeclaration c) {
		for (BodyDeclaration member : c.getMembers())
			initBodyDeclaration(member);
	}
	
	private void initBodyDeclaration(BodyDeclaration member) {
		if (member instanceof ClassOrInterfaceDeclaration)
			initDeclarations((ClassOrInterfaceDeclaration) member);
		
		if (member instanceof MethodDeclaration)
			trees.add((MethodDeclaration) member);
	
		if (member instanceof ConstructorDeclaration)
			trees.add((ConstructorDeclaration)member);
	}

	public String getFileName(){
		return fileName;
	}
	/**
	 * Keeps the last two path parts and drops the last five characters, so "a/b/Foo.java" gives
	 * "b/Foo"; the path must contain at least one '/'.
	 */
	public String getFileNameEnd(){
		String[] resArray = fileName.split("/");
		String result = resArray[resArray.length-2] + "/" + resArray[resArray.length-1];
		result = result.substring(0, result.length()-5);
		return result;
	}
	
	public CompilationUnit getSource(){
		return compilationUnit;
	}
	
	@Override
	public String toString(){
		// Needs a parsed file that declares at least one type.
		return "class " + compilationUnit.getTypes().get(0).getName() + ":\n\n";
	}
	
	public TreeSet compare(Solution solution2) {
		// Matching must come first because the later steps work on the similarity it sets; the set
		// returned is this solution's own set, changed in place.
		trees.matchTrees(solution2.trees);
		trees.setSimilarityToSimilarTrees();  // nastavenie podobnosti matchnutych trees
		trees.removeTreesUnderThreshold();
		trees.removeTreesWithoutSimilarSubtrees();
		trees.removeSubTreesOfTrees();
		trees.removeSubTreesOfTreePairs();
		return trees;
	}

}
