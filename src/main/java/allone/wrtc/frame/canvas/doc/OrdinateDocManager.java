package allone.wrtc.frame.canvas.doc;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

/**
 * The ordinate line docs of one chart container, by name, and the one being drawn (current). Kept in
 * DocRegistry under docName + a key of the container.
 */
public class OrdinateDocManager extends AbstractDocManager<OrdinateDoc> {
	public static String docName = "OrdinateDocManager";

	public OrdinateDocManager(CanvasAreaContainer container) {
		super(container, new OrdinateDoc[0]);
	}
}
