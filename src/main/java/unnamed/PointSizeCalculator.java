/*
 * Derives an instrument's smallest price step from its digit count as 10 to the power of minus
 * digits, so 4 digits gives 0.0001.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_Instrument;

public class PointSizeCalculator
{

    public PointSizeCalculator()
    {
    }

    public static double computePointSize(QT_Instrument instrument)
    {
        return Math.pow(10D, -instrument.getDigits());
    }
}
