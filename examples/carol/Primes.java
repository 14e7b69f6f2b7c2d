/**
 * Tests primality by trial division up to the square root and prints the verdict for the first
 * argument.
 */
public class Primes {
	public static boolean isPrime(long n) {
		if (n < 2)
			return false;
		long d = 2;
		while (d * d <= n) {
			if (n % d == 0)
				return false;
			d++;
		}
		return true;
	}

	public static void main(String[] args) {
		System.out.println(isPrime(Long.parseLong(args[0])) ? "prime" : "not prime");
	}
}
