/*
 * Holds a shared and a total statement count and turns them into a fraction, a percent and a
 * report line.
 */
package output;

public class OutputCodeSimilarity {
	private int sharedStatements;
	private int statements;

	public OutputCodeSimilarity(int sharedStatements, int statements) {
		this.sharedStatements = sharedStatements;
		this.statements = statements;
	}

	// 0..1, 0 when there are no statements
	public double getSimilarity() {
		return statements == 0 ? 0 : (double) sharedStatements / statements;
	}

	public double getSimilarityPercent() {
		// Rounds to one decimal: 2 of 3 gives 666.67, rounded 667, then 66.7.
		return Math.round(getSimilarity() * 1000) / 10.0;
	}

	@Override
	public String toString() {
		return "shared statements: " + sharedStatements + " / " + statements + " (" + getSimilarityPercent() + " %)";
	}
}
