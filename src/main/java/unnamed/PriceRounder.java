/*
 * Rounds a value to a given number of decimal places, half away from zero.
 */
package unnamed;

public class PriceRounder
{

    public PriceRounder()
    {
    }

    public static double roundToScale(double value, int digits)
    {
        if(digits < 0)
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        // Values below a tenth of the last place become 0, which also keeps the sign step from
        // dividing by zero. Example: 2.345 at 2 digits scales to 234.5, adds 0.5 plus a tiny
        // epsilon and truncates to 235, giving 2.35; -2.345 gives -2.35.
        double scale = Math.pow(10D, digits);
        double absValue = Math.abs(value);
        double threshold = 1.0D / (scale * 10D);
        if(absValue < threshold)
            return 0.0D;
        double rounded = (double)(long)(absValue * scale + 1E-006D + 0.5D) / scale;
        rounded *= value / Math.abs(value);
        return rounded;
    }

	public static void runDemo(String[] args) {

        for(int i = 0; i < 100; i++)
        {
            double x = Math.random();
            System.out.println(roundToScale(x, 2) + " |\t" + x);
        }

        for(int i = 0; i < 100; i++)
        {
            double x = -Math.random();
            System.out.println(roundToScale(x, 2) + " |\t" + x);
        }
	}
}
