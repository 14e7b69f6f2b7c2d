/**
 * Adds up an int array and gives its mean as a double, or 0 when it is empty.
 */
public class Sum {
	public static int add(int[] values) {
		int result = 0;
		for (int k = 0; k < values.length; k++) {
			result += values[k];
		}
		return result;
	}

	public static double mean(int[] values) {
		if (values.length == 0) {
			return 0;
		}
		return (double) add(values) / values.length;
	}
}
