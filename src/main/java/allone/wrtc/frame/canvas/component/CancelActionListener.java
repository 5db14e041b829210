/*
 * Closes the panel's dialog on Cancel by disposing it, without calling updateGuidesCfg as the OK
 * listener does.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

	final DataLineCfgPanel owner;

	CancelActionListener(DataLineCfgPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.dialog.dispose();
	}
}
