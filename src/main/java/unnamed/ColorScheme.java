package unnamed;

import java.awt.Color;

/**
 * Mutable set of colors. The defaults are a white background, black foreground and text, a light
 * gray border and a dark gray shadow; report tables get a light gray header and gray grid lines.
 * Setters store values as given, including null.
 */
public class ColorScheme {
    private Color background = Color.white;
    private Color foreground = Color.black;
    private Color borderColor = Color.lightGray;
    private Color textColor = Color.black;
    private Color shadowColor = Color.darkGray;
    private Color headBackgroundColor = new Color(224, 224, 224);
    private Color headForegroundColor = Color.black;
    private Color gridColor = Color.gray;

    public Color getBackground() {
        return background;
    }

    public Color getForeground() {
        return foreground;
    }

    public Color getShadowColor() {
        return shadowColor;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setShadowColor(Color shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    public void setBackground(Color background) {
        this.background = background;
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    /**
     * Background and foreground of the report content: the scheme's background and foreground.
     */
    public Color getBackgroundColor() {
        return background;
    }

    public Color getForegroundColor() {
        return foreground;
    }

    public Color getHeadBackgroundColor() {
        return headBackgroundColor;
    }

    public Color getHeadForegroundColor() {
        return headForegroundColor;
    }

    public Color getGridColor() {
        return gridColor;
    }
}
