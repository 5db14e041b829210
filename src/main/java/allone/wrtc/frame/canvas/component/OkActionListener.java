/*
 * On OK, applies the guide settings through updateGuidesCfg before disposing the panel's dialog;
 * if updateGuidesCfg throws, the dialog stays open.
 */
package allone.wrtc.frame.canvas.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener implements ActionListener {

	final DataLineCfgPanel owner;

	OkActionListener(DataLineCfgPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.updateGuidesCfg();
		owner.dialog.dispose();
	}
}
