/*
 * Menu action that opens the configuration dialog for one guides data line; the held component
 * must be a GuidesDataLine, or the cast throws when the action fires.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.guides.GuidesDataLine;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

class OpenGuidesLineCfgAction extends AbstractAction {
    private static final long serialVersionUID = 930867851746856705L;

    OpenGuidesLineCfgAction(MenuFactory menuFactory, BaseCanvasComponent comp) {
        super();
        this.menuFactory = menuFactory;
        this.comp = comp;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JDialog cfgdialog = DataLineCfgPanel.createDataLineCfgDialog((GuidesDataLine) comp);
        // A null dialog means nothing is shown; a dialog that is already visible is not shown
        // again but is still revalidated.
        if (cfgdialog != null) {
            if (!cfgdialog.isVisible())
                cfgdialog.setVisible(true);
            cfgdialog.validate();
        }
    }

    final MenuFactory menuFactory;
    private final BaseCanvasComponent comp;
}
