package trees;

/**
 * A tree of the other solution matched to a tree of this one.
 */
public class SimilarTree extends Tree {
	double similarity;

	public SimilarTree(Tree tree) {
		super(tree.root);
		hashes = tree.hashes;
	}
}
