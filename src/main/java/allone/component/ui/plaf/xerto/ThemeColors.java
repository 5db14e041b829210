/*
 * Derives theme colors from the Swing defaults and offers static color transforms used by the
 * value factories in this package. initColors reads activeCaption, control, inactiveCaption and
 * MenuItem.background from UIManager, converts control and activeCaption to HSB, and stores those
 * four plus twelve derived shades in static fields that the getters return. The remaining methods
 * compute a color per call from their argument, mostly by mapping each RGB channel or nudging HSB
 * values and capping channels at 255.
 */
package allone.component.ui.plaf.xerto;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import com.jidesoft.plaf.UIDefaultsLookup;

public class ThemeColors {

    /**
     * Set only by initColors, which overwrites all sixteen on each call; the getters return them
     * as stored.
     */
    private static Color activeCaptionColor;
    private static Color controlColor;
    private static Color menuItemBackgroundColor;
    private static Color controlHighlightColor;
    private static Color controlDarkColor;
    private static Color controlDarkerColor;
    private static Color controlBorderColor;
    private static Color controlBorderDarkColor;
    private static Color accentColor;
    private static Color controlSelectedColor;
    private static Color controlBackgroundDarkColor;
    private static Color inactiveCaptionColor;
    private static Color activeCaptionLightColor;
    private static Color activeCaptionDarkColor;
    private static Color controlMidColor;
    private static Color controlDeepColor;

    /**
     * The fraction of the gap to 255 that blendChannel closes; for a channel of 0 they give 170,
     * 198 and 219.
     */
    public static final double blendLow = 0.67;
    public static final double blendMid = 0.78;
    public static final double blendHigh = 0.86;
    
    static {
        // Runs once at class load, so the fields follow whatever defaults UIManager holds at that
        // moment; a later initColors call recomputes them.
        initColors();
    }

    public static void initColors() {
        // Throws NullPointerException if "control" or "activeCaption" is missing, since their
        // channels are read directly; the other two values are stored even when null.
        UIDefaults defaults = UIManager.getDefaults();
        activeCaptionColor = defaults.getColor("activeCaption");
        controlColor = defaults.getColor("control");
        inactiveCaptionColor = defaults.getColor("inactiveCaption");
        menuItemBackgroundColor = defaults.getColor("MenuItem.background");

        float hsb[] = Color.RGBtoHSB(controlColor.getRed(),
                                     controlColor.getGreen(), controlColor.getBlue(), null);
        float hsbc[] = Color.RGBtoHSB(activeCaptionColor.getRed(),
                                      activeCaptionColor.getGreen(), activeCaptionColor.getBlue(), null);
        // Same hue; saturation minus 0.05, floored at 0; brightness plus 0.05 when below 0.95,
        // else fixed at 0.98, so 0.80 gives 0.85 and 0.96 gives 0.98.
        controlHighlightColor = Color.getHSBColor(hsb[0],
            Math.max( hsb[1] - 0.05f, 0.0f ),
            (hsb[2] < 0.95f) ? hsb[2] + 0.05f : 0.98f );
        
        // Brightness becomes 0.75 for a fully unsaturated control color and 0.85 otherwise,
        // whatever the control's own brightness.
        controlSelectedColor =
            Color.getHSBColor(hsb[0], hsb[1], hsb[1] == 0 ? .75f : .85f);
        
        // Tinted controls (saturation above 0.01) get saturation 0.45; otherwise the hue value is
        // reused as saturation, which for a pure gray is 0, giving a gray at brightness 0.2.
        controlBackgroundDarkColor =
            Color.getHSBColor(hsb[0],
                              hsb[1] > 0.01 ? 0.45f : hsb[0],
                              0.2f);
        // Four steps below the control brightness, by 0.02, 0.06, 0.16 and 0.32; at 0.83 they come
        // out 0.81, 0.77, 0.67 and 0.51.
        controlDarkColor = Color.getHSBColor(hsb[0], hsb[1], hsb[2] - 0.02f);
        controlDarkerColor = Color.getHSBColor(hsb[0], hsb[1], hsb[2] - 0.06f);
        controlBorderColor = Color.getHSBColor(hsb[0], hsb[1], hsb[2] - 0.16f);
        controlBorderDarkColor = Color.getHSBColor(hsb[0], hsb[1], hsb[2] - 0.32f);
        
        // The caption shades use the same saturation fallback on the activeCaption HSB, with fixed
        // saturation/brightness pairs 0.45/0.8 here, then 0.3/0.9 and 0.45/0.7 below.
        accentColor =
                Color.getHSBColor(hsbc[0],
                                  hsbc[1] > 0.01 ? 0.45f : hsbc[0],
                                  0.8f);
            
        activeCaptionLightColor =
                Color.getHSBColor(hsbc[0],
                                          hsbc[1] > 0.01 ? 0.3f : hsbc[0],
                                          0.9f);

        activeCaptionDarkColor =
                Color.getHSBColor(hsbc[0],
                                          hsbc[1] > 0.01 ? 0.45f : hsbc[0],
                                          0.7f);
        
        // Brightness is pinned to 0.75 and 0.50, independent of the control brightness.
        controlMidColor = Color.getHSBColor(hsb[0], hsb[1], 0.75f);
        controlDeepColor = Color.getHSBColor(hsb[0], hsb[1], 0.50f);
    }

