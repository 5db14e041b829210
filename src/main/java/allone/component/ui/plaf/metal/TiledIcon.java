/*
 * Paints an icon by tiling an image from an OpenPosSummary painter across its area. Painters are
 * matched by graphics configuration and three colours and shared through a static cache. Each icon
 * keeps the painter it last used, so repeated paints skip the search. paintIcon first picks the
 * painter, then copies whole tiles and clips the last row and column.
 */
package allone.component.ui.plaf.metal;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.plaf.metal.MetalLookAndFeel;

class TiledIcon implements Icon {
    static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    protected int halfWidth;

    protected int halfHeight;

    protected Color highlight;

    protected Color darkShadow;

    protected Color shadow;

    /**
     * Shared by every instance; the shown code only ever adds to it.
     */
    protected static Vector painterCache = new Vector();

    protected OpenPosSummary cachedPainter;

    public TiledIcon(Dimension size) {
        this(size.width, size.height);
    }

    public TiledIcon(int iconWidth, int iconHeight) {
        this(iconWidth, iconHeight, MetalLookAndFeel.getPrimaryControlHighlight(), MetalLookAndFeel
                .getPrimaryControlDarkShadow(), MetalLookAndFeel.getPrimaryControlShadow());
    }

    public TiledIcon(int iconWidth, int iconHeight, Color highlight, Color darkShadow, Color shadow) {
        setSize(iconWidth, iconHeight);
        setColors(highlight, darkShadow, shadow);
    }

    /**
     * Checks this icon's last painter first, then the shared cache, and creates and caches a new
     * painter only when none matches.
     */
    private OpenPosSummary getPainter(GraphicsConfiguration config, Color highlight, Color darkShadow, Color shadow) {
        if (cachedPainter != null && cachedPainter.matches(config, highlight, darkShadow, shadow)) {
            return cachedPainter;
        }
        else {
            Object check = null;
            Enumeration it = painterCache.elements();
            while (it.hasMoreElements()) {
                Object e = it.nextElement();
                OpenPosSummary open = (OpenPosSummary) e;
                if ((open).matches(config, highlight, darkShadow, shadow)) {
                    check = open;
                    break;
                }
            }
            if (check == null) {
                // Built from this icon's fields rather than the parameters; paintIcon passes those
                // same fields, so the two agree.
                check = new OpenPosSummary(config, this.highlight, this.darkShadow, this.shadow);
                painterCache.addElement(check);
            }
            return (OpenPosSummary) check;
        }
    }

    public void setSize(Dimension size) {
        setSize(size.width, size.height);
    }

    public void setSize(int width, int height) {
        // Sizes are stored halved, so odd sizes round down to even: 15x9 reports 14x8.
        halfWidth = width / 2;
        halfHeight = height / 2;
    }

    public void setColors(Color highlight, Color darkShadow, Color shadow) {
        this.highlight = highlight;
        this.darkShadow = darkShadow;
        // A null shadow is stored as fully transparent black, so it draws nothing.
        if (shadow == null) {
            this.shadow = TRANSPARENT;
        }
        else {
            this.shadow = shadow;
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Graphics that is not a Graphics2D looks up painters with a null configuration.
        cachedPainter = getPainter(g instanceof Graphics2D ? ((Graphics2D) g).getDeviceConfiguration() : null,
                highlight, darkShadow, shadow);
        int tileWidth = cachedPainter.getTileSize().width, tileHeight = cachedPainter.getTileSize().height;
        int iconWidth = getIconWidth(), iconHeight = getIconHeight();
        int sx = x;
        int ex = x + iconWidth;
        int ey = y + iconHeight;
        // Tiles step by the tile size, and the last tile in each row and column is cut. A 14-wide
        // icon with 8-wide tiles draws 8 columns, then 6, both taken from the tile's top-left
        // corner.
        for (; y < ey; y += tileHeight) {
            int yCount = Math.min(ey - y, tileHeight);
            for (x = sx; x < ex; x += tileWidth) {
                int xCount = Math.min(ex - x, tileWidth);
                g.drawImage(cachedPainter.getImage(), x, y, x + xCount, y + yCount, 0, 0, xCount, yCount, null);
            }
        }
    }

    public int getIconWidth() {
        return halfWidth * 2;
    }

    public int getIconHeight() {
        return halfHeight * 2;
    }
}
