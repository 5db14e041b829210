/*
 * A small square handle centered on a point for grabbing an analysis shape; hit tests remove the
 * shape's offset and accept one extra pixel around the drawn square.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class OperateBlock extends Rectangle2D.Float 
{
	private final double MAX_GAP_FOR_CONTAIN = 1.0D;
	private final double OPERATOR_REC_INNER_WIDTH = 3.0D;

	protected AnalyzeShape analyzeShape;
	private double borderW;

	public OperateBlock(AnalyzeShape analyzeShape) 
	{
		this.analyzeShape = analyzeShape;
	}

	public boolean contains(Point p) {
		Point p2 = new Point(p);
		Point p3 = new Point(p2);
		p3.x -= this.analyzeShape.getOffset().x;
		p3.y -= this.analyzeShape.getOffset().y;
		Rectangle rectangle = new Rectangle();

		// With x=y=7 and borderW=2 the hit box is 9 by 9 from 6, one pixel wider on every side,
		// truncated to int.
		rectangle.setBounds(
			(int)(getX() - 1.0D), (int)(getY() - 1.0D), 
			(int) (2.0D * (this.borderW + 1.0D) + 3.0D), 
			(int) (2.0D * (this.borderW + 1.0D) + 3.0D));

		if (rectangle.contains(p3)) {
			return true;
		}

		return false;
	}

	public void setOperatorBlock(Point2D p, double borderW) {
		this.borderW = borderW;
		// Side is 3+2*borderW centered on p: p=(10,10) with borderW=2 gives x=y=7, side 7.
		super.setRect(
			p.getX() - 1.0D - borderW, p.getY() - 1.0D - borderW, 
			3.0D + 2.0D * borderW, 3.0D + 2.0D * borderW);
	}
}
