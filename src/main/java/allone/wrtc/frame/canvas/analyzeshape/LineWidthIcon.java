package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.doc.LineIcon;

/**
 * A horizontal line of the chosen stroke width, shown in the line width lists (the doc package's
 * LineIcon).
 */
public class LineWidthIcon extends LineIcon {
}
