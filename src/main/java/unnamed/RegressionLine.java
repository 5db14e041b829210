/*
 * Draws a regression channel on a price chart and lets the user place and edit it with the mouse.
 * shapeType drives placement: 1 means nothing is placed yet, 2 means the start is fixed and the
 * end follows the cursor, and 4 means the channel is placed and can be selected and dragged. Each
 * mouse step that changes an endpoint calls fitRegression or fitRegressionPoints. These fit the
 * close prices over the chosen bar range by least squares, set the center line, find the largest
 * pixel deviation of any open or close, and shift copies of the center line up and down by it.
 * paint then draws the three segments solid, extends them dashed to the canvas edges, and marks
 * both ends with vertical dashed lines.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/** 回归通道：中心线为收盘价的线性回归线，上下通道线按最大偏差平移中心线 */
public class RegressionLine extends LinearShape {
	private BasicAnalyzeLine centerLine;		//中心线对象
	private BasicAnalyzeLine upperLine;	//上通道线对象
	private BasicAnalyzeLine lowerLine;	//下通道线对象
	private OperateBlock startBlock;	//起始点操作块
	/**
	 * Handle at the center line's end point; updateBlocks moves both handles to the line's ends on
	 * every paint.
	 */
	private OperateBlock endBlock;
	/**
	 * Non-null while a drag is in progress; refreshLayout returns early while it is set, and
	 * mouseReleased clears it.
	 */
	private Point dragOrigin;		//上次拖动点
	/**
	 * Latest drag position; mouseDragged copies it into dragOrigin at the end of each event.
	 */
	private Point dragPoint;
	/**
	 * startPoint and endPoint serve as inputs to the fit methods, which overwrite their y with
	 * fitted values and, in fitRegression, replace endPoint's x with its bar column.
	 */
	private Point startPoint;		//Swing坐标起始点
	private Point endPoint;
	/**
	 * Running least-squares sums; each fit accumulates into them and zeroes them afterwards, and
	 * mousePressed and mouseReleased zero them too, so a fit never starts from leftover totals.
	 */
	private double sumX;
	private double sumY;
	private double sumXX;
	private double sumXY;
	private double sumYY;
	private int pointCount;
	/**
	 * Dash pattern of 3 pixels drawn and 5 skipped, used for the edge extensions and the vertical
	 * end markers.
	 */
	private float[] dashArray = {3, 5};
	/**
	 * Written by computeExtent and read right after it by paint; each call overwrites the values
	 * for the previous line.
	 */
	private int extStartX;
	private int extStartY;
	private int extEndX;
	private int extEndY;
	/**
	 * Largest pixel deviation of a bar from the center line, not a bar index; the fit methods
	 * declare a local int maxOffset, so they reach this field through this.maxOffset.
	 */
	private double maxOffset;
	/**
	 * Set by the second left click; the branch of mousePressed that fixes the end requires it to
	 * be false.
	 */
	private boolean endClicked = false;

