/*
 * Draws an interactive Fibonacci extension on a candlestick chart canvas: a base line, a parallel
 * reference line, and four level lines at 1.618, 2.0, 2.618 and 3.618 times the reference line's
 * distance from the base. Mouse presses advance shapeType from 1 to 2 to 4, and between clicks
 * mouseMoved rubber-bands first the base end and then the reference line. In state 4 a press picks
 * a label, handle or line, and mouseDragged then moves it. Once the reference line exists, each
 * change to baseLine2 or level100Line is followed by updateFibLevels, which rebuilds the four
 * level lines from those two. Event points are made canvas-local by subtracting the canvas and
 * panel offsets, and many x values are snapped to bar centers; paint redraws from the fields and
 * refreshLayout re-snaps after the canvas changes.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.Icon;

/**
 * shapeType is 1 before the first click, 2 while the base line and the reference line are being
 * placed, and 4 once construction is complete. In state 4 presses select something to edit. The
 * four level lines are not placed by the user: updateFibLevels recomputes them from baseLine2 and
 * level100Line after every change to those two.
 */
public class FibonacciLine extends LinearShape {
	// 1.起始量和终止量所在的指标线。
	private BasicAnalyzeLine		baseLine2;
	// 2.0%辅助点所在的辅助线。
	private BasicAnalyzeLine        level100Line;
	// 3.0%辅助点平移后的1.618回撤线
	private BasicAnalyzeLine		level1618Line;
	// 4.0%辅助点平移后的2.00回撤线
	private BasicAnalyzeLine		level200Line;
	// 5.0%辅助点平移后的2.618回撤线
	private BasicAnalyzeLine		level2618Line;
	// 6.0%辅助点平移后的3.618回撤线
	private BasicAnalyzeLine		level3618Line;
	
	private Point dragStartPoint;//拖动的起始点,是相对Canvas而言的,因为不管放在哪个容器中,最后都要绘制在Canvas中.
	/**
	 * Canvas-local position of the latest drag event. At the end of each mouseDragged it becomes
	 * dragStartPoint, so each computed delta covers only one event.
	 */
	private Point dragCurrentPoint; 
	// 用于线段微量调整的操作块
    private OperateBlock         startHandle;
	/**
	 * Tracks baseLine2's end point; updateHandles moves it there on every paint.
	 */
	private OperateBlock         endHandle;
	/**
	 * Tracks level100Line's first point; dragging it moves the reference line through the mouse
	 * while keeping it parallel to the base line.
	 */
	private OperateBlock         refHandle;
	
	// 0%辅助点到指标线的距离。
	private double				 baseDistance;
	
	/**
	 * Besides drawing the labels, this font's height sets the minimum gap between neighbouring
	 * lines below which paint skips a label.
	 */
	protected Font labelFont = new Font("Tahoma", Font.PLAIN, 12);
	/**
	 * These strings are drawn at the first point of a level line by drawLevelLabel, rotated to
	 * match the base line.
	 */
	private String label618 = "61.8%";
	private String label100 = "100.0% :";
	private String label1618 = "161.8% :";
	private String label2618 = "261.8%   :";
	
	/**
	 * 3 px drawn, 5 px skipped; paint uses it only for the dashed extensions out to the canvas
	 * edges.
	 */
	protected float[] dashPattern = new float[]{3f,5f};
	
	//延长线在画布边缘的端点:
	private int extStartX;
	/**
	 * Shared scratch values: computeExtension overwrites all four for one line, and paint must use
	 * them before the next call replaces them.
	 */
	private int extStartY;
	private int extEndX;
	private int extEndY;
	
	private boolean basePlaced = false;		// 起始量是否已确认。
	private boolean levelsShown = false;	// 是否已开始布置回撤线。
	private boolean basePointFixed = false; // 确认终止量是否已被放置。
	private boolean refPointFixed = false;	// 确认0%辅助点是否已被放置。
	private boolean labelsExtended = false;// 是否绘制最后一条回撤线的标签.
	
	/**
	 * Slope in screen coordinates, where y grows downward; paint recomputes it and slopeAngle on
	 * every call and uses the angle to rotate labels.
	 */
	private double slope;
	private double slopeAngle;
	
