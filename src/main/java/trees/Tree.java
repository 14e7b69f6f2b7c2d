/*
 * Wraps a binary TreeNode tree with the hashes of its cut subtrees, a colour and the trees of
 * another solution matched to it. cutSubtrees must run before matching, since TreeSet compares and
 * scores trees only by these hash sets. The colour, set later by TreeSet, is handed to every node
 * of the tree by createOutputNodes.
 */
package trees;

import helpers.SubTreeGenerator;
import japa.parser.ast.Node;

import java.util.ArrayList;
import java.util.HashSet;

import output.OutputNode;

public class Tree {
	protected TreeNode root;
	protected int hash;
	protected HashSet<Integer> hashes = new HashSet<Integer>();
	protected int color;
	ArrayList<SimilarTree> similarTrees = new ArrayList<SimilarTree>();

	public Tree(TreeNode root) {
		this.root = root;
	}

	public void computeHash() {
		hash = root.hash();
	}

	// keeps only the hashes of the cut subtrees
	public void cutSubtrees() {
		for (Tree subtree : SubTreeGenerator.Generate(root))
			hashes.add(subtree.hash);
	}

	public ArrayList<OutputNode> createOutputNodes() {
		ArrayList<OutputNode> result = new ArrayList<OutputNode>();
		addOutputNodes(result, root);
		return result;
	}

	private void addOutputNodes(ArrayList<OutputNode> result, TreeNode node) {
		if (node == null)
			return;
		// Visits left (first child) and right (next sibling), so every node of the tree gets the
		// colour, in preorder.
		result.add(new OutputNode(node.getNode(), color));
		addOutputNodes(result, node.left());
		addOutputNodes(result, node.right());
	}

	// Node.contains is true for the node itself too
	public boolean contains(Tree tree) {
		Node node = root.getNode();
		// The identity test lets withoutContained compare a tree with itself without dropping it.
		return node != tree.root.getNode() && node.contains(tree.root.getNode());
	}

	@Override
	public String toString() {
		return "lines " + root.getNode().getBeginLine() + "-" + root.getNode().getEndLine();
	}
}
