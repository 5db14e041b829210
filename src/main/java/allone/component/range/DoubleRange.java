/*
 * Holds a closed interval of doubles whose constructor puts the smaller argument in min. Setters
 * change one end and fire a min or max property change only when the value differs, and setRange
 * reuses them to shift the span. scale, scaleAround, interpolate and union each return a new
 * DoubleRange instead of altering this one.
 */
package allone.component.range;

public class DoubleRange extends AbstractRange<Double> {

    protected double min, max;

    public DoubleRange() {
        this(0, 1);
    }

    public DoubleRange(final double min, final double max) {
        // Swapped arguments are reordered, so DoubleRange(5, 2) holds 2..5.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    public DoubleRange(final DoubleRange o) {
        this(o.getMinimum(), o.getMaximum());
    }

    public Range<Double> copy() {
        return new DoubleRange(this);
    }

    public double getMinimum() {
        return min;
    }

    public double getMaximum() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public void setMin(final double newMin) {
        final double oldMin = min;
        if (oldMin == newMin)
            return;
        // This ordering is enforced only when assertions are enabled.
        assert newMin <= max;
        min = newMin;
        firePropertyChange(MIN_PROPERTY, oldMin, newMin);
    }

    public double getMax() {
        return max;
    }

    public void setMax(final double newMax) {
        final double oldMax = max;
        if (oldMax == newMax)
            return;
        assert newMax >= min;
        max = newMax;
        firePropertyChange(MAX_PROPERTY, oldMax, newMax);
    }

    @Override
    public double getLength() {
        return max - min;
    }

    public Double getMinimumValue() {
        return getMinimum();
    }

    public void setRange(final Double min, final Double max) {
        // The length is read before either end changes, so one given end keeps the old span. For
        // 0..10 and setRange(2.0, null) the minimum becomes 2, then the maximum becomes 12.
        final double length = getLength();
        if (min != null) {
            setMin(min);
        } else if (max != null) {
            setMin(max - length);
        }
        if (max != null) {
            setMax(max);
        } else if (min != null) {
            setMax(min + length);
        }
    }

    public Double getMaximumValue() {
        return getMaximum();
    }

    public boolean contains(final Double o) {
        return (o != null && o >= min && o <= max);
    }

    @SuppressWarnings("unchecked")
    public boolean contains(Object o) {
        return contains((Double) o);
    }

    public DoubleRange scale(double f) {
        return scaleAround(f, f);
    }

    public DoubleRange scaleAround(double left, double right) {
        // Scales each half separately about the midpoint. For 0..10, m is 5 and l is 5, so
        // scale(2) gives -5..15 and scaleAround(1, 0) gives 0..5.
        final double m = (max + min) / 2;
        final double l = getLength() / 2;
        return new DoubleRange(m - l * left, m + l * right);
    }

    public Range<Double> interpolate(final Range<Double> other, double f) {
        final double fromMin = getMinimum();
        final double fromMax = getMaximum();
        final double toMin = other.getMinimum();
        final double toMax = other.getMaximum();
        return new DoubleRange(fromMin + f * (toMin - fromMin), fromMax + f
                * (toMax - fromMax));
    }

    public boolean equals(Object o) {
        if (o instanceof DoubleRange) {
            DoubleRange other = (DoubleRange) o;
            // Compares with ==, so a NaN end never matches.
            if (min == other.min) {
                if (max == other.max)
                    return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // The sum is truncated to an int; equal ranges still hash alike because equals compares
        // the same two values.
        return (int) (min + max * 29);
    }

    public String toString() {
        return String.format("#<NumericRange min=%f max=%f>", min, max);
    }

    /**
     * The result also covers any gap between the two ranges, so 0..1 and 5..6 give 0..6. A null
     * argument returns the other range itself, not a copy.
     */
    public static DoubleRange union(final DoubleRange a, final DoubleRange b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        }
        double aMin = a.min;
        double bMin = b.min;
        double aMax = a.max;
        double bMax = b.max;
        double min = Math.min(aMin, bMin);
        double max = Math.max(aMax, bMax);
        return new DoubleRange(min, max);
    }

}
