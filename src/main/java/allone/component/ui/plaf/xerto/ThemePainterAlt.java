/*
 * Uses the same dispatch as ThemePainter: it paints through the "Theme.painter" object from
 * UiThemeManager if that is a BasicThemePainter, and otherwise through DefaultThemePainter's
 * shared instance.
 */
package allone.component.ui.plaf.xerto;

import allone.component.ui.plaf.UiThemeManager;
import allone.component.ui.plaf.basic.BasicPainter;
import allone.component.ui.plaf.basic.BasicThemePainter;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

class ThemePainterAlt implements BasicPainter {

	@Override
	public void paint(JComponent c, Graphics g, Rectangle r, int dx, int dy) {
		// Fetched on each paint, so a null value falls back to the default painter.
		Object themePainter = UiThemeManager.getObject("Theme.painter");

		if (themePainter instanceof BasicThemePainter)
			((BasicThemePainter) themePainter).paint(c, g, r, dx, dy);
		else
            DefaultThemePainter.getInstance().paint(c, g, r, dx, dy);
	}

}
