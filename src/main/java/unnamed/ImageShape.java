package unnamed;

import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A picture (arrow, stop sign ...) placed on the chart where the mouse is pressed, then moved by
 * dragging. Like TextRectArea it keeps its corner as a data unit and a value, so it follows the
 * chart when the viewport changes. Its label is the image key, by which the chart finds and
 * removes pictures of one kind.
 */
public class ImageShape extends AnalyzeShape {
	private String imageKey;
	private Image image;
	private Rectangle2D.Float bounds = new Rectangle2D.Float();
	private Point2D.Float anchor = new Point2D.Float();
	private Point prevDragPoint;

	public ImageShape(String imageKey) {
		this.imageKey = imageKey;
		ImageIcon icon = IconLoader.loadImage(imageKey);
		if (icon != null) {
			image = icon.getImage();
			bounds.width = icon.getIconWidth();
			bounds.height = icon.getIconHeight();
		}
	}

	private Point toCanvasPoint(Point p) {
		Point canvasLocation = canvas.getCanvas().getLocation();
		Point location = canvas.getLocation();
		return new Point(p.x - canvasLocation.x - location.x, p.y - canvasLocation.y - location.y);
	}

	@Override
	public boolean hitTest(Point p) {
		Point offset = getOffset();
		return bounds.contains(p.x - offset.x, p.y - offset.y);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (shapeType == 1) {
			shapeType = 4;
			Point p = toCanvasPoint(e.getPoint());
			bounds.x = p.x - bounds.width / 2;
			bounds.y = p.y - bounds.height / 2;
			layout();
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (shapeType != 4) {
			return;
		}
		Point p = toCanvasPoint(e.getPoint());
		if (prevDragPoint != null) {
			bounds.x += p.x - prevDragPoint.x;
			bounds.y += p.y - prevDragPoint.y;
			layout();
		}
		prevDragPoint = p;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		prevDragPoint = null;
	}

	/**
	 * Keeps the corner as data coordinates: unit = (firstDataPos - x) / unitWidth + firstDataUnit.
	 */
	@Override
	public void layout() {
		ChartCanvas cc = getCanvas();
		DataUnitRange vp = cc.getViewport();
		ValueRange vr = cc.getData();
		Dimension size = cc.getCanvasSize();
		float x = (float) ((vp.getFirstDataPos() - bounds.getX()) / cc.getUnitWidth()
				+ vp.getFirstDataUnit());
		float y = (float) ChartUtil.interpolateDouble((int) bounds.getY(), vr.getMaxValue(),
				vr.getMinValue(), 0, size.height);
		anchor.setLocation(x, y);
	}

	/**
	 * Places the picture again from its data coordinates; a new bar moves it one unit.
	 */
	@Override
	public void refreshLayout() {
		if (shapeType != 4 || prevDragPoint != null || canvas == null) {
			return;
		}
		if (moved) {
			anchor.x += 1;
			moved = false;
		}
		ChartCanvas cc = getCanvas();
		DataUnitRange vp = cc.getViewport();
		ValueRange vr = cc.getData();
		Dimension size = cc.getCanvasSize();
		bounds.x = (int) (vp.getFirstDataPos() - (anchor.x - vp.getFirstDataUnit()) * cc.getUnitWidth());
		bounds.y = ChartUtil.interpolateRound(anchor.y, vr.getMaxValue(), vr.getMinValue(), 0,
				size.height);
	}

	@Override
	public void paint(Graphics g) {
		if (!isActive() || shapeType != 4 || image == null) {
			return;
		}
		Graphics2D g2d = (Graphics2D) g.create();
		try {
			g2d.drawImage(image, (int) bounds.x, (int) bounds.y, null);
			if (isSelected()) {
				g2d.setColor(getColor());
				g2d.draw(bounds);
			}
		} finally {
			g2d.dispose();
		}
	}

	@Override
	public Icon getIcon() {
		return image == null ? null : new ImageIcon(image);
	}

	@Override
	public String getLabel() {
		return imageKey;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public float getLength() {
		return 0;
	}

	@Override
	public void changeLookAndFeel(String lookAndFeel) {
	}

	@Override
	public void updateClientColor() {
	}
}
