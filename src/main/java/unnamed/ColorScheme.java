package unnamed;

import java.awt.Color;

/**
 * Mutable set of colors. The defaults are a white background, black foreground and text, a light
 * gray border and a dark gray shadow. Setters store values as given, including null.
 */
public class ColorScheme {
    private Color background = Color.white;
    private Color foreground = Color.black;
    private Color borderColor = Color.lightGray;
    private Color textColor = Color.black;
    private Color shadowColor = Color.darkGray;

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
}
