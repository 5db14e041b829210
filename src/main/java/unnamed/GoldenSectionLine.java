/*
 * Draws a Fibonacci-style retracement tool on a chart canvas: nine horizontal segments whose
 * values are the start value plus 0, 0.236, 0.382, 0.5, 0.618, 1, 1.618, 2.618 and 4.236 times the
 * start-to-end difference. The mouse handlers drive placement through shapeType. A left click when
 * it is 1 anchors the start, mouseMoved previews the end while it is 2, and a second left click
 * fixes the range and sets it to 4, where handles, line drags and label drags edit the shape.
 * updateLevels turns panel points into bar indexes and values, stores them on every line and
 * rebuilds the label texts; refreshLayout later snaps the pixel ends to bar positions. paint draws
 * dashed guides, solid segments, value labels and handles. Drag state (prevPoint, curPoint,
 * operateBlock, baseLine, editable) lives from press through drag and is cleared on release.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.NumberFormats;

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
import java.util.Locale;

import javax.swing.Icon;

/**
 * A chart analysis shape holding nine parallel level segments, two resize handles and the
 * inherited text label.
 */
public class GoldenSectionLine extends LinearShape {

    /**
     * Set by updateLevels: true only when the start and end x differ by more than 5 px; when
     * false, paintLines skips the full-width dashed guides.
     */
    private boolean drawLevelLines = true;               // 画线或不画线
    /**
     * Panel-space point of the previous drag event; mouseDragged subtracts it to get the per-event
     * dy, and refreshLayout does nothing while it is non-null, so snapping waits until a press or
     * release clears it.
     */
    protected Point prevPoint;                         // 点声明
    /**
     * Panel-space point of the current drag event, copied into prevPoint at the end of each
     * mouseDragged call.
     */
    protected Point curPoint;                          // 点声明
    /**
     * Dash array for the full-width guides: 3 units drawn, then 5 units skipped, repeating.
     */
    protected float dashPattern[] = {3, 5};            // 虚线模式
    /**
     * Measured through getFontMetrics in paintLines to decide whether the segments are wide enough
     * for labels and whether adjacent levels are far enough apart.
     */
    protected Font labelFont = new Font("宋体", Font.PLAIN, 14); 
    /**
     * When true and the segment's left end lies off the canvas, labels are pinned at x = 5 so they
     * stay on screen.
     */
    protected boolean keepLabelsVisible = true;

    /**
     * The nine levels share their x ends, and zeroLevelLine leads: refreshLayout and moveLines
     * copy its x1 and x2 onto the other eight, each keeping its own y.
     */
    private BasicAnalyzeLine zeroLevelLine;              // 0水平线  
    private BasicAnalyzeLine level236Line;               // 0.236水平 
    private BasicAnalyzeLine level382Line;               // 0.382水平 
    private BasicAnalyzeLine level500Line;               // 0.500水平
    private BasicAnalyzeLine level618Line;               // 0.618水平
    private BasicAnalyzeLine level100Line;               // 1.000水平
    private BasicAnalyzeLine level1618Line;              // 1.618水平
    private BasicAnalyzeLine level2618Line;              // 2.618水平
    private BasicAnalyzeLine level4236Line;              // 4.236水平
    
    /**
     * Fixed-width prefixes, padded with spaces so the formatted values line up; each is joined to
     * the matching text field below.
     */
    private String zeroLabelPrefix = "0%    :"; 
    private String label236Prefix = "23.6% :";
    private String label382Prefix = "38.2% :";
    private String label500Prefix = "50%   :";
    private String label618Prefix = "61.8% :";
    private String label100Prefix = "100%  :";
    private String label1618Prefix = "161.8%:";
    private String label2618Prefix = "261.8%:";
    private String label4236Prefix = "423.6%:";
    /**
     * Formatted level values, rebuilt by updateLevels and moveLines using the instrument's digit
     * count; they stay null until one of those runs.
     */
    private String zeroLabelText; 
    private String label236Text; 
    private String label382Text; 
    private String label500Text; 
    private String label618Text; 
    private String label100Text; 
    private String label1618Text; 
    private String label2618Text; 
    private String label4236Text;    

    /**
     * Values from the latest updateLevels call, in the units of the canvas value range; moveLines
     * updates only the texts, not these fields.
     */
    private float zeroLevelValue;                        // 0水平线的值声明
    private float level236Value;                         // 0.236水平线的值声明
    private float level382Value;                         // 0.382水平线的值声明
    private float level500Value;                         // 0.500水平线的值声明
    private float level618Value;                         // 0.618水平线的值声明
    private float level100Value;                         // 1.000水平线的值声明
    private float level1618Value;                        // 1.618水平线的值声明
    private float level2618Value;                        // 2.618水平线的值声明
    private float level4236Value;                        // 4.236水平线的值声明

    /**
     * Drag handles: startHandle sits on the zero line's first point and endHandle on the 100%
     * line's second point, so dragging them redefines the 0% and 100% values.
     */
    private OperateBlock startHandle;                   // 修正起始框
    private OperateBlock endHandle;                     // 修正结束框
    
