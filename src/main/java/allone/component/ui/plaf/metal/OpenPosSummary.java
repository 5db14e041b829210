package allone.component.ui.plaf.metal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

/**
 * The tile image of TiledIcon: a square of bumps, each a highlight dot with a dark shadow dot
 * below right, on the shadow color. Built once per graphics configuration and color set.
 */
class OpenPosSummary {

    static final int TILE_SIZE = 64;

    private final GraphicsConfiguration config;

    private final Color highlight;

    private final Color darkShadow;

    private final Color shadow;

    private final Image image;

    OpenPosSummary(GraphicsConfiguration config, Color highlight, Color darkShadow, Color shadow) {
        this.config = config;
        this.highlight = highlight;
        this.darkShadow = darkShadow;
        this.shadow = shadow;
        // The shadow may be transparent, so the image keeps an alpha channel.
        if (config != null)
            image = config.createCompatibleImage(TILE_SIZE, TILE_SIZE, Transparency.BITMASK);
        else
            image = new BufferedImage(TILE_SIZE, TILE_SIZE, BufferedImage.TYPE_INT_ARGB);
        paintTile();
    }

    private void paintTile() {
        Graphics g = image.getGraphics();
        try {
            g.setColor(shadow);
            g.fillRect(0, 0, TILE_SIZE, TILE_SIZE);
            // Bumps every 4 pixels, with a second row of bumps offset by 2 in both directions.
            for (int x = 0; x < TILE_SIZE; x += 4) {
                for (int y = 0; y < TILE_SIZE; y += 4) {
                    g.setColor(highlight);
                    g.drawLine(x, y, x, y);
                    g.drawLine(x + 2, y + 2, x + 2, y + 2);
                    g.setColor(darkShadow);
                    g.drawLine(x + 1, y + 1, x + 1, y + 1);
                    g.drawLine(x + 3, y + 3, x + 3, y + 3);
                }
            }
        } finally {
            g.dispose();
        }
    }

    boolean matches(GraphicsConfiguration config, Color highlight, Color darkShadow, Color shadow) {
        if (this.config == null ? config != null : !this.config.equals(config))
            return false;
        return this.highlight.equals(highlight) && this.darkShadow.equals(darkShadow)
                && this.shadow.equals(shadow);
    }

    Image getImage() {
        return image;
    }

    Dimension getTileSize() {
        return new Dimension(TILE_SIZE, TILE_SIZE);
    }
}
