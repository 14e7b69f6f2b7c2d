package visitors;

import japa.parser.PositionUtils;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.Node;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import output.OutputNodeSet;

/**
 * Prints a unit as HTML-escaped Java source, each node of the set wrapped whole in a coloured span.
 */
public class HtmlPrinterVisitor {
	private static final String[] palette = { "#ffb3b3", "#b3ffb3", "#b3d9ff", "#ffff99", "#ffccff", "#b3ffff", "#ffd699", "#d9b3ff" };

	private String source;
	private OutputNodeSet nodeSet;
	private StringBuilder result;

	// index tells which name of javaNames ("Sum-Sum") is printed
	public String getSource(CompilationUnit unit, OutputNodeSet nodeSet, int index, String javaNames) {
		this.source = unit.toString();
		this.nodeSet = nodeSet;
		result = new StringBuilder(javaNames.split("-")[index] + ".java\n\n");
		print(unit, 0, source.length());
		return result.toString();
	}

	// prints source[from, to) of node, finding its children's text in it
	private void print(Node node, int from, int to) {
		ArrayList<Node> children = new ArrayList<Node>(node.getChildrenNodes());
		PositionUtils.sortByBeginPosition(children);
		int position = from;
		for (Node child : children) {
			Matcher matcher = pattern(child).matcher(source).region(position, to);
			// an orphan comment is not printed
			if (!matcher.find())
				continue;
			result.append(escape(source.substring(position, matcher.start())));
			Integer color = nodeSet.getColor(child);
			if (color == null)
				print(child, matcher.start(), matcher.end());
			else
				result.append("<span style=\"background:" + palette[color % palette.length] + "\">")
						.append(escape(matcher.group())).append("</span>");
			position = matcher.end();
		}
		result.append(escape(source.substring(position, to)));
	}

	// a child printed inside its parent has more indentation on each line after its first
	private static Pattern pattern(Node node) {
		String regex = "";
		for (String line : node.toString().split("\n"))
			regex += (regex.isEmpty() ? "" : "\n *") + Pattern.quote(line.replaceFirst("^ +", ""));
		return Pattern.compile(regex);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
