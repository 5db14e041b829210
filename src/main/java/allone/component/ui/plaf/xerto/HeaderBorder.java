/*
 * Draws shaded one-pixel separator rows inside the top and bottom insets, using control shades
 * taken from ThemeColors.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * A border that draws shaded separator lines along the top and bottom edges.
 */
public class HeaderBorder implements Border, UIResource {
    
    @Override
    public Insets getBorderInsets(Component c) {
	// The top inset spans rows y to y+5, but only rows 2 to 5 are drawn; the bottom inset holds
	// exactly the three bottom rows.
	return new Insets(6, 0, 3, 0);
    }

    @Override
    public boolean isBorderOpaque() {
	return false;
    }

    @Override
    public void paintBorder(Component c, Graphics g,
			    int x, int y, int width, int height) {

	// Shades run from darkest at y+2 to lightest at y+5; the bottom mirrors them upward from the
	// last row, without the darkest shade.
	g.setColor(ThemeColors.getControlBorderDarkColor());
	g.drawLine( x, y+2, x + width, y+2 );
	g.setColor(ThemeColors.getControlBorderColor());
	g.drawLine( x, y+3, x + width, y+3 );
	g.drawLine( x, y + height - 1, x + width, y + height - 1 );
	g.setColor(ThemeColors.getControlDarkerColor());
	g.drawLine( x, y+4, x + width, y+4 );
	g.drawLine( x, y + height - 2, x + width, y + height - 2 );
	g.setColor(ThemeColors.getControlDarkColor());
	g.drawLine( x, y+5, x + width, y+5 );
	g.drawLine( x, y + height - 3, x + width, y + height - 3 );
    }

}
