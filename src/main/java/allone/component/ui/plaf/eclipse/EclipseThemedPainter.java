/*
 * Delegates painting to the BasicThemePainter held under "Theme.painter" in UiThemeManager. If
 * that value is of any other type, null included, it uses the shared EclipseDefaultPainter.
 */
package allone.component.ui.plaf.eclipse;

import allone.component.ui.plaf.UiThemeManager;
import allone.component.ui.plaf.basic.BasicPainter;
import allone.component.ui.plaf.basic.BasicThemePainter;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

class EclipseThemedPainter implements BasicPainter {

	public void paint(JComponent c,Graphics g, Rectangle paintRect, int width, int height) {
		Object themePainter=UiThemeManager.getValue("Theme.painter");
		if (themePainter instanceof BasicThemePainter){
			((BasicThemePainter)themePainter).paint(c,g,paintRect,width,height);
		}else{
			EclipseDefaultPainter.getInstance().paint(c, g, paintRect, width, height);
		}
	}

}
