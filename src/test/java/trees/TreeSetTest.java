package trees;

import static org.junit.Assert.*;

import japa.parser.JavaParser;
import japa.parser.ast.body.MethodDeclaration;

import java.io.ByteArrayInputStream;

import main.Main;

import org.junit.After;
import org.junit.Test;

public class TreeSetTest {
	@After
	public void restoreDefaults() {
		Main.threshold = 0.76;
	}

	private static TreeSet treeSet(String name) throws Exception {
		String source = "class A { int f(int x) {\n if (x > 0) return x * 2 + 1;\n return 0;\n} }".replace("x", name);
		TreeSet result = new TreeSet();
		result.add((MethodDeclaration) JavaParser.parse(new ByteArrayInputStream(source.getBytes())).getTypes().get(0).getMembers().get(0));
		return result;
	}

	private TreeSet compare(double threshold) throws Exception {
		Main.threshold = threshold;
		TreeSet trees = treeSet("a");
		TreeSet other = treeSet("b");
		trees.matchTrees(other);
		trees.setSimilarityToSimilarTrees();
		trees.removeTreesUnderThreshold();
		trees.removeTreesWithoutSimilarSubtrees();
		trees.removeSubTreesOfTrees();
		trees.removeSubTreesOfTreePairs();
		return trees;
	}

	@Test
	public void nestedTreesAndSimilarTreesAreDropped() throws Exception {
		// with a low threshold the statements match too, but lie inside the methods
		assertEquals("lines 1-4 ~ lines 1-4 : 100.0 %\n", compare(0.05).toString());
	}

	@Test
	public void similarTreesUnderThresholdAreDropped() throws Exception {
		assertTrue(compare(1.01).getAllTrees().isEmpty());
	}
}
