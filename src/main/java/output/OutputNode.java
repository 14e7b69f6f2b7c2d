/*
 * Pairs an AST node with the colour index it is to be shown in.
 */
package output;

import japa.parser.ast.Node;

public class OutputNode {
	private Node node;
	private int color;

	public OutputNode(Node node, int color) {
		this.node = node;
		this.color = color;
	}

	public Node getNode() {
		return node;
	}

	public int getColor() {
		return color;
	}
}
