package output;

import japa.parser.ast.Node;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Nodes are kept by identity: Node.equals compares printed text, so two equal statements would collide.
 */
public class OutputNodeSet {
	private IdentityHashMap<Node, Integer> colors = new IdentityHashMap<Node, Integer>();

	public OutputNodeSet(ArrayList<OutputNode> nodes) {
		for (OutputNode node : nodes)
			colors.put(node.getNode(), node.getColor());
	}

	// null for a node not in the set
	public Integer getColor(Node node) {
		return colors.get(node);
	}
}