    public static Color getActiveCaptionColor() {
        return activeCaptionColor;
    }

    public static Color getInactiveCaptionColor() {
        return inactiveCaptionColor;
    }

    public static Color getControlColor() {
        return controlColor;
    }

    public static Color getControlHighlightColor() {
        return controlHighlightColor;
    }

    public static Color getMenuItemBackgroundColor() {
        return menuItemBackgroundColor;
    }

    public static Color getControlSelectedColor() {
        return controlSelectedColor;
    }

    public static Color getControlBackgroundDarkColor() {
        return controlBackgroundDarkColor;
    }

    public static Color getControlDarkColor() {
        return controlDarkColor;
    }

    public static Color getControlDarkerColor() {
        return controlDarkerColor;
    }

    public static Color getControlBorderColor() {
        return controlBorderColor;
    }

    public static Color getControlBorderDarkColor() {
        return controlBorderDarkColor;
    }

    public static Color getAccentColor() {
        return accentColor;
    }
    
    public static Color getDefaultControlColor() {
        return getControlColor();
    }
    
    /**
     * Not cached: read through UIDefaultsLookup on each call, so initColors has no effect on it.
     */
    public static Color getControlShadowColor() {
        return UIDefaultsLookup.getColor("controlShadow");
    }
    
    public static Color getActiveCaptionLightColor() {
        return activeCaptionLightColor;
    }

    public static Color getActiveCaptionDarkColor() {
        return activeCaptionDarkColor;
    }
    
    public static Color getControlMidColor() {
        return controlMidColor;
    }

    public static Color getControlDeepColor() {
        return controlDeepColor;
    }

    static public Color toLightPalette(Color color) {        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        
        red = toLightChannel(red);
        green = toLightChannel(green);
        blue = toLightChannel(blue);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        // The three-argument Color constructor makes an opaque result; the input alpha is not
        // carried over.
        return new Color(red, green , blue);
    }
    
    static public int toLightChannel(final int channel) {
        // Linear squeeze of 0..255 into 219..255, with 0.5 added before truncation to round: 0
        // gives 219, 128 gives 237, 255 gives 255.
        return (int) ((36 * channel)/255d + 219.5d);
    }

    static public Color toMidPalette(Color color) {        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        
        red = toMidChannel(red);
        green = toMidChannel(green);
        blue = toMidChannel(blue);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        return new Color(red, green , blue);
    }
    
    static public int toMidChannel(int color) {
        // Same rounding scheme onto 179..255: 0 gives 179, 128 gives 217, 255 gives 255.
        return (int) ((76 * color)/255d + 179.5d);
    }

    static public Color toDarkPalette(Color color) {
        
        // Pure black and pure white (RGB and alpha equal to the constants) come back as the same
        // object, untouched.
        if (Color.BLACK.equals(color))
            return color;
        
        if (Color.WHITE.equals(color))
            return color;
        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        
        red = toDarkChannel(red);
        green = toDarkChannel(green);
        blue = toDarkChannel(blue);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        return new Color(red, green , blue);
    }
    
    static public int toDarkChannel(int color) {
        // This is the same mapping as toLightChannel, so every other color gets the same result as
        // from toLightPalette.
        return (int) ((36 * color)/255d + 219.5d);
    }
    
    static public Color toDeepPalette(Color color) {
        
        if (Color.BLACK.equals(color))
            return color;
        
        if (Color.WHITE.equals(color))
            return color;
        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        
        red = toDeepChannel(red);
        green = toDeepChannel(green);
        blue = toDeepChannel(blue);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        return new Color(red, green , blue);
    }

    static public int toDeepChannel(int color) {
        // Integer arithmetic onto 40..255 with truncation: 0 gives 40, 128 gives 147, 255 gives
        // 255.
        return ((215 * color)/255) + 40;
    }
    
