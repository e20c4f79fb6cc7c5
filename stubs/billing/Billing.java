/* Stand-in for the billing service, which can't be had here: every payment is answered unpaid. */
package billing;

public class Billing {
	/** Set only by tests, to play a paid purchase. */
	public static boolean paid;
	
	public static boolean pay(int price) {
		return paid;
	}
}
