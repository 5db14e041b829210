/*
 * Holds one component's split state: a requested share in percent, the normalized share in
 * _actualPercent that the layout writes, and insets the layout rewrites each pass to mark the
 * divider strip. Cloning copies the insets as well, so a clone never shares them with its source.
 */
package allone.wrtc.frame.component;

import java.awt.Insets;
import java.io.Serializable;

public class CommonSplitConstraints implements Serializable, Cloneable {

	Insets insets = new Insets(0, 0, 0, 0);

	public float _actualPercent;

	public float percent;

	public Object clone() {
		try {
			CommonSplitConstraints commonSplitConstraints = (CommonSplitConstraints) super.clone();
			commonSplitConstraints.insets = (Insets) insets.clone();
			return commonSplitConstraints;
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			throw new InternalError();
		}
	}

	public String toString() {
		return "Percent=" + this._actualPercent;
	}
}
