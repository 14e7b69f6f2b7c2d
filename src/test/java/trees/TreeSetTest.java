/*
 * Compares two copies of one method that differ only in a variable name and checks what survives
 * the threshold and containment filters.
 */
package trees;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import main.Main;
import main.Solution;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TreeSetTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@After
	public void restoreDefaults() {
		Main.threshold = 0.76;
	}

	private Solution solution(String name) throws Exception {
		// Replacing each x changes only names, and labels are node class names, so every subtree
		// hash matches.
		String source = "class A { int f(int x) {\n if (x > 0) return x * 2 + 1;\n return 0;\n} }".replace("x", name);
		File file = new File(temp.getRoot(), name + ".java");
		Files.write(file.toPath(), source.getBytes());
		return new Solution(file.getPath());
	}

	// the filters in the order the program runs them
	private TreeSet compare(double threshold) throws Exception {
		// The threshold is static, and the after-method restores it.
		Main.threshold = threshold;
		return solution("a").compare(solution("b"));
	}

	/**
	 * The statement trees of the if and the returns also match, but lie inside the method trees,
	 * so only the method pair is reported.
	 */
	@Test
	public void nestedTreesAndSimilarTreesAreDropped() throws Exception {
		// with a low threshold the statements match too, but lie inside the methods
		assertEquals("lines 1-4 ~ lines 1-4 : 100.0 %\n", compare(0.05).toString());
	}

	/**
	 * Similarity never exceeds 1, so a threshold above it drops every match and then every tree.
	 */
	@Test
	public void similarTreesUnderThresholdAreDropped() throws Exception {
		assertTrue(compare(1.01).getAllTrees().isEmpty());
	}
}
