/*
 * Cancel button listener for the trend configuration dialog; it disposes the dialog held by
 * TrendAllCfg without applying any settings.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GuidesCancelListener implements ActionListener {
    final TrendAllCfg cfg;
    GuidesCancelListener(TrendAllCfg cfg) {
       this.cfg = cfg;
    }
    public void actionPerformed(ActionEvent event) {
        this.cfg.dialog.dispose();
    }
}
