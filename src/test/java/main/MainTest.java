/*
 * Runs the whole program on copies of the example solutions in a temporary folder and checks the
 * report files, then compares a file that cannot parse with a valid one.
 */
package main;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private String copyExample(String file) throws Exception {
		Path target = temp.getRoot().toPath().resolve("src/" + file);
		Files.createDirectories(target.getParent());
		Files.copy(new File("examples/" + file).toPath(), target);
		return target.toString();
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(temp.getRoot().toPath().resolve(path)), "UTF-8");
	}

	@Test
	public void runReportsTheCopyOnly() throws Exception {
		copyExample("alice/Sum.java");
		copyExample("bob/Sum.java");
		copyExample("carol/Primes.java");
		Main.main(new String[] { "-sp", temp.getRoot() + "/src", "-tp", temp.getRoot() + "/out" });

		String index = read("out/index.html");
		// Alice's and Bob's files differ only in names, so their pair scores 100 %; Carol's prime
		// test reaches no report.
		assertTrue(index, index.contains("<a href=\"alice-bob/Sum-Sum.html\">100.0 % alice-bob/Sum-Sum</a>"));
		assertFalse(index, index.contains("carol"));
		String page = read("out/alice-bob/Sum-Sum.html");
		// Seven non-block statements in one Sum: the declaration, the for, the +=, the if and
		// three returns.
		assertTrue(page, page.contains("shared statements: 7 / 7 (100.0 %)"));
		assertTrue(page, page.contains("lines 2-8 ~ lines 2-8 : 100.0 %"));
	}

	@Test
	public void unparsableFileMatchesNothing() throws Exception {
		Path broken = temp.getRoot().toPath().resolve("dave/Sum.java");
		Files.createDirectories(broken.getParent());
		Files.write(broken, "public class Sum { int f( { }".getBytes());
		SolutionPair pair = new SolutionPair(broken.toString(), copyExample("alice/Sum.java"));
		pair.compare();
		// The text cannot parse, so that side counts no statements and the best similarity is 0.
		assertEquals(0, pair.getMaxSimilarity().getSimilarity(), 0);
	}
}
