/*
 * Draws arrow markers with a text label on a chart canvas for a set of trend results. Each marker
 * is centred on the x of the result's trend level; trend type 1 puts the up image above the data
 * item's high price, and type 3 puts the down image at its low price. A single box, bounds, is
 * rewritten for every result, so after paint it holds the last marker drawn, and hitTest,
 * mousePressed and projectPoint read that box. paint also stores the box as an anchor in data
 * terms, and refreshLayout rebuilds the box from the anchor once markDirty or onDataChanged sets
 * the dirty flag.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.IconLoader;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PriceMarker extends AnalyzeShape {
	/**
	 * Arrow box in chart-area coordinates, sized as the image plus padding and line width on both
	 * sides.
	 */
	protected Rectangle2D.Float bounds = new Rectangle2D.Float();
	protected Rectangle2D.Float grabArea;
	protected Point dragOrigin;
	protected Point pressPoint;

	/** 箭头边框高度 */
	protected int boxHeight;
	/** 箭头边框宽度 */
	protected int boxWidth;

	protected int paddingX = 1;
	protected int paddingY = 1;

	protected int imageWidth = 1;
	protected int imageHeight = 1;
	/**
	 * Box position in data terms: x as a fractional data unit index, y as the value from
	 * ChartUtil.interpolateDouble, kept so the box can be placed again when the viewport changes.
	 */
	private Point2D.Float anchor = new Point2D.Float();
	protected String upIconName;
	protected String downIconName;

	// 向上箭头及向下箭头图像
	private Image upImage = null;
	private Image downImage = null;
	private TrendResult[] judgeResults;
	private String label;
	private Font labelFont = new Font("Tahoma", Font.PLAIN, 12);

	/**
	 * Box size comes only from the up image, so if that image fails to load here the box stays at
	 * zero size until paint measures an image.
	 */
	public PriceMarker(String upIconName, String downIconName,
			TrendResult[] judgeResults, String label) {
		super();
		this.judgeResults = judgeResults;
		this.upIconName = upIconName;
		this.downIconName = downIconName;
		this.label = label;
		// 初始化箭头
		ImageIcon icon = IconLoader.loadImage(upIconName);
		if (icon != null) {
			upImage = icon.getImage();
		}
		icon = IconLoader.loadImage(downIconName);
		if (icon != null) {
			downImage = icon.getImage();
		}
		if (upImage != null) {
			imageWidth = upImage.getWidth(null);
			imageHeight = upImage.getHeight(null);
			// Example: a 16 wide image with paddingX 1 and a line width of 1 gives a box 16 + 2 *
			// (1 + 1) = 20 wide.
			boxWidth = imageWidth + 2 * (paddingX + lineWidth);
			boxHeight = imageHeight + 2 * (paddingY + lineWidth);

			bounds.height = boxHeight;
			bounds.width = boxWidth;
		}
	}

	@Override
	public boolean hitTest(Point p) {
		// The canvas passes the point already in chart-area space, the space that bounds and
		// textLabel are kept in.
		boolean hitMark = textLabel.contains(p);
		// True when the point lies in the label area or in the last drawn arrow box.
		boolean hitImage = bounds.contains(p);
		if (hitMark || hitImage) {
			return true;
		}
		return false;
	}

	@Override
	public void layout() {
	}

	@Override
	public Icon getIcon() {
		return null;
	}

	@Override
	public void refreshLayout() {
		// The box is rebuilt only when it is marked dirty, after paint has set shapeType to 4, and
		// while no drag origin is recorded; clearing dirty stops later calls from repeating the
		// work until the next markDirty or onDataChanged.
		if (dirty && (shapeType == 4)
				&& dragOrigin == null) {
			updateBoxFromAnchor();
			dirty = false;
			resizable = false;
		}
	}

	@Override
	public void mousePressed(MouseEvent e) {
		Point p = e.getPoint();
		// A label hit takes precedence: it sets editable and does not grab the box, even when both
		// areas contain the point.
		boolean markHit = textLabel.contains(p);
		boolean arrowHit = bounds.contains(p);
		if (markHit) {
			editable = true;
		} else if (arrowHit) {
			// grabArea refers to the same rectangle object as bounds, so later changes to bounds
			// show through it.
			grabArea = bounds;
		}
	}

	@Override
	public void paint(Graphics g) {
		// Inactive markers draw nothing and leave bounds and anchor as they were.
		if (!this.isActive()) {
			return;
		}
		// Setting shapeType here is what allows refreshLayout to act, so no relayout happens
		// before the first paint.
		shapeType = 4;
		// Drawing uses a copy of the graphics context so colour, font and stroke changes stay off
		// the caller's context; the finally block disposes the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(getColor());
			g2.setFont(getFont());
			g2.setStroke(new BasicStroke(getLineWidth()));
			try {
				// Both images are reloaded if either one is missing, for example when one of them
				// did not load in the constructor.
				if (upImage == null || downImage == null) {
					upImage = IconLoader.loadImage(upIconName).getImage();
					downImage = IconLoader.loadImage(downIconName).getImage();
				}
				// Each result is placed at the x of the data index given by its trend level; types
				// other than 1 and 3 draw nothing.
				for (int i = 0; i < this.judgeResults.length; i++) {
					if (judgeResults[i].getTrendType() == 1) {
						int x = ChartUtil.indexToX(judgeResults[i]
								.getTrendLevel(), canvas);
						HistoryData data = ((HistoryChart) canvas.getCanvas())
								.getHistoryData(judgeResults[i].getTrendLevel());
						int y = 0;
						// Without a CycleData item y stays 0, and the box is placed at y 0.
						if (data instanceof CycleData) {
							CycleData cc = (CycleData) data;
							// Subtracting boxHeight puts the box's bottom edge at the high price,
							// so the up arrow sits just above it.
							y = ChartUtil.valueToY(cc.getHighPrice(),
									(allone.wrtc.frame.canvas.chart.ChartCanvas) canvas)
									- boxHeight;
						}
						// The box is positioned using the width from the constructor or the
						// previous pass and is resized below once the image is measured; a 20 wide
						// box at x 100 starts at 90.
						bounds.setRect(x - boxWidth / 2, y, boxWidth, boxHeight);
						// The anchor is taken from this box so that refreshLayout can rebuild
						// the box after the view changes.
						updateAnchorFromBox();
						if (upImage != null) {
							imageWidth = upImage.getWidth(null);
							imageHeight = upImage.getHeight(null);
							boxWidth = imageWidth + 2 * (paddingX + lineWidth);
							boxHeight = imageHeight + 2 * (paddingY + lineWidth);

							bounds.height = boxHeight;
							bounds.width = boxWidth;
							// 绘制箭头
							g2.drawImage(upImage, (int) bounds.x
									+ ((boxWidth - imageWidth) / 2),
									(int) bounds.y
											+ ((boxHeight - imageHeight) / 2),
									null);
							// The label's baseline is the box's top edge, so the text sits above
							// the up arrow.
							g2.setFont(labelFont);
							// 绘制文本提示
							g2.drawString(label, bounds.x, bounds.y);
						}
					} else if (judgeResults[i].getTrendType() == 3) {
						int x = ChartUtil.indexToX(judgeResults[i]
								.getTrendLevel(), canvas);
						HistoryData data = ((HistoryChart) canvas.getCanvas())
								.getHistoryData(judgeResults[i].getTrendLevel());
						int y = 0;
						if (data instanceof CycleData) {
							CycleData cc = (CycleData) data;
							// Here the box's top edge is at the low price, so the down arrow hangs
							// below it.
							y = ChartUtil.valueToY(cc.getLowPrice(),
									(allone.wrtc.frame.canvas.chart.ChartCanvas) canvas);
						}
						bounds.setRect(x - boxWidth / 2, y, boxWidth, boxHeight);
						updateAnchorFromBox();
						if (downImage != null) {
							imageWidth = downImage.getWidth(null);
							imageHeight = downImage.getHeight(null);
							boxWidth = imageWidth + 2 * (paddingX + lineWidth);
							boxHeight = imageHeight + 2 * (paddingY + lineWidth);

							bounds.height = boxHeight;
							bounds.width = boxWidth;
							// 绘制箭头
							g2.drawImage(downImage, (int) bounds.x
									+ ((boxWidth - imageWidth) / 2),
									(int) bounds.y
											+ ((boxHeight - imageHeight) / 2),
									null);
							g2.setFont(labelFont);
							// 绘制文本提示
							int stringHeight = (int) g2.getFontMetrics()
									.getStringBounds(label, g2).getHeight();
							// Adding one text height below the box bottom puts the label under the
							// arrow; a 20 high box at y 200 with text 15 high gives a baseline at
							// 235.
							g2.drawString(label, bounds.x, bounds.y
									+ bounds.height + stringHeight);
						}
					}
				}
			} catch (Exception ex) {
			}
		} finally {
			g2.dispose();
		}
	}

	@Override
	public void markDirty() {
		// Calls made before the canvas reports ready have no effect.
		if (canvas.isReady()) {
			dirty = true;
			resizable = true;
		}

	}

	/**
	 * Reverse of updateAnchorFromBox for x: with first data position 500, unit width 10 and first
	 * data unit 20, an anchor x of 40 gives 500 - (40 - 20) * 10 = 300; y comes from
	 * ChartUtil.interpolateRound over the current value range and canvas height.
	 */
	private void updateBoxFromAnchor() {
		Point pos = new Point();
		ChartCanvas cc = getCanvas();
		DataUnitRange vp = cc.getViewport();
		int lastDataPos = vp.getFirstDataPos();
		ValueRange vr = cc.getData();
		Dimension size = cc.getCanvasSize();
		int unit = cc.getUnitWidth();
		int first = vp.getFirstDataUnit();

		pos.x = (int) (lastDataPos - (anchor.x - first) * unit);
		pos.y = ChartUtil.interpolateRound(anchor.y, vr.getMaxValue(), vr
				.getMinValue(), 0, size.height);

		bounds.setRect(pos.x, pos.y, boxWidth, boxHeight);
	}

	/**
	 * Converts the box's top-left corner to data terms; x 300 with the numbers above gives (500 -
	 * 300) / 10 + 20 = 40, and the double division keeps x fractional when the box lies between
	 * units.
	 */
	private void updateAnchorFromBox() {
		ChartCanvas cc = getCanvas();
		int unit = cc.getUnitWidth();
		DataUnitRange vp = cc.getViewport();
		int first = vp.getFirstDataUnit();
		int lastDataPos = vp.getFirstDataPos();
		ValueRange vr = cc.getData();
		Dimension size = cc.getCanvasSize();
		float high = vr.getMaxValue();
		float low = vr.getMinValue();

		float ax = (float) ((lastDataPos - bounds.getX()) / unit + first);
		float ay = (float) ChartUtil.interpolateDouble(
				(int) bounds.getY(), high, low, 0, size.height);
		anchor.setLocation(ax, ay);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Clearing dragOrigin lets refreshLayout reposition the box again.
		pressPoint = null;
		dragOrigin = null;
		grabArea = null;
		editable = false;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void changeLookAndFeel(String name) {
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void updateClientColor() {
	}

	@Override
	public Point2D projectPoint(Point p) {
		return new Point2D.Float((float) bounds.getCenterX(), (float) bounds
				.getCenterY());
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void onChanged() {
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public void onDataChanged(TrendResult[] judgeResults2) {
		// The new results are drawn on the next paint. The dirty flag lets refreshLayout rebuild
		// the box.
		judgeResults = judgeResults2;
		dirty = true;
	}

	@Override
	public float getLength() {
		return 0;
	}
}
