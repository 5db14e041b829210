package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

/**
 * The region docs of one chart container, by name, and the one being drawn (current). Kept in
 * DocRegistry under docName + a key of the container.
 */
public class RegionDocManager extends AbstractDocManager<RegionDoc> {
	public static String docName = "RegionDocManager";

	public RegionDocManager(CanvasAreaContainer container) {
		super(container, new RegionDoc[0]);
	}
}
