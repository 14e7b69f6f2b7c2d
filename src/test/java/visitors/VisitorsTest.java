/*
 * Parses a small class, marks its first statement as the tree of that if, and checks the shared
 * statement count and the coloured HTML.
 */
package visitors;

import static org.junit.Assert.*;

import japa.parser.JavaParser;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.body.MethodDeclaration;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import output.OutputNodeSet;
import trees.Tree;
import trees.TreeNode;

public class VisitorsTest {
	private CompilationUnit unit;
	private OutputNodeSet ifStatement;

	// marks the if statement and the return inside it
	public VisitorsTest() throws Exception {
		String source = "class A {\n int f(int a) {\n if (a < 1 && a > -5) return 0;\n return a;\n }\n}";
		unit = JavaParser.parse(new ByteArrayInputStream(source.getBytes()));
		MethodDeclaration method = (MethodDeclaration) unit.getTypes().get(0).getMembers().get(0);
		// The tree's colour is never assigned here and stays 0, the first palette entry.
		ifStatement = new OutputNodeSet(new Tree(TreeNode.create(method.getBody().getStmts().get(0))).createOutputNodes());
	}

	@Test
	public void sharedStatementsAreCounted() {
		// Three statements (the if, return 0 and return a), of which the if and its return are
		// marked: 2 of 3.
		assertEquals("shared statements: 2 / 3 (66.7 %)", new CodeSimilarityVisitor().getSource(unit, ifStatement).toString());
		assertEquals(0, new CodeSimilarityVisitor().getSource(null, ifStatement).getSimilarity(), 0);
	}

	@Test
	public void markedNodesAreWrappedWholeAndEscaped() {
		// Index 1 of "B-A" selects A for the header.
		String html = new HtmlPrinterVisitor().getSource(unit, ifStatement, 1, "B-A");
		assertTrue(html, html.startsWith("A.java\n"));
		// Printing puts the return on its own line, which the pattern's flexible indentation still
		// matches, and &, < and > are escaped inside the span.
		assertTrue(html, html.contains("<span style=\"background:#ffb3b3\">if (a &lt; 1 &amp;&amp; a &gt; -5)\n            return 0;</span>\n        return a;"));
	}
}
