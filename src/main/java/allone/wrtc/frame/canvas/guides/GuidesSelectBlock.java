package allone.wrtc.frame.canvas.guides;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Small square marking a selected indicator line at one data point, as OperateBlock does for a
 * drawing tool.
 */
public class GuidesSelectBlock extends Rectangle2D.Float {

	private static final long serialVersionUID = 1L;

	protected GuidesDataLine guidesDataLine;

	public GuidesSelectBlock(GuidesDataLine guidesDataLine) {
		this.guidesDataLine = guidesDataLine;
	}

	/**
	 * A square centred on p with side 3 + 2*borderW.
	 */
	public void setOperatorBlock(Point2D p, double borderW) {
		super.setRect(p.getX() - 1.0D - borderW, p.getY() - 1.0D - borderW,
				3.0D + 2.0D * borderW, 3.0D + 2.0D * borderW);
	}
}
