/*
 * Delegates painting to the object UiThemeManager holds under "Theme.painter" when that object is
 * a BasicThemePainter, and otherwise to the shared DefaultThemePainter instance.
 */
package allone.component.ui.plaf.xerto;

import allone.component.ui.plaf.UiThemeManager;
import allone.component.ui.plaf.basic.BasicPainter;
import allone.component.ui.plaf.basic.BasicThemePainter;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

class ThemePainter implements BasicPainter {

    @Override
    public void paint(JComponent c, Graphics g, Rectangle r, int dx, int dy) {
        // Looked up on every call, not cached; a null or non-matching value falls through to the
        // default painter.
        Object themePainter = UiThemeManager.getObject("Theme.painter");

        if (themePainter instanceof BasicThemePainter)
            ((BasicThemePainter) themePainter).paint(c, g, r, dx, dy);
        else
            DefaultThemePainter.getInstance().paint(c, g, r, dx, dy);
    }

}
