package allone.component.range;

import java.beans.PropertyChangeListener;

public interface Range<T> {

    /**
     * Property names passed with change events when the minimum or maximum end is set.
     */
    public final static String MIN_PROPERTY = "min";
    public final static String MAX_PROPERTY = "max";

    public T getMinimumValue();

    public T getMaximumValue();

    /**
     * Sets the range so min and max are within the given ranges. If both are
     * null, then don't change the range. If only one is not null, then it
     * defines the range and the other end is altered (so as to not change the
     * span). If both are non-null, then they define the range.
     */
    public void setRange(final T min, final T max);

    /**
     * Ends as doubles so callers can measure any range alike; date ranges give milliseconds.
     */
    public double getMinimum();

    public double getMaximum();

    /**
     * Maximum minus minimum, in the same units as the ends.
     */
    public double getLength();

    public boolean contains(Object o);

    /**
     * Add a listener for all property changes
     */
    public void addPropertyChangeListener(PropertyChangeListener l);

    /**
     * Remove the listener
     */
    public void removePropertyChangeListener(PropertyChangeListener l);

    public PropertyChangeListener[] getPropertyChangeListeners();

    public PropertyChangeListener[] getPropertyChangeListeners(
            String propertyName);

}
