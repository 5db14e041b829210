/*
 * Marker interface placing guides canvas items under CanvasItem, adding no members.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.frame.canvas.CanvasItem;

public interface GuidesCanvasItem extends CanvasItem {

}
