package allone.component.range;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.Timer;

/**
 * Moves a set of ranges to target ranges in totalSteps timer steps, firing "Morph Ranges" at each
 * step and "Morph Ended" at the last one.
 */
public class RangeMorpher {

    final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    Range<?>[] ranges;

    double fraction;

    int totalSteps;

    int remainingSteps;

    private final int delay;

    private Timer timer;

    public RangeMorpher(int totalSteps, int delay) {
        this.totalSteps = totalSteps;
        this.delay = delay;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        changeSupport.addPropertyChangeListener(l);
    }

    /**
     * Starts moving the current ranges toward targetRanges; the first call starts from the targets.
     */
    public void morph(Range<?>[] targetRanges) {
        stop();
        Range<?>[] startRanges = ranges == null ? targetRanges : ranges;
        remainingSteps = totalSteps;
        fraction = 0;
        timer = new Timer(delay, new MorphActionListener(this, targetRanges, startRanges));
        timer.start();
    }

    /**
     * Each range interpolated the fraction f of the way from its start range to its target.
     */
    @SuppressWarnings("unchecked")
    Range<?>[] morph(Range<?>[] startRanges, Range<?>[] targetRanges, double f) {
        Range<?>[] result = new Range<?>[targetRanges.length];
        for (int i = 0; i < targetRanges.length; i++) {
            result[i] = ((AbstractRange) startRanges[i]).interpolate((Range) targetRanges[i], f);
        }
        return result;
    }

    void stop() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
    }
}
