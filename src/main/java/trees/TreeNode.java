package trees;

import japa.parser.ast.Node;
import japa.parser.ast.comments.Comment;

import main.ProgressWritter;

/**
 * Binary form of an AST: left is the first child, right is the next sibling.
 */
public class TreeNode {
	private Node node;
	private String label;
	private TreeNode left;
	private TreeNode right;

	public TreeNode(Node node) {
		this.node = node;
		this.label = node.getClass().getSimpleName();
		ProgressWritter.numberOfTreeNodes++;
	}

	// the whole binary tree of an AST node, with no sibling on the root
	public static TreeNode create(Node node) {
		TreeNode root = new TreeNode(node);
		TreeNode last = null;
		for (Node child : node.getChildrenNodes()) {
			if (child instanceof Comment)
				continue;
			TreeNode son = create(child);
			if (last == null)
				root.setLeft(son);
			else
				last.setRight(son);
			last = son;
		}
		return root;
	}

	public TreeNode left() {
		return left;
	}

	public TreeNode right() {
		return right;
	}

	public void setLeft(TreeNode left) {
		this.left = left;
	}

	public void setRight(TreeNode right) {
		this.right = right;
	}

	public int sonsCount() {
		return (left == null ? 0 : 1) + (right == null ? 0 : 1);
	}

	// the same node and label, no sons
	public TreeNode copy() {
		return new TreeNode(node);
	}

	public Node getNode() {
		return node;
	}

	public long getNodeCount() {
		return 1 + (left == null ? 0 : left.getNodeCount()) + (right == null ? 0 : right.getNodeCount());
	}

	// a missing son counts too, so left-only and right-only trees differ
	public int hash() {
		int result = label.hashCode();
		result = 31 * result + (left == null ? 17 : left.hash());
		result = 31 * result + (right == null ? 19 : right.hash());
		return result;
	}

	/**
	 * How many subtrees SubTreeGenerator.createSubtrees lists from this node with no budget.
	 */
	public long getBranchingFactor() {
		return (long) branchingFactor(this);
	}

	private static double branchingFactor(TreeNode root) {
		if (root == null)
			return 1;
		if (root.sonsCount() == 0)
			return 2;
		if (root.sonsCount() == 1)
			return 1 + branchingFactor(root.left != null ? root.left : root.right);
		return 1 + branchingFactor(root.left) * branchingFactor(root.right);
	}
}