	/**
	 * The shape owns six lines and three handles, created once here and reshaped in place
	 * afterwards, so the fields are never null.
	 */
	public  FibonacciLine() {
		baseLine2      = new BasicAnalyzeLine(this);
	    level100Line   = new BasicAnalyzeLine(this);
	    level1618Line  = new BasicAnalyzeLine(this);
	    level200Line   = new BasicAnalyzeLine(this);
	    level2618Line  = new BasicAnalyzeLine(this);
	    level3618Line  = new BasicAnalyzeLine(this);
	    
	    startHandle    = new OperateBlock(this);
	    endHandle      = new OperateBlock(this);
	    refHandle      = new OperateBlock(this);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (!isActive()) {
			return;
		}
		// A press ends any earlier drag; refreshLayout skips re-snapping while dragStartPoint is
		// non-null.
		dragCurrentPoint = null;
	    dragStartPoint   = null;		
		Point cl = e.getPoint();
		lastPoint = cl;
        Point p = new Point();
        Point panelOffset = canvas.getCanvas().getLocation();
        Point clientOffset = canvas.getLocation();
        // Bar index under the press; shiftLineAt measures whole-shape horizontal movement in bars
        // from this index.
        lastOffset = ChartUtil.findIndex(lastPoint.x - panelOffset.x - clientOffset.x, canvas, true);// 获取鼠标点击X对应的时间刻度点.
		if (e.getButton() == MouseEvent.BUTTON1) {
            // First click: the base start is snapped to the nearest bar center, and y becomes
            // canvas-local.
            if (shapeType == 1) {
                shapeType = 2;
                // 第一次单击鼠标,确认起始量.
                basePlaced    = true;
                // 鼠标所点击X坐标,对应的最靠近蜡烛图上该时间点坐标(K线的中心线位置)
                p.x = ChartUtil.indexToX(ChartUtil.findIndex(cl.x - panelOffset.x - clientOffset.x, canvas, true), canvas);
                p.y = cl.y - (clientOffset.y + panelOffset.y);
                // The base line collapses to a single point until mouseMoved stretches it or the
                // second click fixes the end.
                baseLine2.setLine(p, p);
            }
            else if (shapeType == 2 && !basePointFixed) {
            	// 第二次单击鼠标,确认终止量,画一条线.
            	basePointFixed = true;
            	Point p1 = new Point();
            	// The second click keeps the start and fixes the end, with its x snapped to a bar
            	// center.
            	Point2D point = baseLine2.getP1();
            	p1.y = cl.y - clientOffset.y - panelOffset.y;
            	p1.x = ChartUtil.indexToX(ChartUtil.findIndex(cl.x - panelOffset.x - clientOffset.x, canvas, true), canvas);
            	baseLine2.setLine(point, p1);
            }
            else if (shapeType == 2 && !refPointFixed) {
            	// 第三次单击鼠标时，确定0%辅助点。也即第一个回撤的比率点。
            	refPointFixed = true;
            	labelsExtended = true;
            	// Moving to state 4 ends construction: later presses select things instead of
            	// placing points.
            	shapeType = 4;	
                // initRefLines is given the raw event point and makes it canvas-local itself.
                initRefLines(cl);
                
                // The text label goes 40 px above the base end, or 40 px below if that would leave
                // the canvas. Example: an end at y=25 gives -15, so y becomes 65.
                int y = (int) (baseLine2.getP2().getY() - 40);
                if (y < 0) {
                    y = (int) (baseLine2.getP2().getY() + 40);
                }
                Point point;
                point = new Point((int) (baseLine2.getP1().getX() + baseLine2.getP2().getX()) / 2, y);
                textLabel.initPosition(point);
            }
            else if(shapeType == 4) {
            	setSelected(true);
            	// From here cl is canvas-local. lastPoint refers to the same Point object, so it
            	// changes as well.
            	cl.x -= clientOffset.x + panelOffset.x;
                cl.y -= clientOffset.y + panelOffset.y;
            	boolean isContainBaseLine = baseLine2.contains(cl);
            	boolean isContainLevel100Line = level100Line.contains(cl);
            	boolean isContainLevel1618Line = level1618Line.contains(cl);
            	boolean isContainLevel200Line = level200Line.contains(cl);
            	boolean isContainLevel2618Line = level2618Line.contains(cl);
            	boolean isContainLevel3618Line = level3618Line.contains(cl);
               // 看鼠标点击到哪个Block上（有机会三个Block能同时点击到），优先处理有文字的Block。
	            boolean isStartHandleContainPoint = startHandle.contains(cl);
	            boolean isEndHandleContainPoint = endHandle.contains(cl);
	            boolean isRefHandleContainPoint = refHandle.contains(cl);
	            // Targets are tested in a fixed priority order (label, then start, end and
	            // reference handles, then each line), and only the first match is taken. This
	            // resolves overlaps such as a handle lying on its own line.
	            if (textLabel.contains(cl)) {
	                editable = true;
	            }
	            else if (isStartHandleContainPoint) {
	                operateBlock = startHandle;
	            }
	            else if (isEndHandleContainPoint) {
	                operateBlock = endHandle;
	            }
	            else if (isRefHandleContainPoint) {
	                operateBlock = refHandle;
	            }
	            else if (isContainBaseLine) {
	                baseLine = baseLine2;
	            }
	            else if (isContainLevel100Line) {
	                baseLine = level100Line;
	            }
	            else if (isContainLevel1618Line) {
	                baseLine = level1618Line;
	            }
	            else if (isContainLevel200Line) {
	                baseLine = level200Line;
	            }
	            else if(isContainLevel2618Line){
	            	baseLine = level2618Line;
	            }
	            else if(isContainLevel3618Line){
	            	baseLine = level3618Line;
	            }
            }
        }
        else if(shapeType == 4){
        	setSelected(true);
        }
		
	}
	
