/*
 * Paints a frame of concentric one-pixel rectangles, one per entry of gradientColors, inside
 * insets supplied by the caller.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

class NestedFrameBorder implements Border, UIResource {
    /**
     * Outermost ring first, darkest to lightest going inward; this one array is shared by every
     * instance.
     */
    private static Color[] gradientColors = {
        new Color( 142, 145, 128 ),
        new Color( 172, 172, 153 ),
        new Color( 203, 198, 181 ),
        new Color( 213, 207, 188 ) };

    private Insets insets;

    public NestedFrameBorder(final Insets i) {
        insets = i;
    }

    @Override
    public Insets getBorderInsets(final Component c) {
        return insets;
    }

    @Override
    public boolean isBorderOpaque() {
        return true;
    }

    @Override
    public void paintBorder(final Component c, final Graphics  g, final int x, final int y,
                            final int w, final int h) {
        for (int i = 0; i < gradientColors.length; i++) {
            g.setColor(gradientColors[i]);
            // Each ring steps in one pixel per side; for w of 100, ring 0 covers columns x to x+99
            // and ring 3 covers x+3 to x+96.
            g.drawRect(x + i, y + i, w - i * 2 - 1, h - i * 2 - 1);
        }
    }
}
