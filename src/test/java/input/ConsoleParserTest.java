/*
 * Checks that ConsoleParser.parse stores each option in the static fields of Main and
 * SubTreeGenerator, and that a trailing key with no value is ignored.
 */
package input;

import static org.junit.Assert.*;

import helpers.SubTreeGenerator;
import main.Main;

import org.junit.After;
import org.junit.Test;

public class ConsoleParserTest {
	@After
	public void restoreDefaults() {
		// The options are static and shared by all tests, so each test ends by resetting them to
		// these values.
		ConsoleParser.parse(new String[] { "-t", "0.76", "-m", "6", "-cut", "8", "-bf", "6000000", "-mp", "0.3" });
	}

	@Test
	public void readsEveryKeyAndSkipsAKeyWithoutValue() {
		ConsoleParser.parse(new String[] { "-sp", "in", "-tp", "out", "-t", "0.5", "-m", "3", "-cut", "5", "-bf", "70",
				"-mp", "0.1", "-x", "1", "-m" });
		assertEquals("in", Main.sourcePath);
		assertEquals("out", Main.targetPath);
		assertEquals(0.5, Main.threshold, 0);
		assertEquals(3, Main.minSubtreeSize);
		assertEquals(5, Main.maxCuttedSubtreeSize);
		assertEquals(70, SubTreeGenerator.allowedBranchingFactor);
		assertEquals(0.1, Main.minPercent, 0);
	}
}
