/*
 * Opens the save-template dialog for the menu factory's canvas, owned by the Dialog or Frame that
 * contains the canvas, and centers it over that window before showing it. The two branches differ
 * only in the owner type passed to the CanvasTemplateDialog constructor. If the canvas has no
 * window ancestor, or its window is neither a Dialog nor a Frame, nothing is shown.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.CanvasTemplateDialog;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class SaveTemplateAction implements ActionListener {
    final MenuFactory menuFactory;

    SaveTemplateAction(MenuFactory menuFactory) {
        this.menuFactory = menuFactory;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // getWindowAncestor returns null when the canvas is in no window, and null fails both
        // instanceof tests.
        Window windowAncestor = SwingUtilities
                .getWindowAncestor(this.menuFactory.canvas);
        Point location;
        Dimension windowSize;
        Dimension dialogSize;
        if ((windowAncestor instanceof Dialog))
        {
            CanvasTemplateDialog dialog = new CanvasTemplateDialog(
                    (Dialog) windowAncestor, WrtcLangCaptain
                    .getLangItem(WrtcLang.DialogTitle_SaveTemplate), true,
                    this.menuFactory.canvas);

            location = windowAncestor.getLocation();
            windowSize = windowAncestor.getSize();
            dialogSize = dialog.getSize();
            // A window at (100, 50) sized 800x600 with a 400x300 dialog gives (100 + 200, 50 +
            // 150) = (300, 200); a dialog larger than the window lands left of or above the
            // window's corner.
            dialog.setLocation(new Point(location.x
                    + (windowSize.width - dialogSize.width) / 2,
                    location.y + (windowSize.height - dialogSize.height) / 2));
            // setVisible comes after setLocation so the dialog first appears at the centered
            // position.
            dialog.setVisible(true);
        } else if ((windowAncestor instanceof Frame))
        {
            CanvasTemplateDialog dialog = new CanvasTemplateDialog(
                    (Frame) windowAncestor, WrtcLangCaptain
                    .getLangItem(WrtcLang.DialogTitle_SaveTemplate), true,
                    this.menuFactory.canvas);

            location = windowAncestor.getLocation();
            windowSize = windowAncestor.getSize();
            dialogSize = dialog.getSize();
            dialog.setLocation(new Point(location.x
                    + (windowSize.width - dialogSize.width) / 2,
                    location.y + (windowSize.height - dialogSize.height) / 2));
            dialog.setVisible(true);
        }
    }
}
