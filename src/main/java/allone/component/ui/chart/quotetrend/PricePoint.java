package allone.component.ui.chart.quotetrend;

/**
 * A point of price model.
 */
public class PricePoint
{
    private float price;

    private int offsetX;

    PricePoint next;

    final QuoteTrendChart chart;

    public PricePoint(QuoteTrendChart chart, float price)
    {
	this.chart = chart;
	// New points start 2 pixels in from the right edge of the chart area.
	offsetX = 2;
	this.price = price;
    }

    public float getPrice()
    {
	return price;
    }

    public void moveBack()
    {
	// Each call shifts the point one pixel further left.
	offsetX++;
    }

    public int getOffsetX()
    {
	return offsetX;
    }

    public boolean isVisible()
    {
	boolean visible = isInChartArea();
	if (!visible)
	{// still visible while the following point is inside the chart area
	    final PricePoint next2 = next;
	    return next2 == null ? true : next2.isInChartArea();
	}
	return visible;
    }

    /**
     * Detect whether this PricePoint is in the chart area.
     */
    public boolean isInChartArea()
    {
	// Width 200, insets 5 and 5 and offset 190 give 0, which counts as outside.
	int size = chart.getChartSize().width - chart.chartInset.left
	    - chart.chartInset.right - offsetX;
	if (size > 0)
	{
	    return true;
	}
	return false;
    }

    @Override
    public String toString()
    {
	StringBuffer sb = new StringBuffer();
	sb.append("offset_x=").append(offsetX).append(",").append("price=")
	    .append(price);
	return sb.toString();
    }

    /**
     * Remove this PricePoint if it is not visible.
     */
    public void removeIfInvisible()
    {
	if (!isVisible())
	{
	    // Clearing next afterwards drops the link to the following point.
	    chart.priceQueue.remove(this);
	    next = null;
	}
    }
}