    /**
     * 根据鼠标位置布置0%辅助线及所有的回撤线。
     * @param p  鼠标所在的位置
     */
    private void initRefLines(Point p) {
        Point panelOffset = canvas.getCanvas().getLocation();
        Point clientOffset = canvas.getLocation();
        Point cl = new Point();
        // Converts the raw event point to canvas-local before measuring.
        cl.x = p.x - clientOffset.x - panelOffset.x;
        cl.y = p.y - clientOffset.y - panelOffset.y;
        //通过鼠标点定位在垂直领域的距离
        baseDistance = ChartUtil.signedDistanceToLine(cl, baseLine2);
        // Places the reference line parallel to the base at that distance, then derives every
        // level from it.
        setOffsetLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), baseDistance, level100Line);
        updateFibLevels(true);
    }
    
    // 按0%辅助线到指标线的距离,重新布置各条回撤线
    private void updateFibLevels(boolean isPreProcessor) {
    	// The distance is measured again from the reference line's current start rather than taken
    	// from baseDistance. This way it reflects snapping, handle drags and whole-shape moves.
    	double distance = ChartUtil.signedDistanceToLine(new Point((int) level100Line.getX1(), (int) level100Line.getY1()), baseLine2);
    	// This covers exactly the cases where intersectLevelLine leaves at its x1==x3 or x2==x4
    	// check. Each level line is therefore written by only one of the two methods, unless the
    	// other early returns also apply.
    	if (level100Line.getX1() == baseLine2.getX1() || level100Line.getX2() == baseLine2.getX2()) {
    		setParallelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), distance * 1.618, level1618Line, isPreProcessor);
    		setParallelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), distance * 2.0, level200Line, isPreProcessor);
    		setParallelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), distance * 2.618, level2618Line, isPreProcessor);
    		setParallelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), distance * 3.618, level3618Line, isPreProcessor);
    	}
    	// Each level line's end points lie on the lines joining base start to reference start and
    	// base end to reference end. Example: base (0,0)-(100,0), reference (10,20)-(110,20), and
    	// an offset whose shifted line lies at y=32.36 give level ends (16,32) and (116,32).
    	intersectLevelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(),
    			level100Line.getX1(), level100Line.getY1(), level100Line.getX2(), level100Line.getY2(),
    			distance * 1.618, level1618Line, isPreProcessor);
    	intersectLevelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(),
    			level100Line.getX1(), level100Line.getY1(), level100Line.getX2(), level100Line.getY2(),
    			distance * 2.0, level200Line, isPreProcessor);
    	intersectLevelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(),
    			level100Line.getX1(), level100Line.getY1(), level100Line.getX2(), level100Line.getY2(),
    			distance * 2.618, level2618Line, isPreProcessor);
    	intersectLevelLine(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(),
    			level100Line.getX1(), level100Line.getY1(), level100Line.getX2(), level100Line.getY2(),
    			distance * 3.618, level3618Line, isPreProcessor);
    }
    
    /**
     * 将(x1,y1)-(x2,y2)沿垂直方向平移offset后的平行线写入line,端点X对齐到K线位置
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @param offset
     * @param line
     */
    public void setOffsetLine(double x1, double y1, double x2, double y2, double offset, BasicAnalyzeLine line) {
    	// A zero-length source line has no direction, so the target line is left unchanged.
    	if(x1 == x2 && y1 == y2) return;
    	// Negating the arctangent of the screen slope turns (sin, cos) into a unit normal of the
    	// line. For a vertical line the slope is infinite, atan gives ±π/2, and the shift becomes
    	// purely horizontal.
    	double angle = -Math.atan((y2 - y1)/(x2 - x1));
    	
    	double cos = Math.cos(angle);
    	double sin = Math.sin(angle);
    	
    	// Example: a horizontal line has angle 0, sin 0 and cos 1, so offset 20 moves both ends 20
    	// px down. A slope of 1 moves them by (-14.1, 14.1).
    	double x1r =  x1 + sin * offset;
    	double y1r =  y1 + cos * offset;
    	double x2r =  x2 + sin * offset;
    	double y2r =  y2 + cos * offset;
    	//对齐到K线位置
   	 	int newX1 = ChartUtil.indexToX(ChartUtil.findIndex((int) x1r, canvas, true), canvas);
        int newX2 = ChartUtil.indexToX(ChartUtil.findIndex((int) x2r, canvas, true), canvas);
       line.setLine(new Point(newX1, (int)y1r), new Point(newX2, (int)y2r));
    }
    
    /**
     * 使line经过点p并与(x1,y1)-(x2,y2)平行。
     * @param p
     */
    public void setLineThroughPoint(double x1, double y1, double x2, double y2, BasicAnalyzeLine line, Point p) {
    	if(x1 == x2 && y1 == y2) return;
      	// The result starts at p and ends at p plus the base vector (x2-x1, y2-y1), so it runs
      	// parallel to the base and has the same length before snapping.
      	int x1r = (int) p.getX();
    	int y1r = (int) p.getY();
    	int x2r = (int) (x1r + x2 - x1);
    	double y2r = y1r + y2 - y1;
    	//对齐到K线位置
   	 	int newX1 = ChartUtil.indexToX(ChartUtil.findIndex(x1r, canvas, true), canvas);
        int newX2 = ChartUtil.indexToX(ChartUtil.findIndex(x2r, canvas, true), canvas);
       line.setLine(new Point(newX1, y1r), new Point(newX2, (int)y2r));
    }
    
    //轴上的线移动后调整终点
    public void adjustLineEnd(double x1, double y1, double x2, double y2, BasicAnalyzeLine line) {
    	if(x1 == x2 && y1 == y2) return;
    	// Keeps the line's current start and only rebuilds the end as start plus the base vector.
    	// This restores parallelism after a base handle drag without moving the reference handle.
    	int x1r = (int) line.getX1();
    	int y1r = (int) line.getY1();
    	int x2r = (int) (x1r + x2 - x1);
    	double y2r = y1r + y2 - y1;
    	 //对齐到K线位置
    	int newX2 = ChartUtil.indexToX(ChartUtil.findIndex(x2r, canvas, true), canvas);
    	line.setLine(new Point(x1r, y1r), new Point(newX2, (int)y2r));
    }
    
    //安标准比例重新设置横线的坐标
    public void intersectLevelLine(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4, double offset, BasicAnalyzeLine line, boolean isPreProcessor) {
    	//两个参考点重合是跳过该步骤
    	if(x1 == x2 && y1 == y2) return;
    	// These two x-equality checks guard the divisions by (x3 - x1) and (x4 - x2) in the y
    	// formulas below.
    	if(x1 == x3) return;//若两点x1和x3重合,除数为0,退出计算
    	if(x2 == x4) return;
    	// The cross product is near zero when the reference start lies on the base line. The
    	// connecting line then lies on the base line itself and cannot cross a parallel line at a
    	// distinct point.
    	if(Math.abs((y3 - y1) * (x2 - x1) - (y2 - y1) * (x3 - x1)) <= 0.00001) return;//3点在一条直线上,横线不存在,退出计算
    	double angle = -Math.atan((y2 - y1)/(x2 - x1));
    	
    	double cos = Math.cos(angle);
    	double sin = Math.sin(angle);
    	//offset后的新的直线坐标
    	double x1r =  x1 + sin * offset;
    	double y1r =  y1 + cos * offset;
    	double x2r =  x2 + sin * offset;
    	double y2r =  y2 + cos * offset;
		// 偏移后的直线分别与(x1,y1)-(x3,y3)和(x2,y2)-(x4,y4)所在直线的交点
		double xz2 = ((y3 - y1r) * (x3 - x1) * (x1r - x2r) + (x3 - x1) * (y1r - y2r) * x1r 
				- (x1r - x2r) * (y3 - y1) * x3) /
				((y1r - y2r) * (x3 - x1) - (y3 - y1) * (x1r - x2r));
		double yz2 =  (y3 - y1) * (xz2 - x3)/(x3 - x1) + y3;

		// The same construction for the end side, using the line through (x2,y2) and (x4,y4).
		double xz3 = ((y4 - y1r) * (x4 - x2) * (x1r - x2r) + (x4 - x2) * (y1r - y2r) * x1r 
				- (x1r - x2r) * (y4 - y2) * x4) /
				((y1r - y2r) * (x4 - x2) - (y4 - y2) * (x1r - x2r));
		double yz3 =  (y4 - y2) * (xz3 - x4)/(x4 - x2) + y4;	
		
        // Every interactive caller passes true. Only the settled branch of refreshLayout passes
        // false to use setNewLine.
        if (isPreProcessor) {
			line.setLine(new Point((int)xz2, (int)yz2), new Point((int)xz3, (int)yz3));
		} else {
			line.setNewLine(new Point((int)xz2, (int)yz2), new Point((int)xz3, (int)yz3));
		}
			
    }
    
    public void setParallelLine(double x1, double y1, double x2, double y2, double offset, BasicAnalyzeLine line, boolean isPreProcessor){
    	if(x1 == x2 && y1 == y2) return;
    	// Shifts straight up or down instead of along the normal, keeping both x values. A
    	// vertical shift of offset/cos gives a perpendicular distance of offset. Example: slope 1
    	// gives cos ≈ 0.707, so offset 10 becomes a y shift of about 14.1.
    	double angle = -Math.atan((y2 - y1)/(x2 - x1));
    	double cos = Math.cos(angle);
    	int newX1 = (int) x1;
    	int newY1 = (int) (y1 + offset/cos);
   	 	int newX2 = (int) x2;
        int newY2 = (int) (y2 + offset/cos); 
        if (isPreProcessor) {
			line.setLine(new Point(newX1, newY1), new Point(newX2, newY2));
		} else {
			line.setNewLine(new Point(newX1, newY1), new Point(newX2, newY2));
		}
        
    }

    private void computeExtension(BasicAnalyzeLine shape){
    	Dimension dim = canvas.getCanvasSize();
		// A vertical line is extended from the top (y 0) to the bottom (canvas height).
		if(shape.getX1() == shape.getX2()){
			extStartX = (int)shape.getX1();
			extEndX = (int)shape.getX1();
			extStartY = 0;
			extEndY = dim.height;
		}else{
			extStartX = 0;
			extEndX = dim.width;
			// Otherwise the line equation gives y at x=0 and at the canvas width, in float.
			// Example: a line through (100,50) and (200,100) on an 800 px canvas gives (0,0) and
			// (800,400).
			extStartY = (int) ((float)shape.getY1() - ((float)(shape.getY1() - shape.getY2())/(float)(shape.getX1() - shape.getX2())*(float)(shape.getX1() - extStartX)));
			extEndY = (int) ((float)shape.getY1() - ((float)(shape.getY1() - shape.getY2())/(float)(shape.getX1() - shape.getX2())*(float)(shape.getX1() - extEndX)));
		}
	}
	@Override
	public void paint(Graphics g) {
		if (!isActive()) return;
	    // Drawing works on a copy of the graphics context, disposed in the finally block, so
	    // strokes, fonts and transforms set here do not leak to other shapes.
	    Graphics2D g2 = (Graphics2D) g.create();
	    try {
	        // Handles are moved onto the current end points before drawing and before any hit test
	        // that depends on them.
	        updateHandles();
	        g2.setColor(getColor());
	        //绘制斐波那契画线法
	        computeExtension(baseLine2);
	        // This dashed stroke is only
	        // for the edge extensions and is replaced by a solid one before the lines themselves
	        // are drawn.
	        g2.setStroke(new BasicStroke(getLineWidth(), BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER, 1.0f, dashPattern, 1.0f));
	        
	        // The dashed pieces go from the left edge to whichever end point has the smaller x,
	        // and from the right edge to the other end. This way they never overdraw the solid
	        // segment.
	        if (shapeType != 1 && basePlaced && movable) {//指标线的延长线绘制
	        	 if(baseLine2.x1 > baseLine2.x2){
		 	        	 g2.drawLine(extStartX, extStartY, (int)baseLine2.x2, (int)baseLine2.y2);
		 	 	         g2.drawLine(extEndX, extEndY, (int)baseLine2.x1, (int)baseLine2.y1);	 
		             }
		             else{
		            	 g2.drawLine(extStartX, extStartY,(int)baseLine2.x1, (int)baseLine2.y1);
		 	             g2.drawLine(extEndX, extEndY, (int)baseLine2.x2, (int)baseLine2.y2);	
		             }
	        }
	        
	     
	        // The reference line and each level line are extended the same way, but only after
	        // levelsShown is set by mouseMoved.
	        computeExtension(level100Line);
	        if(shapeType != 1 && levelsShown && movable){
		         if(level100Line.x1 > level100Line.x2){
		        	 g2.drawLine(extStartX, extStartY, (int)level100Line.x2, (int)level100Line.y2);
		 	         g2.drawLine(extEndX, extEndY, (int)level100Line.x1, (int)level100Line.y1);	 
	             }
	             else{
	            	 g2.drawLine(extStartX, extStartY, (int)level100Line.x1, (int)level100Line.y1);
		 	         g2.drawLine(extEndX, extEndY, (int)level100Line.x2, (int)level100Line.y2);	
	             }
	        }
	        computeExtension(level1618Line);
	        if(shapeType != 1 && levelsShown && movable){
		         if(level1618Line.x1 > level1618Line.x2){
		        	 g2.drawLine(extStartX, extStartY, (int)level1618Line.x2, (int)level1618Line.y2);
		 	         g2.drawLine(extEndX, extEndY, (int)level1618Line.x1, (int)level1618Line.y1);	 
	             }
	             else{
	            	 g2.drawLine(extStartX, extStartY, (int)level1618Line.x1, (int)level1618Line.y1);
		 	         g2.drawLine(extEndX, extEndY, (int)level1618Line.x2, (int)level1618Line.y2);	
	             }
	         }
	        
	        computeExtension(level200Line);
			if(shapeType != 1 && levelsShown && movable){
		         if(level200Line.x1 > level200Line.x2){
		        	 g2.drawLine(extStartX, extStartY, (int)level200Line.x2, (int)level200Line.y2);
		 	         g2.drawLine(extEndX, extEndY, (int)level200Line.x1, (int)level200Line.y1);	 
	             }
	             else{
	            	 g2.drawLine(extStartX, extStartY, (int)level200Line.x1, (int)level200Line.y1);
		 	         g2.drawLine(extEndX, extEndY, (int)level200Line.x2, (int)level200Line.y2);	
	             }
	        }
	        
	        computeExtension(level2618Line);
			if(shapeType != 1 && levelsShown && movable){
		         if(level2618Line.x1 > level2618Line.x2){
		        	 g2.drawLine(extStartX, extStartY, (int)level2618Line.x2, (int)level2618Line.y2);
		 	         g2.drawLine(extEndX, extEndY, (int)level2618Line.x1, (int)level2618Line.y1);	 
	             }
	             else{
	            	 g2.drawLine(extStartX, extStartY, (int)level2618Line.x1, (int)level2618Line.y1);
		 	         g2.drawLine(extEndX, extEndY, (int)level2618Line.x2, (int)level2618Line.y2);	
	             }
	        }
	        
	        computeExtension(level3618Line);
			if(shapeType != 1 && levelsShown && movable){
		         if(level3618Line.x1 > level3618Line.x2){
		        	 g2.drawLine(extStartX, extStartY, (int)level3618Line.x2, (int)level3618Line.y2);
		 	         g2.drawLine(extEndX, extEndY, (int)level3618Line.x1, (int)level3618Line.y1);	 
	             }
	             else{
	            	 g2.drawLine(extStartX, extStartY, (int)level3618Line.x1, (int)level3618Line.y1);
		 	         g2.drawLine(extEndX, extEndY, (int)level3618Line.x2, (int)level3618Line.y2);	
	             }
	        }
	        
	        // Solid stroke for the lines themselves.
	        g2.setStroke(new BasicStroke(getLineWidth()));
	    	if (baseLine2 != null && (shapeType != 1)) {
	            g2.draw(baseLine2);
	        }
	        if (level100Line != null&& (shapeType != 1)) {
	            g2.draw(level100Line);
	            g2.draw(level1618Line);
	            g2.draw(level200Line);
	            g2.draw(level2618Line);
	            g2.draw(level3618Line);
	            // 指标线不垂直时,标签按其斜率旋转
	            if(baseLine2.getX1() != baseLine2.getX2()){
		           slope = (baseLine2.getY1() - baseLine2.getY2()) / (baseLine2.getX1() - baseLine2.getX2());
		           slopeAngle = Math.atan(slope);
		           
		           g2.setFont(labelFont);
		            // Which neighbour each gap is measured against depends on which side of the
		            // base the reference line lies, judged by the sign of its distance.
		            if(ChartUtil.signedDistanceToLine(new Point((int)level100Line.getX1(), (int)level100Line.getY1()), baseLine2)>0){
						 // A label is drawn only when the gap to the neighbouring line exceeds
						 // half the font height plus 3. Example: a height of 15 gives 15/2 = 7 in
						 // int arithmetic, so the threshold is 10 px.
						 if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level1618Line.getX1(),(int) level1618Line.getY1()), level100Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
							 drawLevelLabel(g2, level1618Line, slopeAngle, label618);
						 }
						 if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level200Line.getX1(),(int) level200Line.getY1()), level1618Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
	                            drawLevelLabel(g2, level200Line, slopeAngle, label100);
	                     }
	                    if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level2618Line.getX1(),(int) level2618Line.getY1()), level200Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
	                            drawLevelLabel(g2, level2618Line, slopeAngle, label1618);
	                    }
	                      if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level3618Line.getX1(),(int) level3618Line.getY1()), level2618Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
	                            drawLevelLabel(g2, level3618Line, slopeAngle, label2618);
	                    }
	                }else{
							if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level200Line.getX1(),(int) level200Line.getY1()), level1618Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
								 drawLevelLabel(g2, level1618Line, slopeAngle, label618);
							}
		                     if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level2618Line.getX1(), (int)level2618Line.getY1()), level200Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
		                            drawLevelLabel(g2, level200Line, slopeAngle, label100);
		                    }
							if (Math.abs(ChartUtil.signedDistanceToLine(new Point((int)level3618Line.getX1(), (int)level3618Line.getY1()), level2618Line)) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 3)) {
		                            drawLevelLabel(g2, level2618Line, slopeAngle, label1618);
		                    }
							if(labelsExtended){
								drawLevelLabel(g2, level3618Line, slopeAngle, label2618);
							}
	                }
	            }else{ //指标线垂直时有两种情况
	            	// For a vertical base line, labels are turned a quarter turn and the gap
	            	// becomes the x difference between neighbouring lines, with a threshold of
	            	// half the font height plus 2.
	            	if(baseLine2.getX1() < level100Line.getX1()){//0%辅助线在指标线右侧
	            		if (Math.abs(level1618Line.getX1() - level200Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 +2)) {
								 drawLevelLabel(g2, level1618Line, Math.PI / 2, label618);
						 }
						 if (Math.abs(level2618Line.getX1() - level200Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 +2)) {
	                            drawLevelLabel(g2, level200Line, Math.PI / 2, label100);
	                     }
	                    if (Math.abs(level3618Line.getX1() - level2618Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 +2)) {
	                            drawLevelLabel(g2, level2618Line, Math.PI / 2, label1618);
	                    }
	                    if(labelsExtended){
							drawLevelLabel(g2, level3618Line, Math.PI / 2, label2618);
						}
	            	}else{//0%辅助线在指标线左侧或重合,主要区别是放置label的位置不一样
	            		if (Math.abs(level1618Line.getX1() - level100Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 2)) {
	            			drawLevelLabel(g2, level1618Line, Math.PI / 2, label618);
	            		}
	                    if (Math.abs(level1618Line.getX1() - level200Line.getX1())> (g2.getFontMetrics(labelFont).getHeight() / 2 +2)) {
	                        drawLevelLabel(g2, level200Line, Math.PI / 2, label100);
	                    }
	                    if (Math.abs(level200Line.getX1() - level2618Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 2)) {
	                        drawLevelLabel(g2, level2618Line, Math.PI / 2, label1618);
	                    }
	                    if (Math.abs(level3618Line.getX1() - level2618Line.getX1()) > (g2.getFontMetrics(labelFont).getHeight() / 2 + 2)) {
	                        drawLevelLabel(g2, level3618Line, Math.PI / 2, label2618);
	                    }
	            	}
	            }
			 }
	    	
	        g2.setStroke(new BasicStroke(lineWidth));
	        // Base handles appear only on a selected shape whose base end is fixed, and the
	        // reference handle only once the reference line is fixed.
	        if (isSelected() && basePointFixed) {
	            g2.draw(startHandle);
	            g2.draw(endHandle);
	        }
	        if (isSelected() && refPointFixed) {
	            g2.draw(refHandle);
	        }
	        textLabel.drawShape(g2);
	    } finally {
	        g2.dispose();
	    }

	}
	
	private void drawLevelLabel(Graphics2D g2, BasicAnalyzeLine line, double angle, String text) {
	     // The translate and rotate are undone in reverse order with the same int-truncated
	     // values, so the transform returns exactly to its earlier state for the next label.
	     g2.translate((int)line.getX1(), (int)line.getY1());
	     g2.rotate(angle);
	     g2.drawString(text, 0, 0);
	     g2.rotate(-angle);
	     g2.translate(-(int)line.getX1(), -(int)line.getY1());
	}
	
	private void updateHandles() {
	    Point2D start = baseLine2.getP1();
	    Point2D end = baseLine2.getP2();
	    startHandle.setOperatorBlock(start, getLineWidth());
	    endHandle.setOperatorBlock(end, getLineWidth());
	    Point2D ref = level100Line.getP1();
	    refHandle.setOperatorBlock(ref, getLineWidth());
	}

	@Override
	public boolean hitTest(Point p) {
		 // While the base and reference points are being placed, every point counts as a hit.
		 if (shapeType == 2) {
		        return true;
		 }
		 // Otherwise any line, any handle or the text label counts; the handles are only current
		 // as of the last paint.
		 boolean isContainBaseLine2 = baseLine2.contains(p);
		 boolean isContainLevel100Line = level100Line.contains(p);
		 boolean isContainLevel1618Line = level1618Line.contains(p);
		 boolean isContainLevel200Line = level200Line.contains(p);
		 boolean isContainLevel2618Line = level2618Line.contains(p);
		 boolean isContainLevel3618Line = level3618Line.contains(p);
		 boolean isStartHandleContainPoint = startHandle.contains(p);
		 boolean isEndHandleContainPoint = endHandle.contains(p);
		 boolean isRefHandleContainPoint = refHandle.contains(p);
		 boolean isContainLabel = textLabel.contains(p);
			return isContainBaseLine2 || isContainLevel100Line || isContainLevel1618Line 
			 || isContainLevel200Line || isContainLevel2618Line || isContainLevel3618Line 
			 || isStartHandleContainPoint || isEndHandleContainPoint || isRefHandleContainPoint
			 	 || isContainLabel;
	}

	@Override
	protected BasicAnalyzeLine getLine() {
		// The base line is the line this shape reports as its main line.
		return baseLine2;
	}

	@Override
	public void layout() {
		// Calls calcOrigLocation on each line and the label. mouseReleased and mouseExited both
		// invoke this same sequence.
		baseLine2.calcOrigLocation();
		level100Line.calcOrigLocation();
		level1618Line.calcOrigLocation();
		level200Line.calcOrigLocation();
		level2618Line.calcOrigLocation();
		level3618Line.calcOrigLocation();
		textLabel.calcOrigLocation();
		
	}

	@Override
	public Icon getIcon() {
		// No icon is supplied for this shape.
		return null;
	}

	@Override
	public void refreshLayout() {
		// Bar indices of the base and reference end points. The Level3 and Level4 pairs are
		// declared but not assigned in this method.
		int startPointLevel  = 0;
    	int endPointLevel    = 0;
    	int startPointLevel2 = 0;
    	int endPointLevel2   = 0;
    	int startPointLevel3 = 0;
    	int endPointLevel3   = 0;
    	int startPointLevel4 = 0;
    	int endPointLevel4   = 0;
		
		if (isActive() && (dirty || resizable)) {
            if (shapeType == 4) {
            	// A non-null dragStartPoint means a drag is still in progress; mouseReleased
            	// clears it, and re-snapping waits until then.
            	if(dragStartPoint != null){
	    			return;//还在拖动中
	    		}
            	int startPointX;
            	Rectangle labelRect = textLabel.getBounds();
            	// Records the label's horizontal offset from the base start before the lines move.
            	// Example: base start x 120 and label x 100 give 20, so a base start moved to 130
            	// puts the label at 110.
            	startPointX = (int) (baseLine2.getP1().getX() - labelRect.x);
            	
                baseLine2.calcAwtLocation();
                level100Line.calcAwtLocation();

                Point2D op1 = baseLine2.getP1();
    	        Point2D op2 = baseLine2.getP2();
    	        // Reads the bar index under each end point after calcAwtLocation has recomputed
    	        // the positions.
    	        startPointLevel = ChartUtil.findIndex((int)op1.getX(), canvas, true);
    	        endPointLevel = ChartUtil.findIndex((int)op2.getX(), canvas, true);
                
                Point2D rp1 = level100Line.getP1();
    	        Point2D rp2 = level100Line.getP2();
    	        startPointLevel2 = ChartUtil.findIndex((int)rp1.getX(), canvas, true);
    	        endPointLevel2 = ChartUtil.findIndex((int)rp2.getX(), canvas, true);
				
				if(moved){
    	        // When moved is set, every end point advances by exactly one bar. The levels and
    	        // label are then rebuilt with setLine, and moved is cleared so the step happens
    	        // once.
    	        startPointLevel++;
    	        endPointLevel++;
    	            int x = ChartUtil.indexToX(startPointLevel, canvas);
    	            int x2 = ChartUtil.indexToX(endPointLevel,canvas);
    	             op1.setLocation(x, op1.getY());
    	             op2.setLocation(x2, op2.getY());
    	          baseLine2.setLine(op1, op2);
    	            startPointLevel2++;
    	            endPointLevel2++;
    	            int x3 = ChartUtil.indexToX(startPointLevel2, canvas);
    	            int x4 = ChartUtil.indexToX(endPointLevel2,canvas);
					rp1.setLocation(x3, rp1.getY());
				    rp2.setLocation(x4, rp2.getY());
				level100Line.setLine(rp1, rp2);
				
				updateFibLevels(true);
				labelRect.x = (int) baseLine2.getP1().getX()-startPointX;
				textLabel.setRect(labelRect);
				textLabel.calcLinkPostion();
				textLabel.calcOrigLocation();
				moved = false;
				
    	        }else{
                // Otherwise the end points are only re-snapped to their current bars through
                // setNewLine. Each level line gets calcAwtLocation and is rebuilt with
                // updateFibLevels(false), so it too goes through setNewLine.
                int x = ChartUtil.indexToX(startPointLevel, canvas);
                int x2 = ChartUtil.indexToX(endPointLevel,canvas);
                op1.setLocation(x, op1.getY());
                op2.setLocation(x2, op2.getY());
                baseLine2.setNewLine(op1, op2);
                
                int x3 = ChartUtil.indexToX(startPointLevel2, canvas);
                int x4 = ChartUtil.indexToX(endPointLevel2,canvas);
				rp1.setLocation(x3, rp1.getY());
			    rp2.setLocation(x4, rp2.getY());
			    level100Line.setNewLine(rp1, rp2);
			    
			    	level1618Line.calcAwtLocation();
					level200Line.calcAwtLocation();
					level2618Line.calcAwtLocation();
					level3618Line.calcAwtLocation();
					updateFibLevels(false);
					textLabel.calcAwtLocation();
    	        }
                // Clearing both flags makes the snap run once per change. markDirty raises
                // them again only while the canvas is dragging.
                dirty = false;
                resizable = false;
            }
        }
		
	}
	
	@Override
    public void markDirty() {
        // Flags are raised only during a canvas drag, so refreshLayout does nothing otherwise.
        if (canvas.isChanged()) {
            // Both flags are needed because refreshLayout proceeds when either is set.
            dirty     = true;
            resizable = true;
        }
    }
	
	
	@Override
    public void mouseReleased(MouseEvent e) {
		// Releasing ends any drag and clears the chosen target, so the next drag does nothing
		// until a new press selects one.
		dragCurrentPoint = null;
		dragStartPoint   = null;
        textLabel.mouseReleased(e);
        // Stores the final positions after the edit.
        layout();
        operateBlock = null;
        baseLine = null;
        editable = false;
        lastPoint = null;
        lastOffset = 0;
    }
	
	@Override
	public void mouseDragged(MouseEvent e) {
		Point c2 = e.getPoint();
    	Point panelOffset = canvas.getCanvas().getLocation();
        Point clientOffset = canvas.getLocation();
	    
        Point newp = new Point();
        // Drag positions are canvas-local, matching the coordinates of the lines and handles.
        newp.x = c2.x - clientOffset.x - panelOffset.x;
        newp.y = c2.y - clientOffset.y - panelOffset.y;
	    dragCurrentPoint = newp; 
		if(dragStartPoint == null){//鼠标第一放下按钮而点下是记录起手点,移动后记录结束点.
			dragStartPoint = dragCurrentPoint;
		}
		//计算偏差变量值
		int moveDeltaX = dragCurrentPoint.x - dragStartPoint.x; //偏差X
        int moveDeltaY = dragCurrentPoint.y - dragStartPoint.y;//偏差Y
        
	    if(isSelected()){
		    Point p = newp;
		  //只能在拖动模式中才能运用此操作器
			if(shapeType == 4) {
				if (operateBlock != null) { //点击时有操作操作器
	                if (operateBlock.equals(startHandle)) {
	                	// dragOffset comes from the base class and is subtracted before snapping,
	                	// so the end point lands where the grab point sits rather than under the
	                	// raw cursor.
	                	p.x -= dragOffset.getX(); 
	        			p.y -= dragOffset.getY();
	            		p.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x, canvas, true), canvas);
	                	baseLine2.setLine(p, baseLine2.getP2());
	                	// Moving a base end changes the base vector, so the reference line's end
	                	// is rebuilt from its unchanged start and the levels are recomputed.
	                	resetRefLine();
	                } else if (operateBlock.equals(endHandle)) {
	                	p.x -= dragOffset.getX(); 
	        			p.y -= dragOffset.getY();
	        			p.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x, canvas, true), canvas);
	    	            baseLine2.setLine(baseLine2.getP1(), p);
	    	            resetRefLine();
	                } else if (operateBlock.equals(refHandle)) {
	                	p.x -= dragOffset.getX(); 
	        			p.y -= dragOffset.getY();
	            		// The reference handle is not snapped here; setLineThroughPoint snaps both
	            		// ends of the new reference line.
	            		moveRefLineTo(p);
	                }
	            } 
				else if(baseLine != null){//线整体拖动模式
					// Dragging any line moves the base and reference lines together and rebuilds
					// the levels. The text label is moved by the same event.
					moveLines(moveDeltaX, moveDeltaY, c2);
					textLabel.mouseDragged(e);
	                
	            }else if (editable) {//文字编辑模式
	            	textLabel.mouseDragged(e);
	            }
			}
	    }
        // Set on every drag event, even with nothing selected, so refreshLayout runs its snap
        // afterwards.
        dirty = true;//拖动标记为真
        dragStartPoint = dragCurrentPoint;//更新终点为起点,避免累加偏差
	}
	
	 private void moveRefLineTo(Point p) {
		 	// Puts the reference line through p, parallel to the base line, then rebuilds the
		 	// level lines.
		 	setLineThroughPoint(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), level100Line, p);
	        updateFibLevels(true);
	 }
	 
	 private void resetRefLine() {
		 	// Keeps the reference start and makes the reference line parallel to the base line
		 	// again, then rebuilds the level lines.
		 	adjustLineEnd(baseLine2.getX1(), baseLine2.getY1(), baseLine2.getX2(), baseLine2.getY2(), level100Line);
		 	updateFibLevels(true);
	 }
	 
	 protected void shiftLine(int deltaX, int deltaY, BasicAnalyzeLine line) {
	    	// Moves both end points by pixel deltas, truncated to int, with no bar snapping.
	    	Point2D p1 = line.getP1();
	    	Point newp1 = new Point();
	        newp1.x = (int) (p1.getX() + deltaX);
	        newp1.y = (int) (p1.getY() + deltaY);
	        Point2D p2 = line.getP2();
	        Point newp2 = new Point();
	        newp2.x = (int) (p2.getX() + deltaX);
	        newp2.y = (int) (p2.getY() + deltaY);
	        line.setLine(newp1, newp2);
	 }
	 
	 // 纵向按偏差移动,横向按鼠标所在K线与上次K线位置之差移动
	 private void shiftLineAt(int deltaX, int deltaY, BasicAnalyzeLine line, Point c2) {
	    	// deltaX is not used here. Horizontal movement comes in whole bars, vertical movement
	    	// in raw pixels.
	    	Point panelOffset = canvas.getCanvas().getLocation();
	        Point clientOffset = canvas.getLocation();

	    	Point2D p1 = line.getP1();
	    	Point newp1 = new Point();
	        newp1.y = (int) (p1.getY() + deltaY);
	        Point2D p2 = line.getP2();
	        Point newp2 = new Point();
	        newp2.y = (int) (p2.getY() + deltaY);
	        
	        // Example: pressed at bar 10 with the mouse now over bar 12, both ends shift by
	        // indexToX(12) - indexToX(10).
	        int currentX = ChartUtil.indexToX(ChartUtil.findIndex(c2.x - panelOffset.x - clientOffset.x, canvas, true), canvas);
	        int lastX = ChartUtil.indexToX(lastOffset, canvas);
	        newp1.x = (int) p1.getX() + currentX - lastX;
	        newp2.x = (int) p2.getX() + currentX - lastX;
	        line.setLine(newp1, newp2);

	 }
	 
	
	//线一起移动,currentPoint为当前鼠标坐标
	private void moveLines(int deltaX, int deltaY, Point currentPoint) {
		 Point panelOffset = canvas.getCanvas().getLocation();
		 Point clientOffset = canvas.getLocation();
		 // Only the base and reference lines are shifted; updateFibLevels derives the level lines
		 // from them.
		 shiftLineAt(deltaX, deltaY, baseLine2, currentPoint);
	     shiftLineAt(deltaX, deltaY, level100Line, currentPoint);
	     lastPoint      = currentPoint;
	     // Updating lastOffset makes the next drag event measure its bar shift from this bar, so
	     // shifts do not add up twice.
	     lastOffset = ChartUtil.findIndex(lastPoint.x - panelOffset.x - clientOffset.x, canvas, true);
	     //既然baseline会跟着整体移动,交叉线也就会一起调整.
	     updateFibLevels(true);
	     
	}
	

	@Override
	public void mouseMoved(MouseEvent e) {
		// Until the reference line is fixed, moving the mouse stretches the preview; afterwards it
		// has no effect.
		if (!isActive()) return;
		Point c2 = e.getPoint();
		Point panelOffset = canvas.getCanvas().getLocation();
	    Point clientOffset = canvas.getLocation();
	    Point newp = new Point();
        newp.x = c2.x - clientOffset.x - panelOffset.x;
        newp.y = c2.y - clientOffset.y - panelOffset.y;
		// 终止量尚未确定。
		if (!basePointFixed) {
			// 终止量随鼠标移动.
			Point2D point = baseLine2.getP1();
			// The base end follows the cursor without snapping; the second click snaps it.
			baseLine2.setLine(point, newp);
		}
		// 0%辅助点尚未确定。
		else if (!refPointFixed) {
			// Turns on the dashed extensions for the reference and level lines in paint, before
			// initRefLines places them from the raw mouse point.
			levelsShown = true;
			// 随鼠标位置布置回撤线.
			initRefLines(c2);
		}

	}

	/**
	 * Keyboard input, look-and-feel changes and client colour updates have no effect on this
	 * shape.
	 */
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
	public void changeLookAndFeel(String lnf) {
	}
	
	@Override
	public void updateClientColor() {
	}
	
	@Override
	public void mouseExited(MouseEvent e) {
	    // Stores the current positions of every line and the label, as layout does.
	    baseLine2.calcOrigLocation();
	    level100Line.calcOrigLocation();
	    level1618Line.calcOrigLocation();
	    level200Line.calcOrigLocation();
	    level2618Line.calcOrigLocation();
	    level3618Line.calcOrigLocation();
	    textLabel.calcOrigLocation();
	}

	@Override
	public String getName() {
		// Fixed identifier for this shape type.
		return "FibonacciLine";
	}

	@Override
	public float getLength() {
		// Always reports zero length.
		return 0;
	}
	
    @Override
    public String getLabel() {
        // Supplies no label text.
        return null;
    }
}
