/**
 * Sums an int array and averages it as a double, returning 0 for an empty array.
 */
public class Sum {
	public static int sum(int[] numbers) {
		int total = 0;
		for (int i = 0; i < numbers.length; i++) {
			total += numbers[i];
		}
		return total;
	}

	public static double average(int[] numbers) {
		if (numbers.length == 0) {
			return 0;
		}
		return (double) sum(numbers) / numbers.length;
	}
}
