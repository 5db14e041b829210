package allone.wrtc.frame.canvas.config;

/**
 * Fonts of the chart. WrtcFontCaptain fills its public static non-final Font fields by
 * reflection from the "wrtcfont" resource; the chart reads none yet.
 */
public class WrtcFont {
}
