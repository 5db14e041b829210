/*
 * Holds a closed interval of longs whose constructor orders its ends. Setters fire a min or max
 * change only on a new value, and setRange moves one end while keeping the span. Numeric getters
 * widen the longs to double, and interpolate rounds its result back to the nearest long.
 */
package allone.component.range;

public class LongRange extends AbstractRange<Long> {

    protected long min, max;

    public LongRange() {
        this(0, 1);
    }

    public LongRange(final long min, final long max) {
        this.min = Math.min(min, max);
        // Swapped arguments are reordered, so LongRange(9, 3) holds 3..9.
        this.max = Math.max(min, max);
    }

    public LongRange(final LongRange o) {
        this((long) o.getMinimum(), (long) o.getMaximum());
    }

    public Range<Long> copy() {
        return new LongRange(this);
    }

    public double getMinimum() {
        return min;
    }

    public double getMaximum() {
        return max;
    }

    public long getMin() {
        return min;
    }

    public void setMin(final long newMin) {
        final long oldMin = min;
        if (oldMin == newMin)
            return;
        // Checked only when assertions are enabled, and the message carries the failing values.
        assert newMin <= max : "minimum " + newMin + " not <= " + max;
        min = newMin;
        firePropertyChange(MIN_PROPERTY, oldMin, newMin);
    }

    public long getMax() {
        return max;
    }

    public void setMax(final long newMax) {
        final long oldMax = max;
        if (oldMax == newMax)
            return;
        assert newMax >= min : "maximum " + newMax + " not >= " + min;
        max = newMax;
        firePropertyChange(MAX_PROPERTY, oldMax, newMax);
    }

    public void setRange(final Long min, final Long max) {
        // The span is read as a double and cast back. For 0..10, setRange(null, 4L) sets the
        // minimum to -6 and then the maximum to 4.
        final double length = getLength();
        if (min != null) {
            setMin(min);
        } else if (max != null) {
            setMin(max - (long) length);
        }
        if (max != null) {
            setMax(max);
        } else if (min != null) {
            setMax(min + (long) length);
        }
    }

    @Override
    public double getLength() {
        return max - min;
    }

    public Long getMinimumValue() {
        return (long) getMinimum();
    }

    public Long getMaximumValue() {
        return (long) getMaximum();
    }

    public boolean contains(final Long o) {
        return (o != null && o >= min && o <= max);
    }

    @SuppressWarnings("unchecked")
    public boolean contains(Object o) {
        return contains((Long) o);
    }


    public Range<Long> interpolate(final Range<Long> other, double f) {
        final double fromMin = getMinimum();
        final double fromMax = getMaximum();
        final double toMin = other.getMinimum();
        final double toMax = other.getMaximum();
        // Math.round picks the nearest long. Going from 0..10 towards 10..20 at f = 0.25 gives 2.5
        // and 12.5, which are stored as 3..13.
        return new LongRange(Math.round(fromMin + f * (toMin - fromMin)),
                Math.round(fromMax + f * (toMax - fromMax)));
    }

    public boolean equals(Object o) {
        if (o instanceof LongRange) {
            LongRange other = (LongRange) o;
            if (min == other.min) {
                if (max == other.max)
                    return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // The long sum is narrowed to int, which drops its high bits; equal ranges still hash
        // alike.
        return (int) (min + max * 29);
    }

    public String toString() {
        return String.format("#<LongRange min=%d max=%d>", min, max);
    }

}
