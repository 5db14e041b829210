/*
 * Holds a time span as two Date ends, either of which may be null to leave that side open. The
 * numeric getters turn a null minimum into -Double.MAX_VALUE and a null maximum into
 * Double.MAX_VALUE, and contains, getLength and interpolate read the ends through them. Each
 * setter replaces one end and fires a min or max property change, and setRange chains those
 * setters to move the span.
 */
package allone.component.range;

import com.jidesoft.swing.JideSwingUtilities;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateRange extends AbstractDateRange {

    protected Date min, max;
    /**
     * Only read back by getTimeZone; none of the date arithmetic here uses it, including the
     * no-argument constructor.
     */
    private TimeZone timeZone = TimeZone.getDefault();

    // Spans the current day, from midnight to the next midnight.
    public DateRange() {
        final Calendar currentCal = Calendar.getInstance();
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        final long start = currentCal.getTimeInMillis();
        // Adding one DAY_OF_MONTH rather than a fixed number of milliseconds keeps the end at the
        // next local midnight, even on days whose length differs.
        currentCal.add(Calendar.DAY_OF_MONTH, 1);
        final long end = currentCal.getTimeInMillis();
        min = new Date(start);
        max = new Date(end);
    }

    public DateRange(final Calendar mindt, final Calendar maxdt) {
        min = mindt.getTime();
        max = maxdt.getTime();
        // The ordering is only checked when assertions are enabled, and only after both ends are
        // already stored.
        assert mindt.before(maxdt);
    }

    public DateRange(final Date min, final Date max) {
        this.min = min;
        this.max = max;
    }

    public DateRange(final long min, final long max) {
        this.min = new Date(min);
        this.max = new Date(max);
    }

    public DateRange(final DateRange o) {
        this((long) o.getMinimum(), (long) o.getMaximum());
    }

    public Range<Date> copy() {
        return new DateRange(this);
    }

    public void setMin(final Date newMin) {
        final Date oldMin = min;
        min = newMin;
        firePropertyChange(MIN_PROPERTY, oldMin, min);
    }

    public void setMin(final long newMin) {
        final Date oldMin = min;
        min = new Date(newMin);
        firePropertyChange(MIN_PROPERTY, oldMin, min);
    }

    public void setRange(final Date min, final Date max) {
        // The length is taken before either end moves, so a single given end can carry the old
        // span. For 10..20 and setRange(null, 50) the minimum becomes 40, then the maximum becomes
        // 50. Listeners see the min change before the max change.
        final double length = getLength();
        if (min != null) {
            setMin(min);
        } else if (max != null) {
            setMin(new Date(max.getTime() - (long) length));
        }
        if (max != null) {
            setMax(max);
        } else if (min != null) {
            setMax(new Date(min.getTime() + (long) length));
        }
    }

    public void setMax(final Date newMax) {
        final Date oldMax = max;
        max = newMax;
        firePropertyChange(MAX_PROPERTY, oldMax, max);
    }

    public void setMax(final long newMax) {
        final Date oldMax = max;
        max = new Date(newMax);
        firePropertyChange(MAX_PROPERTY, oldMax, max);
    }

    public double getMinimum() {
        return (min == null) ? -Double.MAX_VALUE : min.getTime();
    }

    public double getMaximum() {
        return (max == null) ? Double.MAX_VALUE : max.getTime();
    }

    public double getLength() {
        return getMaximum() - getMinimum();
    }

    public Date getMinimumValue() {
        return min;
    }

    public Date getMaximumValue() {
        return max;
    }

    public boolean contains(final Date o) {
        if (o == null)
            return false;
        long t = o.getTime();
        // Both ends are inclusive, so a time equal to the maximum counts as inside.
        return (t >= getMinimum() && t <= getMaximum());
    }

    @SuppressWarnings("unchecked")
    public boolean contains(Object o) {
        return contains((Date) o);
    }


    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(final TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public Range<Date> interpolate(final Range<Date> other, double f) {
        final double fromMin = getMinimum();
        final double fromMax = getMaximum();
        final double toMin = other.getMinimum();
        final double toMax = other.getMaximum();
        // Blends each end linearly, with f = 0 giving this span and f = 1 the other. From 0..100
        // towards 200..300 at f = 0.25 gives 50..150, and the cast truncates any fraction.
        return new DateRange((long) (fromMin + f * (toMin - fromMin)), (long) (fromMax + f * (toMax - fromMax)));
    }

    public static DateRange union(final DateRange a, final DateRange b) {
        if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        }
        // A null end is replaced by the value that loses in min or max, so the other range's end
        // wins. A null minimum in a and 100 in b yield 100.
        long aMin = (a.min == null) ? Long.MAX_VALUE : a.min.getTime();
        long bMin = (b.min == null) ? Long.MAX_VALUE : b.min.getTime();
        long aMax = (a.max == null) ? Long.MIN_VALUE : a.max.getTime();
        long bMax = (b.max == null) ? Long.MIN_VALUE : b.max.getTime();
        long min = Math.min(aMin, bMin);
        long max = Math.max(aMax, bMax);
        return new DateRange(min, max);
    }

    public boolean equals(Object o) {
        if (o instanceof DateRange) {
            DateRange other = (DateRange) o;
            if (JideSwingUtilities.equals(min, other.min)) {
                if (JideSwingUtilities.equals(max, other.max))
                    return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Built from the same two Dates that equals compares, so equal ranges hash alike.
        return ((max == null) ? 0 : max.hashCode()) * 29 + ((min == null) ? 0 : min.hashCode());
    }

    public String toString() {
        final DateFormat df = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM, DateFormat.MEDIUM);
        // The first pair formats the stored Dates, and the second formats the millisecond values
        // from getMinimum and getMaximum.
        return String.format("[%s, %s] rounded to [%s, %s]", (min == null) ? "null" : df.format(min), (max == null) ? "null" : df.format(max), (min == null) ? "null" : df.format(getMinimum()), (max == null) ? "null" : df.format(getMaximum()));
    }

}
