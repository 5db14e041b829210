package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Keeps a FloatGapPanel registered with its model only while its spinner is shown: a panel that
 * is shown again takes the model's current values, one that is taken away (a closed dialog) is
 * no longer refreshed by the model.
 */
class SpinnerAncestorListener implements AncestorListener {

	final FloatGapPanel owner;

	SpinnerAncestorListener(FloatGapPanel owner) {
		this.owner = owner;
	}

	public void ancestorAdded(AncestorEvent event) {
		owner.getModel().addListener(owner);
		owner.refresh();
	}

	public void ancestorMoved(AncestorEvent event) {
	}

	public void ancestorRemoved(AncestorEvent event) {
		owner.detach();
	}
}