    /**
     * Set by the second left click that finishes placement; nothing in this class clears it, and
     * the handles are painted only while it is true.
     */
    private boolean rangeFixed = false;  

    /**
     * Each line and handle is created with this shape as its owner; all nine lines and both
     * handles exist from construction, so later methods never check them for null.
     */
    public GoldenSectionLine() {                        // GoldenSectionLine类构造器
        zeroLevelLine = new BasicAnalyzeLine(this);        // 创建直线图像
        level236Line = new BasicAnalyzeLine(this);
        level382Line = new BasicAnalyzeLine(this);
        level500Line = new BasicAnalyzeLine(this);
        level618Line = new BasicAnalyzeLine(this);
        level100Line = new BasicAnalyzeLine(this);
        level1618Line = new BasicAnalyzeLine(this);
        level2618Line = new BasicAnalyzeLine(this);
        level4236Line = new BasicAnalyzeLine(this);
        startHandle = new OperateBlock(this);
        endHandle = new OperateBlock(this);
    }
    
    /**
     * Returns the 0% line as the representative line of this shape.
     */
    @Override
    protected BasicAnalyzeLine getLine() {              // 获得直线事件 
        return zeroLevelLine;
    }

    /**
     * No toolbar icon is supplied; callers receive null.
     */
    @Override
    public Icon getIcon() {                            
        return null;
    }