    static public Color invertPalette(Color color) {        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        
        red = invertChannel(red);
        green = invertChannel(green);
        blue = invertChannel(blue);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        return new Color(red, green , blue);
    }
    
    static public int invertChannel(int color) {
        // Piecewise and not monotonic: 255 maps to 0, 0..64 rise from 123 to 156, and 65..254 rise
        // from 33 to 190, e.g. 128 gives 85.
        int ic = 0;
        
        switch (color) {
        case 255:
            ic = 0;
            break;
        
        default:
            if (color >= 0 && color <= 64)
                ic = ((33 * color)/64) + 123;
            else
                ic = ((157 * (color - 65))/189) + 33;
        }
        
        return ic;
    }

    static public Color brightenSystemPalette(Color color) {
        
        Color rc = null;
        
        // Two exact RGB triples (alpha ignored) map to fixed pale colors; any other color gets 35
        // added to each channel, capped at 255.
        if (color.getRed() == 212 && color.getGreen() == 208 && color.getBlue() == 200)
            rc = new Color(247, 243, 233);
        else if (color.getRed() == 236 && color.getGreen() == 233 && color.getBlue() == 216)
            rc = new Color(255, 251, 233);
        else {
            int red = color.getRed();
            int green = color.getGreen();
            int blue = color.getBlue();
            
            // For example, (100, 200, 240) becomes (135, 235, 255).
            red += 35;
            green += 35;
            blue += 35;
            
            red = (red < 255) ? red : 255;
            green = (green < 255) ? green : 255;
            blue = (blue < 255) ? blue : 255;
            
            rc = new Color(red, green , blue);
        }

        return rc;
    }

    static public int blendChannel(int channel, double blend) {
        // Moves the channel toward 255 by the fraction blend, truncated: a channel of 100 at 0.67
        // gives 155 × 0.67 + 100 = 203.85, so 203.
        return (int) ((255-channel)*blend + channel);
    }

    // colors that blendColor returns unchanged
    static final Color excludedGreen = new Color(0, 128, 0);
    static final Color excludedPurple = new Color(128, 0, 128);

    static public Color blendColor(Color color, double blend) {
        
        // Color.equals compares alpha too, so a color is skipped only when it is opaque and its
        // RGB matches.
        if (excludedGreen.equals(color) || excludedPurple.equals(color))
            return color;
        
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();

        red = blendChannel(red, blend);
        // Only green gets one extra after blending; (0, 0, 255) at blendLow becomes (170, 171,
        // 255), and the cap below holds a white input at 255.
        green = blendChannel(green, blend) + 1;
        blue = blendChannel(blue, blend);
        
        red = (red < 255) ? red : 255;
        green = (green < 255) ? green : 255;
        blue = (blue < 255) ? blue : 255;
        
        Color newColor = new Color(red, green, blue);

        return newColor;
    }

    static public Color tintColor(Color color) {
        float[] hsb = new float [3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        // Saturation goes down 0.07 and brightness up 0.04, each clamped to 0..1; saturation 0.50
        // with brightness 0.80 becomes 0.43 with 0.84.
        hsb[1] -= 0.07f;
        if (hsb[1] < 0.0f) hsb[1] = 0.0f;
        hsb[2] += 0.04f;
        if (hsb[2] > 1.0f) hsb[2] = 1.0f;
        return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
    }
    
    static public Color shadeColor(Color color) {
        float[] hsb = new float [3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        // Mirror of tintColor with 0.10 steps: saturation goes up and brightness down, each
        // clamped to 0..1.
        hsb[1] += 0.10f;
        if (hsb[1] > 1.0f) hsb[1] = 1.0f;
        hsb[2] -= 0.10f;
        if (hsb[2] < 0.0f) hsb[2] = 0.0f;
        return Color.getHSBColor(hsb[0], hsb[1], hsb[2]);
    }
    
    static public Color pickTextColor(Color color) {
        float[] hsb = new float[3];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        // Brightness above 0.53 gets the controlText default, looked up on each call; darker fills
        // get white, so gray 128 (0.50) yields white and gray 140 (0.55) yields controlText.
        return hsb[2] > 0.53 ? UIDefaultsLookup.getColor("controlText") : Color.WHITE;
    }
    
    static public Color lightenLow(Color color) {
        return blendColor(color, blendLow);
    }
    
    static public Color lightenMid(Color color) {
        return blendColor(color, blendMid);
    }

    static public Color lightenHigh(Color color) {
        return blendColor(color, blendHigh);
    }
}
