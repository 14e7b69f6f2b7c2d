/*
 * Builds the trees of one file and runs the filters that pair them with the trees of another
 * file's set. matchTrees comes first, since it resets each tree's matches; similarity stays 0
 * until setSimilarityToSimilarTrees, so thresholding before it would drop every match under a
 * positive threshold. The containment filters and assignColors work on whatever lists the earlier
 * steps leave.
 */
package trees;

import japa.parser.ast.Node;
import japa.parser.ast.body.ConstructorDeclaration;
import japa.parser.ast.body.MethodDeclaration;
import japa.parser.ast.stmt.BlockStmt;
import japa.parser.ast.stmt.Statement;

import java.util.ArrayList;
import java.util.Collections;

import main.Main;

/**
 * The trees of one file: one for each method and constructor and one for each statement in it.
 */
public class TreeSet {
	private ArrayList<Tree> trees = new ArrayList<Tree>();

	public void add(MethodDeclaration method) {
		addTrees(method);
	}

	public void add(ConstructorDeclaration constructor) {
		addTrees(constructor);
	}

	private void addTrees(Node node) {
		// A block gets no tree of its own, but the children loop still gives each of its
		// statements one.
		if (!(node instanceof BlockStmt)) {
			Tree tree = new Tree(TreeNode.create(node));
			tree.cutSubtrees();
			// fewer nodes than -m give no subtree
			if (!tree.hashes.isEmpty())
				trees.add(tree);
		}
		// Through addStatements this reaches statements nested at any depth, so a statement gets
		// its own tree besides being part of its enclosing one.
		for (Node child : node.getChildrenNodes())
			addStatements(child);
	}

	private void addStatements(Node node) {
		if (node instanceof Statement)
			addTrees(node);
		else
			for (Node child : node.getChildrenNodes())
				addStatements(child);
	}

	public void matchTrees(TreeSet other) {
		for (Tree tree : trees) {
			// The reset keeps a second call from stacking duplicate matches.
			tree.similarTrees = new ArrayList<SimilarTree>();
			// One shared subtree hash is enough to pair two trees; the ratio decides later whether
			// they stay.
			for (Tree otherTree : other.trees)
				if (!Collections.disjoint(tree.hashes, otherTree.hashes))
					tree.similarTrees.add(new SimilarTree(otherTree));
		}
	}

	private static int shared(Tree tree, Tree otherTree) {
		int result = 0;
		for (Integer hash : tree.hashes)
			if (otherTree.hashes.contains(hash))
				result++;
		return result;
	}

	/**
	 * Similarity is shared hashes over the larger hash set: 6 shared of 8 and 10 gives 0.6, so a
	 * small tree inside a big one scores low; the divisor is never zero, as trees with no hashes
	 * are not kept.
	 */
	public void setSimilarityToSimilarTrees() {
		for (Tree tree : trees)
			for (SimilarTree similar : tree.similarTrees)
				similar.similarity = (double) shared(tree, similar) / Math.max(tree.hashes.size(), similar.hashes.size());
	}

	/**
	 * Walks backwards so that a removal does not shift an unvisited element into the current
	 * index.
	 */
	public void removeTreesUnderThreshold() {
		for (Tree tree : trees)
			for (int i = tree.similarTrees.size() - 1; i >= 0; i--)
				if (tree.similarTrees.get(i).similarity < Main.threshold)
					tree.similarTrees.remove(i);
	}

	public void removeTreesWithoutSimilarSubtrees() {
		// Backwards for the same reason as above.
		for (int i = trees.size() - 1; i >= 0; i--)
			if (trees.get(i).similarTrees.isEmpty())
				trees.remove(i);
	}

	public void removeSubTreesOfTrees() {
		trees = withoutContained(trees);
	}

	public void removeSubTreesOfTreePairs() {
		for (Tree tree : trees)
			tree.similarTrees = withoutContained(tree.similarTrees);
	}

	// keeps the trees that lie inside no other tree of the list
	private static <T extends Tree> ArrayList<T> withoutContained(ArrayList<T> list) {
		ArrayList<T> result = new ArrayList<T>();
		for (T tree : list) {
			boolean contained = false;
			// Every tree is checked against the whole list, including itself.
			for (T other : list)
				contained |= other.contains(tree);
			if (!contained)
				result.add(tree);
		}
		return result;
	}

	public void assignColors() {
		for (int i = 0; i < trees.size(); i++) {
			// A tree's colour is its index and its matches share it; the printer cycles through an
			// eight-colour palette, so tree 8 looks like tree 0.
			trees.get(i).color = i;
			for (SimilarTree similar : trees.get(i).similarTrees)
				similar.color = i;
		}
	}

	public ArrayList<Tree> getAllTrees() {
		// Returns the live list, not a copy.
		return trees;
	}

	public ArrayList<SimilarTree> getAllSimilarTrees() {
		ArrayList<SimilarTree> result = new ArrayList<SimilarTree>();
		for (Tree tree : trees)
			result.addAll(tree.similarTrees);
		return result;
	}

	/**
	 * One line per pair, the percent rounded to one decimal as in OutputCodeSimilarity.
	 */
	@Override
	public String toString() {
		String result = "";
		for (Tree tree : trees)
			for (SimilarTree similar : tree.similarTrees)
				result += tree + " ~ " + similar + " : " + Math.round(similar.similarity * 1000) / 10.0 + " %\n";
		return result;
	}
}