    /**
     * Snaps the segment ends to bar positions after the view changes. It runs only when the shape
     * is active, flagged by dirty or resizable, fully placed and not in the middle of a drag, and
     * it clears both flags when done so the next pass skips the work.
     */
    @Override
    public void refreshLayout() {                         // 重计算事件
        if (isActive() && (dirty || resizable)) {
            int x1 = 0;
            int x2 = 0;
            int y1 = 0;
            int y2 = 0;
            // Only fully placed shapes (shapeType 4) are snapped; during placement the mouse
            // handlers rebuild the levels on every event instead.
            if (shapeType == 4) {
                // prevPoint is non-null only from a drag event until the release, so snapping
                // never competes with a drag in progress.
                if (prevPoint == null) {
                    Rectangle rect = textLabel.getBounds();
                    // offsetX is taken before the lines are relocated, so the label keeps its
                    // horizontal distance from the line start; for example, a line start of 200
                    // and a label x of 180 give 20, and a line moved to 210 puts the label at 190.
                    int offsetX = (int)(zeroLevelLine.getP1().getX() - rect.x);
                    // Recompute every line's pixel position from its stored coordinates before P1
                    // and P2 are read.
                    zeroLevelLine.calcAwtLocation();
                    level236Line.calcAwtLocation();
                    level382Line.calcAwtLocation();
                    level500Line.calcAwtLocation();
                    level618Line.calcAwtLocation();
                    level100Line.calcAwtLocation();
                    level1618Line.calcAwtLocation();
                    level2618Line.calcAwtLocation();
                    level4236Line.calcAwtLocation();
                    Point2D p1 = zeroLevelLine.getP1();
                    Point2D p2 = zeroLevelLine.getP2();
                    // Bar index under each end, used to snap both x coordinates to exact bar
                    // positions.
                    int index1 = ChartUtil.findIndex((int) p1.getX(), canvas, true);
                    int index2 = ChartUtil.findIndex((int) p2.getX(), canvas, true);
                    // With the inherited moved flag set, both indexes step one bar forward before
                    // snapping, the lines take setLine, and the label is shifted and its link and
                    // stored location recomputed; the flag is then cleared so the step happens
                    // once.
                    if (moved) {
                        index1++;
                        index2++;
                        x1 = ChartUtil.indexToX(index1, canvas);
                        x2 = ChartUtil.indexToX(index2, canvas);
                        p1.setLocation(x1, p1.getY());
                        p2.setLocation(x2, p2.getY());
                        zeroLevelLine.setLine(p1, p2);                                               // p1，p2为坐标点
                        // The other levels take the zero line's x ends but keep their own y, so
                        // all nine segments stay stacked over the same bars.
                        level236Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level236Line.getY1()),  // level236Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level236Line.getY2())); // zeroLevelLine坐标集
                        level382Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level382Line.getY1()),  // level382Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level382Line.getY2())); // zeroLevelLine坐标集
                        level500Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level500Line.getY1()),  // level500Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level500Line.getY2())); // zeroLevelLine坐标集
                        level618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level618Line.getY1()),  // level618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level618Line.getY2())); // zeroLevelLine坐标集
                        level100Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level100Line.getY1()),  // level100Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level100Line.getY2())); // zeroLevelLine坐标集
                        level1618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level1618Line.getY1()),  // level1618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level1618Line.getY2())); // zeroLevelLine坐标集
                        level2618Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level2618Line.getY1()),  // level2618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level2618Line.getY2())); // zeroLevelLine坐标集
                        level4236Line.setLine(new Point((int) zeroLevelLine.getX1(), (int) level4236Line.getY1()),  // level4236Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level4236Line.getY2())); // zeroLevelLine坐标集
                        // Restore the label's offset from the line start captured above.
                        x1 = (int) zeroLevelLine.getP1().getX() - offsetX;
                        rect.x = x1;
                        textLabel.setRect(rect);                                     // 矫正标签线定位
                        textLabel.calcLinkPostion();
                        textLabel.calcOrigLocation();
                        moved = false;
                    } else {
                        // Without a move, the ends are only snapped to the bars they already lie
                        // over, and the label only has its pixel position recomputed.
                        x1 = ChartUtil.indexToX(index1, canvas);
                        x2 = ChartUtil.indexToX(index2, canvas);
                        p1.setLocation(x1, p1.getY());                            // p1,p2为坐标集(起始，结束)
                        p2.setLocation(x2, p2.getY());
                        // This branch applies the snapped ends through setNewLine, whereas the
                        // moved branch uses setLine; within each branch all nine lines use the
                        // same method.
                        zeroLevelLine.setNewLine(p1, p2);                                          // p1,p2为坐标点
                        level236Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level236Line.getY1()),  // level236Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level236Line.getY2())); // zeroLevelLine坐标集
                        level382Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level382Line.getY1()),  // level382Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level382Line.getY2())); // zeroLevelLine坐标集
                        level500Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level500Line.getY1()),  // level500Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level500Line.getY2())); // zeroLevelLine坐标集
                        level618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level618Line.getY1()),  // level618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level618Line.getY2())); // zeroLevelLine坐标集
                        level100Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level100Line.getY1()),  // level100Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level100Line.getY2())); // zeroLevelLine坐标集
                        level1618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level1618Line.getY1()),  // level1618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level1618Line.getY2())); // zeroLevelLine坐标集
                        level2618Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level2618Line.getY1()),  // level2618Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level2618Line.getY2())); // zeroLevelLine坐标集
                        level4236Line.setNewLine(new Point((int) zeroLevelLine.getX1(), (int) level4236Line.getY1()),  // level4236Line坐标集
                        new Point((int) zeroLevelLine.getX2(), (int) level4236Line.getY2())); // zeroLevelLine坐标集
                        textLabel.calcAwtLocation();
                    }
                    // Clearing both flags stops repeat work until markDirty or moveLines sets them
                    // again.
                    dirty = false;
                    resizable = false;
                }
            }
        }
    }

        

    /**
     * Paints on a copy of the graphics context so stroke and colour changes in paintLines don't
     * reach the caller's context; the copy is disposed even if painting throws.
     */
    @Override
    public void paint(Graphics g) {
        if (isActive()) {                          // 活性判断
            Graphics2D g2d = (Graphics2D)g.create();
            try {
                paintLines(g2d);
            } finally {
                g2d.dispose();
            }
        }
    }
    /**
     * Moves both handles onto the current 0% start point and 100% end point with size 1.0 before
     * each paint.
     */
    private void updateHandles() {                          // 更新制图模块
        Point2D point = zeroLevelLine.getP1();                                      // 获得初始点
        startHandle.setOperatorBlock(point, 1.0);                          // zero修正起始点                         
        point = level100Line.getP2();                               // 获得结束点
        endHandle.setOperatorBlock(point, 1.0);                            // level100修正末端点                          
    }
    /**
     * Draw order: optional full-width dashed guides, solid level segments, value labels, the text
     * label, then the handles when selected.
     */
    private void paintLines(Graphics2D g2d) {                 // 画线事件
        updateHandles();
        g2d.setColor(getColor());                                                   // 调用父类方法设置的颜色
        // Dashed guides are drawn only if the range is wider than 5 px, the shape is movable and
        // shapeType is not 1.
        if (drawLevelLines && movable && (shapeType != 1)) {   // 判断是否是新建态
            g2d.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
                    1.0f, dashPattern, 1.0f));
            // Each guide runs from x 0 to the canvas width at its line's first y, independent of
            // how far the segment itself extends.
            g2d.drawLine(0, (int) zeroLevelLine.getP1().getY(), canvas.getCanvasSize().width,
                    (int) zeroLevelLine.getP1().getY());
            g2d.drawLine(0, (int) level236Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level236Line.getP1().getY());
            g2d.drawLine(0, (int) level382Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level382Line.getP1().getY());
            g2d.drawLine(0, (int) level500Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level500Line.getP1().getY());
            g2d.drawLine(0, (int) level618Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level618Line.getP1().getY());
            g2d.drawLine(0, (int) level100Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level100Line.getP1().getY());
            g2d.drawLine(0, (int) level1618Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level1618Line.getP1().getY());
            g2d.drawLine(0, (int) level2618Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level2618Line.getP1().getY());
            g2d.drawLine(0, (int) level4236Line.getP1().getY(), canvas.getCanvasSize().width,
                    (int) level4236Line.getP1().getY());
        }
        // Solid segments use the shape's own line width and are skipped while shapeType is 1.
        g2d.setStroke(new BasicStroke(getLineWidth()));                                      // 线宽
        if (shapeType != 1) {                              // 不是新建态
            g2d.draw(zeroLevelLine);                                     // p1，p2两点坐标画点
            g2d.draw(level236Line);                                          
            g2d.draw(level382Line);                                          
            g2d.draw(level500Line);                                          
            g2d.draw(level618Line);                                          
            g2d.draw(level100Line);                                          
            g2d.draw(level1618Line);                                          
            g2d.draw(level2618Line);                                          
            g2d.draw(level4236Line);                                             
        }
        // Labels are drawn only when the segment is wider than nine zeros in labelFont; x then
        // starts 5 px inside the left end.
        int x = 5;                                                                  // x设置初始值为5
        if (Math.abs(zeroLevelLine.getX1() - zeroLevelLine.getX2()) 
                    > g2d.getFontMetrics(labelFont).stringWidth("000000000")) {                // 宽度足够时显示标签
            x = Math.min((int) zeroLevelLine.getX1(), (int) zeroLevelLine.getX2()) + 5;             // 矫正
            // With keepLabelsVisible, a left end that is below 0 or beyond the canvas width moves
            // the labels to x = 5.
            if (keepLabelsVisible) {
                int tmp = Math.min((int) zeroLevelLine.getX1(), (int) zeroLevelLine.getX2());
                if (tmp < 0 || tmp > canvas.getCanvasSize().width) {
                    x = 5;
                }
            } else if ((zeroLevelLine.getX1() > 0 && zeroLevelLine.getX1() < canvas.getCanvasSize().width)
                    || (zeroLevelLine.getX2() > 0 && zeroLevelLine.getX2() < canvas.getCanvasSize().width)) {
                // Otherwise, when either end lies inside the canvas, the left end is clamped at 0;
                // for example, ends at -40 and 300 give x = 0 + 5 = 5.
                x = Math.max(0, Math.min((int) zeroLevelLine.getX1(), 
                        (int) zeroLevelLine.getX2())) + 5;                        // 显示位置
            }
            // A label appears only when its line is more than half the labelFont height plus 3 px
            // from a neighbour, so crowded levels hide their text; with a height of 17 the integer
            // half is 8 and the gap must exceed 11 px. The 0% and 23.6% labels both test the same
            // gap between those two lines.
            if (Math.abs(zeroLevelLine.getY1() - level236Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(zeroLabelPrefix + zeroLabelText, x, (int)zeroLevelLine.getY1() - 2);
            }
            if (Math.abs(zeroLevelLine.getY1() - level236Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label236Prefix + label236Text,  x, (int)level236Line.getY1() - 2);
            }
            // From 38.2% on, each label is tested against the level just before it in the list,
            // and it is drawn 2 px above its line's y.
            if (Math.abs(level236Line.getY1() - level382Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label382Prefix + label382Text,  x, (int)level382Line.getY1() - 2);
            }
            if (Math.abs(level500Line.getY1() - level382Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label500Prefix + label500Text, x, (int)level500Line.getY1() - 2);
            }
            if (Math.abs(level618Line.getY1() - level500Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label618Prefix + label618Text,  x, (int)level618Line.getY1() - 2);
            }
            if (Math.abs(level100Line.getY1() - level618Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label100Prefix + label100Text, x, (int)level100Line.getY1() - 2);
            }
            if (Math.abs(level1618Line.getY1() - level100Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label1618Prefix + label1618Text,  x, (int)level1618Line.getY1() - 2);
            }
            if (Math.abs(level2618Line.getY1() - level1618Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label2618Prefix + label2618Text, x, (int)level2618Line.getY1() - 2);
            }
            if (Math.abs(level4236Line.getY1() - level2618Line.getY1()) 
                    > g2d.getFontMetrics(labelFont).getHeight() / 2 + 3) {
                g2d.drawString(label4236Prefix + label4236Text, x, (int)level4236Line.getY1() - 2);
            }
        }
        // The text label is painted on every pass, whatever the label spacing.
        textLabel.drawShape(g2d);
        if (isSelected()) {
            g2d.setStroke(new BasicStroke(getLineWidth()));
            // Handles are hidden until the range is fixed.
            if (rangeFixed) {
                g2d.draw(startHandle);
                g2d.draw(endHandle);
            }
        }
    } 
    
    /**
     * While shapeType is 2, the shape claims every point so that the second click reaches it;
     * otherwise a hit on any line, either handle or the text label counts.
     */
    @Override
    public boolean hitTest(Point point) {                       // 击中测试
        if (shapeType == 2) {             // 判断是否是固定线状
            return true;
        } else {
            boolean hitZeroLevelLine = zeroLevelLine.contains(point);                                    
            boolean hitLevel236Line = level236Line.contains(point);
            boolean hitLevel382Line = level382Line.contains(point);
            boolean hitLevel500Line = level500Line.contains(point);
            boolean hitLevel618Line = level618Line.contains(point);
            boolean hitLevel100Line = level100Line.contains(point); 
            boolean hitLevel1618Line = level1618Line.contains(point); 
            boolean hitLevel2618Line = level2618Line.contains(point); 
            boolean hitLevel4236Line = level4236Line.contains(point);
            boolean hitStartHandle = startHandle.contains(point);
            boolean hitEndHandle = endHandle.contains(point);
            boolean hitLabel = textLabel.contains(point);
            if (hitZeroLevelLine || hitLevel236Line || hitLevel382Line || hitLevel500Line  
                    || hitLevel618Line || hitLevel100Line || hitLevel1618Line || hitLevel2618Line
                    || hitLevel4236Line || hitStartHandle || hitEndHandle || hitLabel) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * Sets both flags that refreshLayout checks, so the next pass re-snaps the lines.
     */
    @Override
    public void markDirty() {                          // 重绘事件
        // Requests are ignored until the canvas is ready, so refreshLayout does nothing before then.
        if (canvas.isReady()) {
            dirty = true;
            resizable = true;
        }
    }
    
    /**
     * Drives placement and selection. Left clicks advance shapeType from 1 to 2 and from 2 to 4;
     * once the shape is placed, a left click picks what the drag will move, and any other button
     * only selects a placed shape.
     */
    @Override
    public void mousePressed(MouseEvent e) {           // 鼠标响应事件
        if (!isActive()) {
            return;
        }
        
        // Clearing both points makes the next drag start with dy 0 and lets refreshLayout run
        // between drags.
        curPoint = null;
        prevPoint = null;
        Point p = e.getPoint();
        Point pInPanel = new Point();
        // lastPoint keeps the event point; p is the same object, so the in-place adjustment in the
        // selection branch below also changes lastPoint.
        lastPoint = p;
        // Event points are converted to panel space by subtracting both the canvas location and
        // its inner component's location.
        Point offset = canvas.getCanvas().getLocation();
        Point pOffset = canvas.getLocation();
        pInPanel.x = p.x - (pOffset.x + offset.x);
        pInPanel.y = p.y - (pOffset.y + offset.y);
        // lastOffset holds the bar index under the press, computed from the same panel-space x.
        lastOffset = ChartUtil.findIndex(lastPoint.x - offset.x - pOffset.x, canvas, true);
        
        if (e.getButton() == MouseEvent.BUTTON1) {
        	// First click: snap x to the nearest bar and collapse all nine levels onto that one
        	// point.
        	if (shapeType == 1) {            
                shapeType = 2;
                pInPanel.x = ChartUtil.indexToX(ChartUtil.findIndex(pInPanel.x, canvas, true), canvas);
                updateLevels(pInPanel, pInPanel);
            } else if (shapeType == 2 && !rangeFixed) {
                // Second click: fix the range, keep the existing start and use the snapped click
                // as the end.
                rangeFixed = true;
                shapeType = 4;
                pInPanel.x = ChartUtil.indexToX(ChartUtil.findIndex(pInPanel.x, canvas, true), canvas);
                updateLevels(
                        new Point(
                                (int) zeroLevelLine.getP1().getX(),
                                (int) zeroLevelLine.getP1().getY()),
                        pInPanel);
                // The text label is centred between the zero line's x ends and placed 40 px above
                // its y, or 40 px below when that would be negative; for example, y 25 gives -15,
                // so 65 is used.
                int y = (int) (zeroLevelLine.getP2().getY() - 40);
                if (y < 0) {
                    y = (int) (zeroLevelLine.getP2().getY() + 40);
                }
                textLabel.initPosition(new Point((int) (zeroLevelLine.getP1().getX()
                        + zeroLevelLine.getP2().getX()) / 2, y));
            } else {
                // Once the shape is placed, selection priority is the text label, then the start
                // handle, the end handle, then the first line hit from 0% up to 423.6%.
                setSelected(true);
                p.x = p.x - (pOffset.x + offset.x);
                p.y = p.y - (pOffset.y + offset.y);
                boolean hitZeroLevelLine = zeroLevelLine.contains(p);                                    
                boolean hitLevel236Line = level236Line.contains(p);
                boolean hitLevel382Line = level382Line.contains(p);
                boolean hitLevel500Line = level500Line.contains(p);
                boolean hitLevel618Line = level618Line.contains(p);
                boolean hitLevel100Line = level100Line.contains(p); 
                boolean hitLevel1618Line = level1618Line.contains(p); 
                boolean hitLevel2618Line = level2618Line.contains(p); 
                boolean hitLevel4236Line = level4236Line.contains(p);
                boolean hitStartHandle = startHandle.contains(p);
                boolean hitEndHandle = endHandle.contains(p);
                // A label hit makes the drag move only the label; otherwise operateBlock or
                // baseLine chooses what mouseDragged edits.
                if (textLabel.contains(p)) {
                    editable = true;
                } else if (hitStartHandle) {
                    operateBlock = startHandle;
                } else if (hitEndHandle) {                // 鼠标选中
                    operateBlock = endHandle;
                } else if (hitZeroLevelLine) {
                    baseLine = zeroLevelLine;
                } else if (hitLevel236Line) {
                    baseLine = level236Line;
                } else if (hitLevel382Line) {
                    baseLine = level382Line;
                } else if (hitLevel500Line) {
                    baseLine = level500Line;
                } else if (hitLevel618Line) {
                    baseLine = level618Line;
                } else if (hitLevel100Line) {
                    baseLine = level100Line;
                } else if (hitLevel1618Line) {
                    baseLine = level1618Line;
                } else if (hitLevel2618Line) {
                    baseLine = level2618Line;
                } else if (hitLevel4236Line) {
                    baseLine = level4236Line;
                }
            }
        } else if (shapeType == 4) {
            // Other buttons only select a placed shape; nothing is armed for dragging.
            setSelected(true);
        }
    }
    /**
     * Converts two panel points into index and value coordinates and rebuilds all nine levels.
     * Each level value is start + (end - start) × ratio; for example, a start of 100 and an end of
     * 110 give about 102.36, 103.82, 105, 106.18, 110, 116.18, 126.18 and 142.36. Lines, label
     * texts, drawLevelLines and the handles are all updated here.
     */
    private void updateLevels(Point pointStart, Point pointEnd) {
        // Vertical mapping uses the canvas value range and height; horizontal mapping uses the
        // viewport's first data unit, its pixel position and the unit width.
        ValueRange valueRange = canvas.getData();
        Dimension dim = canvas.getCanvasSize();
        float maxValue = valueRange.getMaxValue();
        float minValue = valueRange.getMinValue();
        
        int xShiftTemp = canvas.getUnitWidth();
        DataUnitRange dataUnitRange = canvas.getViewport();
        int maxIndex = dataUnitRange.getFirstDataUnit();
        int maxIndexX = dataUnitRange.getFirstDataPos();
        
        // Each y is passed to interpolateDouble with maxValue, minValue and the pixel range 0 to
        // the canvas height.
        float zeroLevelValueStart = (float) ChartUtil.interpolateDouble((int)pointStart.getY(),
                (double)maxValue, (double)minValue,
                0, dim.height);
        float zeroLevelValueEnd = (float) ChartUtil.interpolateDouble((int)pointEnd.getY(),
                (double)maxValue,(double)minValue,
                0, dim.height);                                               
        // x becomes a fractional index: first data unit + (first data position - x) / unit width;
        // for example, a position of 500, x 460, width 8 and first unit 20 give 20 + 40/8 = 25.
        // getX returns a double, so the division is not truncated.
        float xStart = (float) ((maxIndexX-pointStart.getX())/xShiftTemp+maxIndex);
        float xEnd = (float) ((maxIndexX-pointEnd.getX())/xShiftTemp+maxIndex);
        
        this.zeroLevelValue = zeroLevelValueStart; 
        // Differences are measured from the start, so ratios above 1 extend past the end point on
        // the same side; if the end equals the start, all nine levels collapse to one value.
        this.level236Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 0.236f;
        this.level382Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 0.382f;
        this.level500Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 0.5f;
        this.level618Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 0.618f;
        this.level100Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart);
        this.level1618Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 1.618f;
        this.level2618Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 2.618f;
        this.level4236Value = zeroLevelValueStart + (zeroLevelValueEnd - zeroLevelValueStart) * 4.236f; 
        // Every line gets the same two x indexes; only the value differs.
        zeroLevelLine.setOrigPoint(new Point2D.Float(xStart, zeroLevelValue),
                new Point2D.Float(xEnd, zeroLevelValue));
        level236Line.setOrigPoint(new Point2D.Float(xStart, level236Value),
                new Point2D.Float(xEnd, level236Value));
        level382Line.setOrigPoint(new Point2D.Float(xStart, level382Value),
                new Point2D.Float(xEnd, level382Value));
        level500Line.setOrigPoint(new Point2D.Float(xStart, level500Value),
                new Point2D.Float(xEnd, level500Value));
        level618Line.setOrigPoint(new Point2D.Float(xStart, level618Value),
                new Point2D.Float(xEnd, level618Value));
        level100Line.setOrigPoint(new Point2D.Float(xStart, level100Value),
                new Point2D.Float(xEnd, level100Value));
        level1618Line.setOrigPoint(new Point2D.Float(xStart, level1618Value),
                new Point2D.Float(xEnd, level1618Value));
        level2618Line.setOrigPoint(new Point2D.Float(xStart, level2618Value),
                new Point2D.Float(xEnd, level2618Value));
        level4236Line.setOrigPoint(new Point2D.Float(xStart, level4236Value),
                new Point2D.Float(xEnd, level4236Value));
        // Texts use the instrument's digit count, so every label shows the same precision.
        int digit = canvas.getChartParam().getInstrument().getDigit();
        zeroLabelText = NumberFormats.formatWithDigits(zeroLevelValue, digit);
        label236Text = NumberFormats.formatWithDigits(level236Value, digit);
        label382Text = NumberFormats.formatWithDigits(level382Value, digit);
        label500Text = NumberFormats.formatWithDigits(level500Value, digit);
        label618Text = NumberFormats.formatWithDigits(level618Value, digit);
        label100Text = NumberFormats.formatWithDigits(level100Value, digit);
        label1618Text = NumberFormats.formatWithDigits(level1618Value, digit);
        label2618Text = NumberFormats.formatWithDigits(level2618Value, digit);
        label4236Text = NumberFormats.formatWithDigits(level4236Value, digit);
        // Ends 5 px or less apart, such as x 100 and 103, turn off the dashed guides.
        if (Math.abs(pointStart.x - pointEnd.x) > 5) {
            drawLevelLines = true;
        } else {
            drawLevelLines = false;
        }
        // Handles follow the given points at the current line width.
        startHandle.setOperatorBlock(pointStart, lineWidth);
        endHandle.setOperatorBlock(pointEnd, lineWidth);
    }
    
    /**
     * Ends a press-drag gesture: forwards the event to the text label, stores positions through
     * layout, then clears every drag field so the next press starts fresh.
     */
    @Override
    public void mouseReleased(MouseEvent e) {     // 鼠标释放事件
        // layout recomputes the stored positions from the pixel positions. Clearing prevPoint lets
        // refreshLayout snap again.
        textLabel.mouseReleased(e);
        layout();
        curPoint = null;
        prevPoint = null;
        operateBlock = null;
        baseLine = null;
        editable = false;
        lastPoint = null;
        lastOffset = 0;
    }
    
    /**
     * Stores the current pixel positions of all lines and the label back to their stored
     * coordinates, the same steps layout performs, without clearing any drag state.
     */
    @Override
    public void mouseExited(MouseEvent e) {      // 鼠标退出事件
        zeroLevelLine.calcOrigLocation();
        level236Line.calcOrigLocation();
        level382Line.calcOrigLocation();
        level500Line.calcOrigLocation();
        level618Line.calcOrigLocation();
        level100Line.calcOrigLocation();
        level1618Line.calcOrigLocation();
        level2618Line.calcOrigLocation();
        level4236Line.calcOrigLocation();
        textLabel.calcOrigLocation();
    }
    
    /**
     * Drag edits apply only to a selected, placed shape (shapeType 4); the target was chosen in
     * mousePressed.
     */
    @Override
    public void mouseDragged(MouseEvent e) {    // 鼠标拖动事件
        Point pointDrag = e.getPoint();
        Point offset = canvas.getCanvas().getLocation();
        Point pOffset = canvas.getLocation();
        Point p = new Point();
        p.x = pointDrag.x - (pOffset.x + offset.x);
        p.y = pointDrag.y - (pOffset.y + offset.y);
        curPoint = p;
        // The first drag event after a press has no previous point, so its dy is 0; prevPoint is
        // updated at the end, so dy is always the change since the last event.
        if (prevPoint == null) {
            prevPoint = curPoint;
        }
        int dy = curPoint.y - prevPoint.y;
        if (isSelected() && shapeType == 4) {
            if (operateBlock != null) {                                   // 是否有修正块
                if (operateBlock.equals(startHandle)) {                  // 等于开始修正块
                    // Dragging the start handle snaps x to a bar and recomputes the levels against
                    // the current 100% end point, so the end stays where it is.
                    p.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x, canvas, true), canvas);
                    updateLevels(p,
                            new Point(
                                    (int) level100Line.getP2().getX(),
                                    (int) level100Line.getP2().getY()));
                    textLabel.mouseDragged(e);
                } else if (operateBlock.equals(endHandle)) {                      // 等于结束修正块
                    // Dragging the end handle keeps the 0% start and moves the end to the snapped
                    // point.
                    p.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x, canvas, true), canvas);
                    updateLevels(
                            new Point( 
                                    (int) zeroLevelLine.getP1().getX(),
                                    (int) zeroLevelLine.getP1().getY()),
                            p);
                    textLabel.mouseDragged(e);
                }
            } else if (baseLine != null) {
                // A line drag passes the unadjusted event point, not the panel-space p, along with
                // the vertical delta.
                moveLines(dy, pointDrag);
                textLabel.mouseDragged(e);
            } else if (editable) {
                textLabel.mouseDragged(e);
            }
        }
        prevPoint = curPoint;
    }
    /**
     * Copies the source line's x ends to destLine and moves destLine's y ends by dy; for example,
     * dy -4 and y1 300 give 296. All coordinates are truncated to int.
     */
    private void shiftLine(int dy, BasicAnalyzeLine srcLine, BasicAnalyzeLine destLine) {
        int y;
        Point pStart = new Point();
        pStart.x = (int) srcLine.getX1();                                    // 开始移动位置
        y = (int) (destLine.getY1() + dy);
        pStart.y = y;
        Point pEnd = new Point();
        pEnd.x = (int) srcLine.getX2();
        y = (int) (destLine.getY2() + dy);
        pEnd.y = y;
        destLine.setLine(pStart, pEnd);
    }
    /**
     * Moves the whole set rigidly: the zero line moves through the inherited moveLine, the others
     * follow its x ends and shift by the same dy, and then the handles and label texts are
     * refreshed.
     */
    private void moveLines(int dy, Point origMovePoint) {            // 直线移动事件
        // The zero line must move first, because shiftLine copies its new x ends onto every other
        // level.
        moveLine(zeroLevelLine, dy, origMovePoint);
        shiftLine(dy, zeroLevelLine, level236Line);
        shiftLine(dy, zeroLevelLine, level382Line);
        shiftLine(dy, zeroLevelLine, level500Line);
        shiftLine(dy, zeroLevelLine, level618Line);
        shiftLine(dy, zeroLevelLine, level100Line);
        shiftLine(dy, zeroLevelLine, level1618Line);
        shiftLine(dy, zeroLevelLine, level2618Line);
        shiftLine(dy, zeroLevelLine, level4236Line);
        // Handles are re-placed here because they are positioned separately from the lines.
        startHandle.setOperatorBlock(zeroLevelLine.getP1(), lineWidth);
        endHandle.setOperatorBlock(level100Line.getP2(), lineWidth);
        int digit = canvas.getChartParam().getInstrument().getDigit();
        // Texts are formatted from the y of each line's getPoint1, not from the level value
        // fields, which keep their last updateLevels values.
        zeroLabelText = NumberFormats.formatWithDigits(zeroLevelLine.getPoint1().y, digit);
        label236Text = NumberFormats.formatWithDigits(level236Line.getPoint1().y, digit);
        label382Text = NumberFormats.formatWithDigits(level382Line.getPoint1().y, digit);
        label500Text = NumberFormats.formatWithDigits(level500Line.getPoint1().y, digit);
        label618Text = NumberFormats.formatWithDigits(level618Line.getPoint1().y, digit);
        label100Text = NumberFormats.formatWithDigits(level100Line.getPoint1().y, digit);
        label1618Text = NumberFormats.formatWithDigits(level1618Line.getPoint1().y, digit);
        label2618Text = NumberFormats.formatWithDigits(level2618Line.getPoint1().y, digit);
        label4236Text = NumberFormats.formatWithDigits(level4236Line.getPoint1().y, digit);
        // This lets refreshLayout run on the next pass, provided the shape is active.
        resizable = true;
    }
    
    /**
     * While shapeType is 2, the end follows the pointer: the start stays at the zero line's first
     * x and its second point's y, and the pointer x is snapped to a bar.
     */
    @Override
    public void mouseMoved(MouseEvent e) {             // 鼠标移动事件
        if (shapeType == 2) {
            Point p = e.getPoint();
            Point offset = canvas.getCanvas().getLocation();
            Point pOffset = canvas.getLocation();
            Point pInPanel = new Point();
            pInPanel.x = p.x - pOffset.x - offset.x;
            pInPanel.y = p.y - pOffset.y - offset.y;
            pInPanel.x = ChartUtil.indexToX(ChartUtil.findIndex(pInPanel.x, canvas, true), canvas);
            // Because the start comes from the zero line's own current point, only the end changes
            // as the mouse moves.
            updateLevels(
                    new Point(
                            (int) zeroLevelLine.getP1().getX(),
                            (int) zeroLevelLine.getP2().getY()),
                    pInPanel);
        }
    } 
    
    /**
     * Key events leave the shape unchanged; the three key handlers are empty.
     */
    @Override
    public void keyTyped(KeyEvent e) {                          // 键盘经过检测事件
        
    } 

    @Override
    public void keyPressed(KeyEvent e) {
        
    }

    @Override
    public void keyReleased(KeyEvent e) {
    
    }

    /**
     * The look-and-feel, client colour, locale and clearState hooks do nothing for this shape.
     */
    @Override
    public void changeLookAndFeel(String lf) {
        
    }

    @Override
    public void updateClientColor() {
        
    }

    public void applyLocale(Locale locale) {
        
    }

    public void clearState() {
        
    }

    /**
     * Writes each line's and the label's pixel position back to their stored coordinates;
     * mouseReleased calls it after every gesture.
     */
    @Override
    public void layout() {
        zeroLevelLine.calcOrigLocation();
        level236Line.calcOrigLocation();
        level382Line.calcOrigLocation();
        level500Line.calcOrigLocation();
        level618Line.calcOrigLocation();
        level100Line.calcOrigLocation();
        level1618Line.calcOrigLocation();
        level2618Line.calcOrigLocation();
        level4236Line.calcOrigLocation();
        textLabel.calcOrigLocation();
    }

    /**
     * Returns a fixed label string; getLength reports 0 and getName returns null for this shape.
     */
    @Override
    public String getLabel() {
        return "GoldenSectionLine";
    }

    @Override
    public float getLength() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }
}
