package allone.component.range;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of the ranges: keeps the property change listeners told when min or max moves.
 */
public abstract class AbstractRange<T> implements Range<T> {

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public abstract Range<T> copy();

    /**
     * The range lying the fraction f of the way from this range to other.
     */
    public abstract Range<T> interpolate(Range<T> other, double f);

    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        changeSupport.removePropertyChangeListener(l);
    }

    public PropertyChangeListener[] getPropertyChangeListeners() {
        return changeSupport.getPropertyChangeListeners();
    }

    public PropertyChangeListener[] getPropertyChangeListeners(String propertyName) {
        return changeSupport.getPropertyChangeListeners(propertyName);
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
}
