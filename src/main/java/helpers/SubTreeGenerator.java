/*
 * Cuts the subtree under every node of a parsed tree into all its partial shapes within a size
 * budget, keeps those with at least Main.minSubtreeSize nodes, and wraps each one in a hashed
 * Tree. Generate works out the budget from the root's branching factor. createSubtreesFrom then
 * visits every node and asks createSubtrees for the shapes rooted there, and copyTree gives each
 * shape its own nodes. Generate also resets the shared ProgressWritter fields that the progress
 * thread prints.
 */
package helpers;

import java.util.ArrayList;

import main.Main;
import main.ProgressWritter;

import trees.Tree;
import trees.TreeNode;

public class SubTreeGenerator {
	/**
	 * The branching factor above which the size budget is scaled down; the -bf console option sets
	 * it.
	 */
	public static long allowedBranchingFactor = 6000000; 

	public static ArrayList<Tree> Generate(TreeNode originalRoot) {
		long branchingFactor = originalRoot.getBranchingFactor();
		ProgressWritter.numberOfTreeNodes = 0;
		ProgressWritter.setBranchingFactor(branchingFactor, originalRoot);
		
		// -1 stands for no limit from the branching factor, and the check below raises it to
		// Main.maxCuttedSubtreeSize.
		long allowedTreeSize = -1; 
		// Example: a branching factor of 12000000 and 40 nodes give 6000000 / 12000000 * 40 = 20,
		// which stays because it is not below the default Main.maxCuttedSubtreeSize of 8.
		if ( branchingFactor > allowedBranchingFactor )
			allowedTreeSize = (long) ((double)allowedBranchingFactor / branchingFactor * originalRoot.getNodeCount());
		
		if (allowedTreeSize < Main.maxCuttedSubtreeSize)
			allowedTreeSize = Main.maxCuttedSubtreeSize;
		
		ArrayList<TreeNode> roots = createSubtreesFrom(originalRoot, allowedTreeSize);
		roots = trim(roots);
		
		ArrayList<Tree> result = new ArrayList<Tree>();
		for (TreeNode root : roots) 
			result.add(new Tree(root));
		for (Tree subtree : result)
			subtree.computeHash();
		
		return result;
	}
	
	// vyfiltruje vsetky korene ktore su null a vrati ostatne
	private static ArrayList<TreeNode> trim(ArrayList<TreeNode> roots) {
		ArrayList<TreeNode> rootsWithoutNull = new ArrayList<TreeNode>();
		for (TreeNode root : roots) 
			if (root != null)
				rootsWithoutNull.add(root);
		
		return rootsWithoutNull;
	}
	
	// pridava do target sources, ktore maju aspon minimalnu velkost
	private static void addTreesWithoutSmall(ArrayList<TreeNode> target, ArrayList<TreeNode> source) {
		// Drops the null placeholders and every shape with fewer than Main.minSubtreeSize nodes.
		for (TreeNode root : source)
			if (root != null && root.getNodeCount() >= Main.minSubtreeSize)
				target.add(root);		
	}


	// generuje podstromy zo zadaneho vrchola a z jeho potomkov, nezalezi ci je syn pravy alebo lavy
	private static ArrayList<TreeNode> createSubtreesFrom(TreeNode root, long allowedTreeSize) {
		ArrayList<TreeNode> result = new ArrayList<TreeNode>();
		if (root == null)
			return result;
		
		addTreesWithoutSmall(result, createSubtrees(root, allowedTreeSize));
		// Recursing into both children makes every node of the tree the root of its own shapes.
		addTreesWithoutSmall(result, createSubtreesFrom(root.left(), allowedTreeSize));
		addTreesWithoutSmall(result, createSubtreesFrom(root.right(), allowedTreeSize));
		return result;
	}
	
	// vytvori z jedneho podstromu vstupneho vsetky vozmozne podstromy zadanych velkosti ako allowedTreeSize parameter
 	private static ArrayList<TreeNode> createSubtrees(TreeNode root, long allowedTreeSize) {
		ArrayList<TreeNode> result = new ArrayList<TreeNode>();
		// The null entry is the choice to cut this node away, so a parent can pair each child with
		// an empty side.
		result.add(null);
		if (root == null)
			return result;
		
		if (root.sonsCount() == 0)
			result.add(root);
		
		// A budget of 0 or 1 leaves only the empty choice and, for a leaf, the one-node choice.
		if ( allowedTreeSize == 0 || allowedTreeSize == 1)
			return result;
		
		if (root.sonsCount() == 1){
			ArrayList<TreeNode> subTrees;
			if (root.left() != null)
				subTrees = createSubtrees(root.left(), allowedTreeSize - 1);
			else
				subTrees = createSubtrees(root.right(), allowedTreeSize - 1);
			
			// The null choice yields this node alone, without its child.
			for (TreeNode subtree : subTrees) {
				// Each shape gets its own copied nodes, so setLeft or setRight on one shape never
				// changes another.
				TreeNode tempRoot = copyTree(subtree);
				TreeNode rootCopy = root.copy();
				if (root.left() != null)
					rootCopy.setLeft(tempRoot);				
				else 
					rootCopy.setRight(tempRoot);
			
				result.add(rootCopy);
			}		
		}
		if (root.sonsCount() == 2) {
			// Every left choice is paired with every right choice; for two leaf children with a
			// budget of 8, this gives 2 * 2 = 4 shapes plus the null entry.
			ArrayList<TreeNode> LsubTree = createSubtrees(root.left(), allowedTreeSize - 2);
			ArrayList<TreeNode> RsubTree = createSubtrees(root.right(), allowedTreeSize - 2);
			
			for (TreeNode L : LsubTree) {
				for (TreeNode R : RsubTree) {
					TreeNode rootCopy = root.copy();
					rootCopy.setLeft(copyTree(L));
					rootCopy.setRight(copyTree(R));
					
					result.add(rootCopy);
				}
			}
		}
		
		return result;
	}

	// vytvori jeho kopiu
 	private static TreeNode copyTree(TreeNode root) {
		if (root == null)
			return null;
		
		TreeNode result = root.copy();
		result.setLeft(copyTree(root.left()));
		result.setRight(copyTree(root.right()));
		return result;
	}
}
