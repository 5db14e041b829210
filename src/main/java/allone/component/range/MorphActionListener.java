/*
 * On each action event, advances the owning RangeMorpher by one step and recomputes the fraction
 * done. On the last step it stops the owner; otherwise it replaces owner.ranges with a blend of
 * the fixed start and target arrays. It fires a property change either way.
 */
package allone.component.range;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MorphActionListener implements ActionListener {

    final RangeMorpher owner;
    private final Range<?>[] targetRanges;
    private final Range<?>[] startRanges;

    MorphActionListener(RangeMorpher owner, Range<?>[] targetRanges,
                        Range<?>[] startRanges) {
        this.owner = owner;
        this.targetRanges = targetRanges;
        this.startRanges = startRanges;
    }

    public void actionPerformed(final ActionEvent e) {
        --owner.remainingSteps;
        // With 10 total steps, the first event leaves 9 remaining and gives a fraction of 0.1.
        owner.fraction =
                (double)(owner.totalSteps - owner.remainingSteps) /
                        (double) owner.totalSteps;
        if (owner.remainingSteps == 0) {
            owner.stop();
            owner.changeSupport.firePropertyChange("Morph Ended", owner.ranges, targetRanges);
        } else {
            Range<?>[] old = owner.ranges;
            owner.ranges = owner.morph(startRanges, targetRanges, owner.fraction);
            owner.changeSupport.firePropertyChange("Morph Ranges", old, owner.ranges);
        }
    }
}
