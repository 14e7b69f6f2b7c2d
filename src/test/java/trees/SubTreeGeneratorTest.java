/*
 * Checks which subtrees SubTreeGenerator.Generate cuts from a two-node tree under the minimum size
 * and the cut budget kept in Main.
 */
package trees;

import static org.junit.Assert.*;

import helpers.SubTreeGenerator;
import japa.parser.JavaParser;

import java.util.ArrayList;

import main.Main;

import org.junit.After;
import org.junit.Test;

public class SubTreeGeneratorTest {
	@After
	public void restoreDefaults() {
		// Puts back the static options shared with other tests.
		Main.minSubtreeSize = 6;
		Main.maxCuttedSubtreeSize = 8;
	}

	// node counts of the subtrees cut from "return x;", a ReturnStmt with the son NameExpr
	private String sizes(int minSubtreeSize, int maxCuttedSubtreeSize) throws Exception {
		Main.minSubtreeSize = minSubtreeSize;
		Main.maxCuttedSubtreeSize = maxCuttedSubtreeSize;
		ArrayList<Long> result = new ArrayList<Long>();
		for (Tree subtree : SubTreeGenerator.Generate(TreeNode.create(JavaParser.parseStatement("return x;"))))
			result.add(subtree.root.getNodeCount());
		return result.toString();
	}

	@Test
	public void cutListsEverySubtreeWithinTheBudgetAndSize() throws Exception {
		// Two nodes give three subtrees, two single nodes and the whole pair, as
		// getBranchingFactor gives 1 + 2 = 3; minimum 2 keeps only the pair; a cut size of 1
		// leaves one single node.
		assertEquals("[1, 2, 1]", sizes(1, 8));
		assertEquals("[2]", sizes(2, 8));
		assertEquals("[1]", sizes(1, 1));
	}
}
