package jedi.v7.bankserver.util;

/**
 * Compares money amounts with zero at cent precision: amounts within half a cent of zero count as zero.
 */
public class MoneyFormatUtil
{
	private static final double HALF_CENT = 0.005;

	public static boolean equalsZero(double money)
	{
		return Math.abs(money) < HALF_CENT;
	}

	public static boolean greatZero(double money)
	{
		return money >= HALF_CENT;
	}

	public static boolean lessZero(double money)
	{
		return money <= -HALF_CENT;
	}
}
