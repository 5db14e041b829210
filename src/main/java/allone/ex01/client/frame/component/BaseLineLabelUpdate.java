/*
 * Shows the owning spinner's baseline, clamped and formatted to the label's fraction digits, in
 * its baseline label.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.util.DecimalUtil;

class BaseLineLabelUpdate implements Runnable
{

    @Override
    public void run()
    {
        int fraction = owner.getBaseLineLabelFraction();
        // calculate the lower bound/upper bound of the limit
        // price according to 'lessThan' flag
        double baseline = owner.getBaseLineData();
        double result = 0;
        // When isLessThan is true the baseline is raised to at least getMinValue, otherwise it is
        // lowered to at most getMaxValue; for example, baseline 1.2 with max 1.1 and lessThan
        // false shows 1.1.
        if (owner.isLessThan())
        {
            result = ((baseline < owner.getMinValue())) ? owner
                    .getMinValue() : baseline;
        }
        else
        {
            result = ((baseline > owner.getMaxValue())) ? owner
                    .getMaxValue() : baseline;
        }
        String txt = DecimalUtil.formatDoubleParam(result,
                fraction);

        owner.baseLineLabel.setText(txt);

    }

    BaseLineLabelUpdate(ValueRangeSpinner valueRangeSpinner)
    {
        owner = valueRangeSpinner;
    }

    final ValueRangeSpinner owner;
}