	public RegressionLine() {
		startPoint = new Point();
		endPoint = new Point();
		this.centerLine = new BasicAnalyzeLine(this);
		this.upperLine = new BasicAnalyzeLine(this);
		this.lowerLine = new BasicAnalyzeLine(this);
		this.startBlock = new OperateBlock(this);
		this.endBlock = new OperateBlock(this);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!isActive()) {
			return;
		}
		// Each press clears drag tracking, sums and deviation so that a new gesture starts from
		// zero.
		dragOrigin = null;
		dragPoint = null;
		sumYY = 0;
		sumXY = 0;
		sumXX = 0;
		sumY = 0;
		sumX = 0;
		pointCount = 0;
		maxOffset = 0;
		Point curPoint = e.getPoint();
		this.lastPoint = curPoint;
		// lastOffset becomes the bar index under the press, after removing both the outer canvas
		// location and this canvas's location from the event x; moveLineBy measures drag distance
		// from this bar.
		ValueRange r = this.canvas.getData();
		Point sorgPoint = this.canvas.getCanvas().getLocation();
		Point corgPoint = this.canvas.getLocation();
		this.lastOffset = ChartUtil.findIndex(lastPoint.x-sorgPoint.x-corgPoint.x, this.canvas,
				true);
		if (e.getButton() == MouseEvent.BUTTON1) {
			// First left click: snaps the start x to the column of the bar under the cursor, puts
			// y at that bar's close price, and moves to state 2 with a one-point center line that
			// mouseMoved then stretches.
			if (this.shapeType == 1) {
				this.shapeType = 2;
				//开始状态下，设置起点
				int tempOffset = ChartUtil.findIndex(curPoint.x-sorgPoint.x-corgPoint.x, this.canvas,
						true);
				int tempX = ChartUtil.indexToX(tempOffset, this.canvas);
				this.startPoint.x = tempX;
				this.startPoint.y = ChartUtil.interpolateRound(this.closePriceAt(tempOffset),
						r.getMaxValue(), r.getMinValue(), 0, this.canvas.getCanvasSize().height);
				//初始回归线
				this.centerLine.setLine(startPoint, startPoint);
			} else if (this.shapeType == 2 && !endClicked) {
				// Second left click: fixes the end by fitting from the start to the cursor and
				// enters state 4.
				endClicked = true;
				this.shapeType = 4;
				//拖动状态下，设置终点
				this.startPoint.setLocation(this.centerLine.getX1(), this.centerLine.getY1());
                this.endPoint = curPoint;
                fitRegression(startPoint, endPoint);
                // The label goes 40 pixels above the end point's y, or 40 below it if that would
                // be negative; for example, an end y of 25 gives -15, so 65 is used. Its x is the
                // midpoint of the line's two x values.
                int yPos = (int)(this.centerLine.getP2().getY()-40);
                if (yPos < 0) {
                	yPos = (int)(this.centerLine.getP2().getY()+40);
                }
                textLabel.initPosition(new Point((int)(this.centerLine.getP1().getX()+
                		this.centerLine.getP2().getX())/2, yPos));
			} else if (this.shapeType == 4) {
				// The click is moved into canvas coordinates before hit testing. The tests run in
				// priority order: label, start handle, end handle, then center line. At most one
				// is recorded, and mouseDragged acts on it.
				setSelected(true);
				//如果点击位置在操作区域，记录该区域
				curPoint.x -= (corgPoint.x+sorgPoint.x);
				curPoint.y -= (corgPoint.y+sorgPoint.y);
				boolean inLine = this.centerLine.contains(curPoint);
				boolean inStartBlock = this.startBlock.contains(curPoint);
				boolean inEndBlock = this.endBlock.contains(curPoint);
				if (this.textLabel.contains(curPoint)) {
					this.editable = true;
				} else if (inStartBlock) {
					this.operateBlock = this.startBlock;
				} else if (inEndBlock) {
					this.operateBlock = this.endBlock;
				} else if (inLine) {
					this.baseLine = this.centerLine;
				}
			}
		} else if (this.shapeType == 4) {
			// Other buttons on a placed channel only select it.
			setSelected(true);
		}
	}
	/** 回归计算
	 * 注意，该方法不考虑超出数值范围的点 */
	private void fitRegression(Point pb, Point pe) {
		// pb must already be in canvas coordinates, while pe is a raw mouse point, so only pe has
		// the two origin offsets removed before its bar index is found.
		ValueRange r = this.canvas.getData();
		Point sorgPoint = this.canvas.getCanvas().getLocation();
		Point corgPoint = this.canvas.getLocation();
		int firstOffset = ChartUtil.findIndex(pb.x, this.canvas,
				true);
		int secondOffset = ChartUtil.findIndex(pe.x-sorgPoint.x-corgPoint.x, this.canvas,
				true);
		// Taking min and max lets the end lie on either side of the start.
		int maxOffset = Math.max(firstOffset, secondOffset);
		int minOffset = Math.min(firstOffset, secondOffset);		
		// With one bar, n·Σxx − (Σx)² is x² − x² = 0, so the slope's denominator would be zero.
		if (firstOffset == secondOffset) {
			//如果仅点选中一点，不计算
			return;
		}
		// A negative index stops the fit and leaves all lines as they were.
		if (minOffset < 0) {
			return;
		}
		//根据offset对原始数据进行拟合
		for (int i=minOffset; i<=maxOffset; i++) {
			// Close price is regressed on bar index; a record that is not CycleData counts as
			// price 0.
			float tempPrice = this.closePriceAt(i);
			sumX += i;
            sumY += tempPrice;
            sumXX += i*i;
            sumXY += i*tempPrice;
            sumYY += tempPrice*tempPrice;
		}
		//根据利用原始数据的计算结果求拟合直线的斜率与截距
		pointCount = maxOffset-minOffset+1;
		float xMean = (float) sumX/pointCount;
		float yMean = (float) sumY/pointCount;
		// Least-squares slope (nΣxy − ΣxΣy)/(nΣxx − (Σx)²). For example, bars 0,1,2 with closes
		// 10,12,14 give n=3, Σx=3, Σy=36, Σxx=5, Σxy=40, so slope=(120−108)/(15−9)=2 and
		// intercept=12−2·1=10.
		float slope = (float) ((pointCount*sumXY-sumX*sumY)/(pointCount*sumXX-sumX*sumX));
		float intercept = yMean - (slope*xMean);
		//利用斜率和截距计算两个位置的y坐标(Swing的)
		pb.y = ChartUtil.interpolateRound(slope*firstOffset+intercept, r.getMaxValue(),
				r.getMinValue(), 0, this.canvas.getCanvasSize().height);
		pe.y = ChartUtil.interpolateRound(slope*secondOffset+intercept, r.getMaxValue(),
				r.getMinValue(), 0, this.canvas.getCanvasSize().height);
		//根据偏移量，由于上面传入的是原始点的x坐标，所以需要转换为Swing坐标
		pe.x = ChartUtil.indexToX(secondOffset, this.canvas);
		// The center line must be set before maxDeviation, which measures against it, and both
		// channel lines are derived from it.
		this.centerLine.setLine(pb, pe);
		this.maxOffset = this.maxDeviation(minOffset, maxOffset, this.centerLine);
		this.offsetLineUp(this.maxOffset, this.centerLine, this.upperLine);
		this.offsetLineDown(this.maxOffset, this.centerLine, this.lowerLine);
		// mouseMoved calls this on every move, so the sums are zeroed here for the next call; the
		// channel lines already hold the deviation, so this.maxOffset can be cleared.
		sumYY = 0;
		sumXY = 0;
		sumXX = 0;
		sumY = 0;
		sumX = 0;
		this.maxOffset = 0;
	}
	/**区间内开盘价、收盘价到中心线的最大距离 */
	private double maxDeviation(int minOffset, int maxOffset, BasicAnalyzeLine line) {
		// For each bar in the range, both open and close are turned into pixel points at the bar's
		// column. The absolute result of ChartUtil.signedDistanceToLine is taken for each, and the
		// largest value over all bars is kept in pixels.
		double maxD = 0.0D;
		double deltaD = 0.0D;
		ValueRange r = this.canvas.getData();
		int tempOpenY, tempCloseY, tempX;
		for (int i=minOffset; i<=maxOffset; i++) {
			tempOpenY = ChartUtil.interpolateRound(this.openPriceAt(i),
						r.getMaxValue(), r.getMinValue(), 0, this.canvas.getCanvasSize().height);
			tempCloseY = ChartUtil.interpolateRound(this.closePriceAt(i),
						r.getMaxValue(), r.getMinValue(), 0, this.canvas.getCanvasSize().height);
			tempX = ChartUtil.indexToX(i, this.canvas);
			deltaD = Math.max(Math.abs(ChartUtil.signedDistanceToLine(
					new Point(tempX, tempOpenY), line)), Math.abs(ChartUtil.signedDistanceToLine(
							new Point(tempX, tempCloseY), line)));
			if (deltaD > maxD) {
				maxD = deltaD;
			}
		}
		return maxD;
	}
	/**上通道线计算 */
	public void offsetLineUp(double max_d, BasicAnalyzeLine line1, BasicAnalyzeLine line2) {
		// Dividing by the cosine of the line's angle scales the vertical shift so the
		// perpendicular gap between the two parallel lines equals max_d. For example, at 45
		// degrees with max_d=10 both ends move by 14 pixels after truncating 14.14. Here the shift
		// is added to y.
		double angle = Math.atan((line1.getY2() - line1.getY1())/(line1.getX2() - line1.getX1())); 
        double delta_x = Math.cos(angle); 
        int y1 = (int)(line1.getY1() + max_d/delta_x); 
		int y2 = (int)(line1.getY2() + max_d/delta_x);
		line2.setLine(new Point((int)line1.getX1(), y1), new Point((int)line1.getX2(), y2));
	}
	/**下通道线计算 */
	public void offsetLineDown(double max_d, BasicAnalyzeLine line1, BasicAnalyzeLine line2) {
		// Same construction as offsetLineUp, but the shift is subtracted from y, so the two
		// channel lines sit symmetrically around the center line.
		double angle = Math.atan((line1.getY2() - line1.getY1())/(line1.getX2() - line1.getX1())); 
        double delta_x = Math.cos(angle); 
        int y1 = (int)(line1.getY1() - max_d/delta_x); 
		int y2 = (int)(line1.getY2() - max_d/delta_x);
		line2.setLine(new Point((int)line1.getX1(), y1), new Point((int)line1.getX2(), y2));
	}
	/**
	 * Same least-squares fit as fitRegression, but both points must already be in canvas
	 * coordinates. Their x values are kept as passed instead of being snapped to bar columns, and
	 * this.maxOffset is not cleared afterwards.
	 */
	private void fitRegressionPoints(Point pb, Point pe) {
		ValueRange r = this.canvas.getData();
		int firstOffset = ChartUtil.findIndex(pb.x, this.canvas,
				true);
		int secondOffset = ChartUtil.findIndex(pe.x, this.canvas,
				true);
		int maxOffset = Math.max(firstOffset, secondOffset);
		int minOffset = Math.min(firstOffset, secondOffset);		
		if (firstOffset == secondOffset) {
			//如果仅点选中一点，不计算
			return;
		}
		if (minOffset < 0) {
			return;
		}
		//根据offset对原始数据进行拟合
		for (int i=minOffset; i<=maxOffset; i++) {
			float tempPrice = this.closePriceAt(i);
			sumX += i;
            sumY += tempPrice;
            sumXX += i*i;
            sumXY += i*tempPrice;
            sumYY += tempPrice*tempPrice;
		}
		//根据利用原始数据的计算结果求拟合直线的斜率与截距
		pointCount = maxOffset-minOffset+1;
		float xMean = (float) sumX/pointCount;
		float yMean = (float) sumY/pointCount;
		float slope = (float) ((pointCount*sumXY-sumX*sumY)/(pointCount*sumXX-sumX*sumX));
		float intercept = yMean - (slope*xMean);
		//利用斜率和截距计算两个位置的y坐标(Swing的)
		pb.y = ChartUtil.interpolateRound(slope*firstOffset+intercept, r.getMaxValue(),
				r.getMinValue(), 0, this.canvas.getCanvasSize().height);
		pe.y = ChartUtil.interpolateRound(slope*secondOffset+intercept, r.getMaxValue(),
				r.getMinValue(), 0, this.canvas.getCanvasSize().height);
		// The center line keeps the passed x values; only the y values come from the fit.
		this.centerLine.setLine(pb, pe);
		this.maxOffset = this.maxDeviation(minOffset, maxOffset, this.centerLine);
		this.offsetLineUp(this.maxOffset, this.centerLine, this.upperLine);
		this.offsetLineDown(this.maxOffset, this.centerLine, this.lowerLine);
		sumYY = 0;
		sumXY = 0;
		sumXX = 0;
		sumY = 0;
		sumX = 0;
	}
	/**收盘价 */
	private float closePriceAt(int offset) {
		// Reads the record at the bar index from the chart, which must be a HistoryChart. It
		// returns 0 when the record is not CycleData, including when it is null, since instanceof
		// is false for null.
		HistoryData data = ((HistoryChart)this.canvas.getCanvas()).getHistoryData(
				offset);
		if (data instanceof CycleData) {
			return ((CycleData)data).getClosePrice();
		}		
		return 0.0F;
	}
	/**开盘价 */
	private float openPriceAt(int offset) {
		// Uses the same lookup and zero fallback as closePriceAt, but returns the open price.
		HistoryData data = ((HistoryChart)this.canvas.getCanvas()).getHistoryData(
				offset);
		if (data instanceof CycleData) {
			return ((CycleData)data).getOpenPrice();
		}		
		return 0.0F;
	}
	@Override
	protected BasicAnalyzeLine getLine() {
		// The center line is the line handed back to the base class.
		return this.centerLine;
	}
	@Override
	public void layout() {
		// Has all three lines and the label recompute their stored locations; mouseReleased calls
		// this after every edit.
		this.centerLine.calcOrigLocation();
		this.upperLine.calcOrigLocation();
		this.lowerLine.calcOrigLocation();
		this.textLabel.calcOrigLocation();
	}
	/**获取图标 */
	@Override
	public Icon getIcon() {
		// The shape supplies no icon.
		return null;
	}
	/**更新线和标签的位置 */
	@Override
	public void refreshLayout() {
		// Runs only when the shape is active, has been marked by markDirty, is fully placed and is
		// not in the middle of a drag.
		int labelX = 0;
		int labelY = 0;
		if (!isActive()) return;
		if (!(this.dirty || this.resizable)) return;
		if (this.shapeType == 4) {
			if (this.dragOrigin != null) {
				return;
			}
			Rectangle labelRect = this.textLabel.getBounds();
			// The label's horizontal distance from the upper line's start is captured before any
			// line changes.
			int xOff = (int)(this.upperLine.getP1().getX()-labelRect.x);
			this.centerLine.calcAwtLocation();
			Point2D sPoint = this.centerLine.getP1();
			Point2D ePoint = this.centerLine.getP2();
			int startOffset = ChartUtil.findIndex((int)sPoint.getX(), this.canvas, true);
			int endOffset = ChartUtil.findIndex((int)ePoint.getX(), this.canvas, true);		
			// When moved is set, both ends advance one bar index. The channel lines take the new x
			// values and keep their y values, and the label keeps its distance: with an upper
			// start x of 200 and a label x of 180, xOff is 20, so an upper start at 208 puts the
			// label at 188.
			if (this.moved) {
				//随k线移动
				startOffset++;
				endOffset++;
				int xs = ChartUtil.indexToX(startOffset, this.canvas);
				int xe = ChartUtil.indexToX(endOffset, this.canvas);				
				sPoint.setLocation(xs, sPoint.getY());
				ePoint.setLocation(xe, ePoint.getY());
				this.centerLine.setLine(sPoint, ePoint);
				this.upperLine.setLine(new Point((int)this.centerLine.getX1(),(int)this.upperLine.getY1()),
		    		    new Point((int)this.centerLine.getX2(),(int)this.upperLine.getY2()));
				this.lowerLine.setLine(new Point((int)this.centerLine.getX1(),(int)this.lowerLine.getY1()),
		    		    new Point((int)this.centerLine.getX2(),(int)this.lowerLine.getY2()));
				labelX = (int)this.upperLine.getP1().getX();
				labelY = labelRect.y;
				labelRect.x = labelX-xOff;	
				this.textLabel.setRect(labelRect);
				this.textLabel.calcLinkPostion();
				this.textLabel.calcOrigLocation();
				this.moved = false;
			} else {
				// Otherwise the ends are re-snapped to their bars' columns at the current scale,
				// and each channel line recomputes its screen location before taking the center
				// line's x values.
				int xs = ChartUtil.indexToX(startOffset, this.canvas);
				int xe = ChartUtil.indexToX(endOffset, this.canvas);				
				sPoint.setLocation(xs, sPoint.getY());
				ePoint.setLocation(xe, ePoint.getY());
				this.centerLine.setNewLine(sPoint, ePoint);
				this.upperLine.calcAwtLocation();
				this.upperLine.setNewLine(new Point((int)this.centerLine.getX1(),(int)this.upperLine.getY1()),
		    		    new Point((int)this.centerLine.getX2(),(int)this.upperLine.getY2()));
				this.lowerLine.calcAwtLocation();
				this.lowerLine.setNewLine(new Point((int)this.centerLine.getX1(),(int)this.lowerLine.getY1()),
						    		    new Point((int)this.centerLine.getX2(),(int)this.lowerLine.getY2()));
				this.textLabel.calcAwtLocation();
			}
			// Clearing both flags makes later calls return at once until markDirty runs again.
			this.dirty = false;
			this.resizable = false;
		}
	}
	/**计算直线延伸到画布边界的两个端点 */
	private void computeExtent(BasicAnalyzeLine line) {
		// A vertical line spans the full canvas height. Any other line is extended to x=0 and
		// x=width along its slope. For example, (10,20)-(20,40) has slope 2, giving y=20−2·10=0 at
		// the left edge and y=20−2·(10−100)=200 at width 100.
		Dimension ls = this.canvas.getCanvasSize();
		if (line.getX1() == line.getX2()) {
			this.extStartX = (int)line.getX1();
			this.extEndX = (int)line.getX1();
			this.extStartY = 0;
			this.extEndY = ls.height;
		} else {
			this.extStartX = 0;
			this.extEndX = ls.width;
	        this.extStartY = (int)((float)line.getY1() - (float)(line.getY1() - line.getY2())/
	        		(float)(line.getX1() - line.getX2())*(float)(line.getX1() - this.extStartX));
	        this.extEndY = (int)((float)line.getY1() - (float)(line.getY1() - line.getY2())/
	        		(float)(line.getX1() - line.getX2())*(float)(line.getX1() - this.extEndX));
		}
	}
	/**绘制线 */
	@Override
	public void paint(Graphics g) {
		if (!isActive()) return;
		Graphics2D graphics2D = (Graphics2D)g.create();
		try {
			// Handles are repositioned first so they are drawn at the line's current ends.
			updateBlocks();
			graphics2D.setColor(getColor());
			// computeExtent is called right before each line is drawn, because it overwrites the
			// shared ext fields.
			this.computeExtent(this.centerLine);
			graphics2D.setStroke(new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT, 
					BasicStroke.JOIN_MITER, 1.0F, this.dashArray, 1.0F));
			
			// The x1 > x2 test picks the leftmost endpoint, so the left dashed extension ends
			// there and the right one starts at the other end, without overlapping the solid
			// segment.
			if (this.shapeType != 1 && this.movable) {
				if (this.centerLine.x1 > this.centerLine.x2) {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.centerLine.x2, 
							(int)this.centerLine.y2);
					graphics2D.drawLine((int)this.centerLine.x1, (int)this.centerLine.y1, 
							this.extEndX, this.extEndY);
				} else {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.centerLine.x1, 
							(int)this.centerLine.y1);
					graphics2D.drawLine((int)this.centerLine.x2, (int)this.centerLine.y2, 
							this.extEndX, this.extEndY);				
				}
			}
			this.computeExtent(this.upperLine);
			if (this.shapeType != 1 && this.movable) {
				if (this.upperLine.x1 > this.upperLine.x2) {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.upperLine.x2, 
							(int)this.upperLine.y2);
					graphics2D.drawLine((int)this.upperLine.x1, (int)this.upperLine.y1, 
							this.extEndX, this.extEndY);
				} else {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.upperLine.x1, 
							(int)this.upperLine.y1);
					graphics2D.drawLine((int)this.upperLine.x2, (int)this.upperLine.y2, 
							this.extEndX, this.extEndY);				
				}
			}
			this.computeExtent(this.lowerLine);
			if (this.shapeType != 1 && this.movable) {
				if (this.lowerLine.x1 > this.lowerLine.x2) {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.lowerLine.x2, 
							(int)this.lowerLine.y2);
					graphics2D.drawLine((int)this.lowerLine.x1, (int)this.lowerLine.y1, 
							this.extEndX, this.extEndY);
				} else {
					graphics2D.drawLine(this.extStartX, this.extStartY, (int)this.lowerLine.x1, 
							(int)this.lowerLine.y1);
					graphics2D.drawLine((int)this.lowerLine.x2, (int)this.lowerLine.y2, 
							this.extEndX, this.extEndY);				
				}
			}
			// The segments between the fitted endpoints use a solid stroke.
			graphics2D.setStroke(new BasicStroke(getLineWidth()));
			if (this.shapeType != 1) {
				graphics2D.draw(centerLine);
				graphics2D.draw(upperLine);
				graphics2D.draw(lowerLine);
				if (isSelected()) {
					graphics2D.draw(startBlock);
					graphics2D.draw(endBlock);
				}
				this.textLabel.drawShape(graphics2D);
				// Dashed vertical lines span the full canvas height at the start and end columns
				// of the fitted range.
				graphics2D.setStroke(new BasicStroke(this.lineWidth, BasicStroke.CAP_BUTT, 
						BasicStroke.JOIN_MITER, 1.0F, this.dashArray, 1.0F));
				//pb, pe的竖线
				graphics2D.drawLine((int)this.centerLine.getX1(), 0, (int)this.centerLine.getX1(), 
						this.canvas.getCanvasSize().height);
				graphics2D.drawLine((int)this.centerLine.getX2(), 0, (int)this.centerLine.getX2(), 
						this.canvas.getCanvasSize().height);
			}
		} finally {
			// Disposing the copy from g.create keeps stroke and color changes out of the caller's
			// Graphics.
			graphics2D.dispose();
		}
	}
	/**设置重画标志 */
	@Override
	public void markDirty() {
		// Requests are ignored until the canvas reports ready.
		if (!this.canvas.isReady()) {
			return;
		}
		this.dirty = true;
		this.resizable = true;
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		// A release ends every gesture: it clears drag tracking, the hit part, label editing, the
		// sums and the reference bar, then stores the new locations through layout.
		this.dragPoint = null;
		this.dragOrigin = null;
		this.textLabel.mouseReleased(e);
		layout();
		this.operateBlock = null;
		this.baseLine = null;
		this.editable = false;
		sumYY = 0;
		sumXY = 0;
		sumXX = 0;
		sumY = 0;
		sumX = 0;
		lastPoint = null;		
		maxOffset = 0;
		this.lastOffset = 0;
	}
	@Override
	public void mouseDragged(MouseEvent e) {		
		if (!isActive()) {
			return;
		}
		// Drags act only on a placed, selected channel, according to the part mousePressed
		// recorded.
		if (this.shapeType == 4) {
			Point tempPoint = e.getPoint();
			this.dragPoint = tempPoint;
			if (this.dragOrigin == null) {
				this.dragOrigin = this.dragPoint;
			}
			Point sorgPoint = this.canvas.getCanvas().getLocation();
			Point corgPoint = this.canvas.getLocation();
			if (this.isSelected() && this.shapeType == 4) {
				if (this.operateBlock != null) {
					// Dragging the start handle snaps its x to the bar under the cursor, keeps the
					// current center line end, and refits; the y taken from the mouse is replaced
					// by the fit.
					if (this.operateBlock.equals(this.startBlock)) {
						//拖动的应当是起点
						int tempOffset = ChartUtil.findIndex(tempPoint.x-sorgPoint.x-corgPoint.x, this.canvas,
								true);
						this.startPoint.x = ChartUtil.indexToX(tempOffset, this.canvas);
						this.startPoint.y = tempPoint.y;
						this.endPoint = new Point((int)this.centerLine.getX2(), (int)this.centerLine.getY2());
						fitRegressionPoints(this.startPoint, this.endPoint);
					} else if (this.operateBlock.equals(this.endBlock)) {
						// Dragging the end handle keeps the fitted start and refits to the raw
						// cursor point, which fitRegression converts itself.
						this.startPoint.setLocation(this.centerLine.getX1(), this.centerLine.getY1());
			            this.endPoint = tempPoint;
			            fitRegression(this.startPoint, this.endPoint);
					}
				} else if (this.baseLine != null) {
					//按照鼠标移动的增值移动线
					moveLineBy(tempPoint);
					this.textLabel.mouseDragged(e);
				} else if (this.editable) {
					this.textLabel.mouseDragged(e);
				}
			}
			// The current point becomes the origin for the next drag event.
			this.dragOrigin = dragPoint;
		}
	}
	/**
	 * Shifts the whole range by the pixel distance between the bar under the cursor and
	 * lastOffset, then refits at the new position. For example, moving from bar 10 to bar 12 moves
	 * both ends by indexToX(12) − indexToX(10). lastOffset is then updated so the next drag is
	 * measured from here.
	 */
	private void moveLineBy(Point target) {
		Point sorgPoint = this.canvas.getCanvas().getLocation();
		Point corgPoint = this.canvas.getLocation();
		int offset = ChartUtil.findIndex(target.x-sorgPoint.x-corgPoint.x, this.canvas,
				true);
        int pbx = ChartUtil.indexToX(offset, this.canvas);
        int pex = ChartUtil.indexToX(this.lastOffset, this.canvas);
        this.startPoint.x = (int)(this.centerLine.getX1()+pbx-pex);
        this.endPoint.x = (int)(this.centerLine.getX2()+pbx-pex);
        fitRegressionPoints(startPoint, endPoint);
        this.lastPoint = target;
        this.lastOffset = ChartUtil.findIndex(this.lastPoint.x-sorgPoint.x-corgPoint.x, this.canvas,
				true);
	}
	@Override
	public void mouseMoved(MouseEvent e) {
		if (!isActive()) {
			return;
		}
		// While the end is still loose, each move refits from the fixed start to the cursor, so
		// the channel follows the mouse as a preview.
		if (this.shapeType == 2) {
			Point tempPoint = e.getPoint();			
			this.startPoint.setLocation(this.centerLine.getX1(), this.centerLine.getY1());
            this.endPoint = tempPoint;
            fitRegression(startPoint, endPoint);            
		}
	}
	/**
	 * Look-and-feel, color and key callbacks are empty; the shape reacts only to mouse events.
	 */
	@Override
	public void changeLookAndFeel(String s) {		
	}
	@Override
	public void updateClientColor() {		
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
	/**
	 * Centers each handle on its end of the center line, sized from the current line width.
	 */
	private void updateBlocks() {
		Point2D pBegin = this.centerLine.getP1();
		Point2D pEnd = this.centerLine.getP2();
		this.startBlock.setOperatorBlock(pBegin, getLineWidth());
		this.endBlock.setOperatorBlock(pEnd, getLineWidth());
	}
	@Override
	public boolean hitTest(Point point) {
		// While the end is being placed, every point counts as a hit so the shape keeps receiving
		// the mouse.
		if (this.shapeType == 2) {
			return true;
		}
		boolean inCenterLine = this.centerLine.contains(point);
		boolean inUpperLine = this.upperLine.contains(point);
		boolean inLowerLine = this.lowerLine.contains(point);
		boolean inStartBlock = this.startBlock.contains(point);
		boolean inEndBlock = this.endBlock.contains(point);
		boolean inLabel = this.textLabel.contains(point);
		// Otherwise a point hits when any of the three lines, either handle or the label contains
		// it.
		if (!inCenterLine && !inStartBlock && !inEndBlock && !inLabel && !inUpperLine &&
				!inLowerLine) {
			return false;
		}
		return true;
	}
	/**
	 * This shape reports a length of 0 and a null name; getLabel returns a fixed type label.
	 */
	@Override
	public float getLength() {
		return 0.f;
	}
	@Override
	public String getName() {
		return null;
	}
	@Override
	public String getLabel() {
		return "RegressionLine";
	}
}
