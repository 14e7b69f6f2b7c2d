package visitors;

import japa.parser.ast.CompilationUnit;
import japa.parser.ast.Node;
import japa.parser.ast.stmt.BlockStmt;
import japa.parser.ast.stmt.Statement;

import output.OutputCodeSimilarity;
import output.OutputNodeSet;

/**
 * Counts the statements of a unit (blocks left out) and how many of them are in the node set.
 */
public class CodeSimilarityVisitor {
	private int statements;
	private int sharedStatements;

	public OutputCodeSimilarity getSource(CompilationUnit unit, OutputNodeSet nodeSet) {
		statements = 0;
		sharedStatements = 0;
		// a file that did not parse has no statements
		if (unit != null)
			visit(unit, nodeSet);
		return new OutputCodeSimilarity(sharedStatements, statements);
	}

	private void visit(Node node, OutputNodeSet nodeSet) {
		if (node instanceof Statement && !(node instanceof BlockStmt)) {
			statements++;
			if (nodeSet.getColor(node) != null)
				sharedStatements++;
		}
		for (Node child : node.getChildrenNodes())
			visit(child, nodeSet);
	}
}
