/*
 * Draws an analysis line on the chart canvas that the user places with two left clicks and then
 * edits by dragging. shapeType works as a state: 1 waits for the first point, 2 lets the second
 * endpoint follow the mouse, and 4 marks a finished line whose endpoints, body and text label can
 * be picked and dragged. Endpoint x values are snapped to data-unit positions through
 * ChartUtil.findIndex and indexToX, while y stays in pixels. paint draws dashed extensions out to
 * both canvas edges plus the line itself, and refreshLayout re-snaps or shifts the line after the
 * chart changes, but not while a drag is in progress.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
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
import java.util.Locale;

import javax.swing.Icon;

public class LineAnalyzeShape extends LinearShape {
    /**
     * Grab blocks around P1 and P2, repositioned from the current endpoints in paint,
     * refreshLayout and restoreLine; mousePressed tests them for hits before the line body.
     */
    protected OperateBlock startHandle;
    protected OperateBlock endHandle;
    /**
     * Set when the second click fixes P2; it gates drawing of the handles and keeps the state-2
     * press branch from running twice.
     */
    private boolean secondPointPlaced = false;
    protected BasicAnalyzeLine analyzeLine;
    /**
     * Canvas-relative points of the previous and current drag event; a non-null lastDragOffset
     * marks a drag in progress and makes refreshLayout return early until mouseReleased clears it.
     */
    protected Point lastDragOffset;
    protected Point dragOffset;
    /**
     * Edge points of the dashed extension, recomputed by computeExtension on every paint and read
     * only when extended is true.
     */
    private int extStartX;
    private int extStartY;
    private int extEndX;
    private int extEndY;
    private boolean extended;
    /**
     * Dash lengths for the extension segments: 3 px drawn, 5 px skipped.
     */
    protected float[] dashPattern = { 3f, 5f };

    public LineAnalyzeShape() {
        startHandle = new OperateBlock(this);
        endHandle = new OperateBlock(this);
        this.analyzeLine = new BasicAnalyzeLine(this);
    }

    @Override
    public boolean hitTest(Point point) {
        // 画第二个点状态
        if (shapeType == 2) {
            // During state 2 every point is reported as a hit, whatever the line's current extent.
            return true;
        }
        // Otherwise the point hits if it lies on the line, either handle or the text label.
        boolean linearInside = analyzeLine.contains(point);
        boolean startInside = startHandle.contains(point);
        boolean endInside = endHandle.contains(point);
        boolean textInside = textLabel.contains(point);
        if (linearInside || startInside || endInside || textInside) {
            return true;
        }
        return false;
    }

    @Override
    public Icon getIcon() {
        return null;
    }

    @Override
    public void paint(Graphics g) {
        if (!isActive()) {
            return;
        }
        // Extension points and handles are recomputed from the current endpoints before drawing,
        // so each paint reflects the latest setLine call.
        computeExtension();
        syncHandles();
        // Drawing on a copy keeps the stroke and color changes from leaking to the caller's
        // Graphics; finally disposes the copy even if drawing throws.
        Graphics2D g2d = (Graphics2D)g.create();

        try {
            g2d.setColor(getColor());
            g2d.setStroke(new BasicStroke(strokeSize, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, dashPattern, 1f));
            if (shapeType != 1) {
                if (extended && movable) {
                    // Each extension starts at the endpoint nearer its edge: with X1 > X2, P2 is
                    // the left end joined to x = 0 and P1 the right end joined to the canvas
                    // width; otherwise the roles swap.
                    if (analyzeLine.getX1() > analyzeLine.getX2()) {
                        // 两条扩展线段
                        g2d.drawLine(extStartX, extStartY, (int)analyzeLine.getX2(), (int)analyzeLine.getY2());
                        g2d.drawLine((int)analyzeLine.getX1(), (int)analyzeLine.getY1(), extEndX, extEndY);
                    } else {
                        // 两条扩展线段
                        g2d.drawLine(extStartX, extStartY, (int)analyzeLine.getX1(), (int)analyzeLine.getY1());
                        g2d.drawLine((int)analyzeLine.getX2(), (int)analyzeLine.getY2(), extEndX, extEndY);
                    }
                }
            }
            // Switches back to a solid stroke for the line itself.
            g2d.setStroke(new BasicStroke(getLineWidth()));
            if (analyzeLine != null) {
                // 第一个点确定之前不绘制画线
                if (shapeType != 1) {
                    g2d.draw(analyzeLine);
                }
            }

            if (isSelected() && secondPointPlaced) {// 第二点选定之前不显示操作块
                g2d.draw(startHandle);
                g2d.draw(endHandle);
            }

            // 扩展文字块
            textLabel.drawShape(g2d);
        } finally {
            g2d.dispose();
        }
    }

    private void syncHandles() {
        Point2D p1 = analyzeLine.getP1();
        Point2D p2 = analyzeLine.getP2();
        // Handles are sized with the current line width; refreshLayout and restoreLine pass 1.0
        // instead, which the next paint replaces.
        startHandle.setOperatorBlock(p1, getLineWidth());
        endHandle.setOperatorBlock(p2, getLineWidth());
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Clearing lastDragOffset lets refreshLayout run again; layout then restores a resizable
        // finished line and resets the text label, and the pick fields are cleared so the next
        // press chooses a part afresh.
        dragOffset = null;
        lastDragOffset = null;
        textLabel.mouseReleased(e);
        layout();
        operateBlock = null;
        baseLine = null;
        editable = false;
        lastPoint = null;
        lastOffset = 0;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Same steps as layout(): restore a finished, resizable line and reset the text label to
        // its original position.
        if (shapeType == 4 && resizable) {
            // 恢复形状
            restoreLine();
        }
        // 文字块复位
        textLabel.calcOrigLocation();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (!isActive() || shapeType != 4) {
            return;
        }
        Point currentPoint = e.getPoint();

        // The event point is turned into canvas coordinates by subtracting the locations of both
        // canvas.getCanvas() and canvas.
        Point logicalOrigin = canvas.getCanvas().getLocation();
        Point currentLogicalOrigin = canvas.getLocation();
        Point currentOffset = new Point();
        currentOffset.x = currentPoint.x - currentLogicalOrigin.x - logicalOrigin.x;
        currentOffset.y = currentPoint.y - currentLogicalOrigin.y - logicalOrigin.y;
        dragOffset = currentOffset;

        // On the first drag event the previous offset equals the current one, so yDiff starts at 0
        // and nothing jumps.
        if (lastDragOffset == null) {
            lastDragOffset = dragOffset;
        }
        int yDiff = dragOffset.y - lastDragOffset.y;

        if (isSelected() && shapeType == 4) {
            // Priority is handle, then line body, then text label, matching what mousePressed
            // picked; for the body, the vertical delta since the last event and the raw mouse
            // point go to moveLine and the text label is dragged along.
            if (operateBlock != null) {
                // 起始点操作块
                if (operateBlock.equals(startHandle)) {
                    Point2D p2 = analyzeLine.getP2();
                    // Only the dragged endpoint moves; its x snaps to a data-unit position while y
                    // follows the mouse. currentOffset is the same object as dragOffset, so
                    // lastDragOffset also keeps the snapped x.
                    currentOffset.x = ChartUtil.indexToX(ChartUtil.findIndex(currentOffset.x, canvas, true), canvas);
                    analyzeLine.setLine(currentOffset, p2);
                    // 结束点操作块
                } else if (operateBlock.equals(endHandle)) {
                    Point2D p1 = analyzeLine.getP1();
                    currentOffset.x = ChartUtil.indexToX(ChartUtil.findIndex(currentOffset.x, canvas, true), canvas);
                    analyzeLine.setLine(p1, currentOffset);
                }
            } else if (baseLine != null) {
                // 上下移动分析线
                moveLine(analyzeLine, yDiff, currentPoint);
                // 移动文字块
                textLabel.mouseDragged(e);
            } else if (editable) {
                // 文字标签块
                textLabel.mouseDragged(e);
            }
        }
        lastDragOffset = dragOffset;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (!isActive()) {
            return;
        }
        // Resets drag tracking so the next drag starts with a zero delta.
        dragOffset = null;
        lastDragOffset = null;

        Point p2d = e.getPoint();
        // lastPoint is the same Point object as p2d, so the coordinate conversion in the state-4
        // branch below also changes lastPoint.
        lastPoint = p2d;
        Point currentOffset = new Point();
        java.awt.Point logicalOrigin = canvas.getCanvas().getLocation();
        Point currentLogicalOrigin = canvas.getLocation();
        // lastOffset records the data index under the press.
        lastOffset = ChartUtil.findIndex(p2d.x - logicalOrigin.x - currentLogicalOrigin.x, canvas, true);

        if (e.getButton() == MouseEvent.BUTTON1) {
            // 画线步骤
            if (shapeType == 1) {
                // 确定第一个点
                currentOffset.x = ChartUtil.indexToX(ChartUtil.findIndex(p2d.x - logicalOrigin.x - currentLogicalOrigin.x, canvas, true), canvas);
                currentOffset.y = p2d.y - (currentLogicalOrigin.y + logicalOrigin.y);
                // The first click sets both endpoints to the same snapped point; mouseMoved then
                // stretches P2 while shapeType is 2.
                analyzeLine.setLine(currentOffset, currentOffset);
                // 进入画第二个点状态（第二个点确定之前会跟着鼠标一起移动）
                shapeType = 2;
            } else if (shapeType == 2 && !secondPointPlaced) {
                // 确定第二个点
                secondPointPlaced = true;
                Point2D p1 = analyzeLine.getP1();
                Point currentOffset4p2 = new Point();
                currentOffset4p2.x = ChartUtil.indexToX(ChartUtil.findIndex(p2d.x - logicalOrigin.x - currentLogicalOrigin.x, canvas, true), canvas);
                currentOffset4p2.y = p2d.y - (currentLogicalOrigin.y + logicalOrigin.y);
                analyzeLine.setLine(p1, currentOffset4p2);
                // 作图状态转化为停止状态
                shapeType = 4;
                // 确定文字块位置
                int y = (int)(analyzeLine.getP2().getY() - 40);
                // The label goes 40 px above P2, or 40 px below when that would pass the top edge:
                // P2.y = 25 gives -15, so y becomes 65. Its x is the endpoints' midpoint, with the
                // int cast applied to the sum before halving.
                if (y < 0) {
                    y = (int)(analyzeLine.getP2().getY() + 40);
                }
                textLabel.initPosition(new Point((int)(analyzeLine.getP1().getX() + analyzeLine.getP2().getX()) / 2, y));
            } else if (shapeType == 4) {
                // 设置被选择状态
                setSelected(true);
                // Converted to canvas coordinates before hit-testing, the space the line and
                // handles are set in.
                p2d.x -= currentLogicalOrigin.x + logicalOrigin.x;
                p2d.y -= currentLogicalOrigin.y + logicalOrigin.y;
                // 判断鼠标所在的标注图块
                boolean bl1 = analyzeLine.contains(p2d);
                boolean bl2 = startHandle.contains(p2d);
                boolean bl3 = endHandle.contains(p2d);
                // 移动标注文字块
                if (textLabel.contains(p2d)) {
                    // 文字标签块
                    editable = true;
                } else if (bl2) {
                    // 选定开始点操作块
                    operateBlock = startHandle;
                } else if (bl3) {
                    // 选定结束点操作块
                    operateBlock = endHandle;
                } else if (bl1) {
                    baseLine = analyzeLine;
                }
            }
        } else if (shapeType == 4) {
            // 设置被选择状态
            setSelected(true);
        }
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!isActive()) {
            return;
        }
        // In state 2 the second endpoint tracks the mouse, snapped in x, giving a live preview
        // until the second click.
        if (shapeType == 2) {
            Point logicalOrigin = canvas.getCanvas().getLocation();
            Point currentLogicalOrigin = canvas.getLocation();
            Point p = e.getPoint();
            Point2D p1 = analyzeLine.getP1();
            Point currentOffset = new Point();
            currentOffset.x = ChartUtil.indexToX(ChartUtil.findIndex(p.x - logicalOrigin.x - currentLogicalOrigin.x, canvas, true), canvas);
            currentOffset.y = p.y - (currentLogicalOrigin.y + logicalOrigin.y);
            analyzeLine.setLine(p1, currentOffset);
        }
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    };

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void refreshLayout() {
        int p1_1 = 0;
        int p1_2 = 0;
        int p2_1 = 0;
        int p2_2 = 0;
        // Skipped while inactive or during a drag, so a layout pass cannot move the line under the
        // user's drag.
        if (!isActive() || lastDragOffset != null) {
            return;
        }
        // Only a finished line that markDirty flagged is laid out again.
        if (dirty && shapeType == 4) {
            Rectangle textBound = textLabel.getBounds();
            // dx, the label's offset from P1, is taken before calcAwtLocation recomputes P1, so
            // the label can keep the same horizontal distance after a shift.
            int dx = (int)(analyzeLine.getP1().getX() - textBound.x);
            // 计算分析线坐标
            analyzeLine.calcAwtLocation();
            // 获取分析线端点坐标
            Point2D p1 = analyzeLine.getP1();
            Point2D p2 = analyzeLine.getP2();
            // Endpoints are turned back into data indices so they can be shifted or re-snapped by
            // whole units.
            int p1x = ChartUtil.findIndex((int)p1.getX(), canvas, true);
            int p2x = ChartUtil.findIndex((int)p2.getX(), canvas, true);
            // When moved is set both endpoints shift one unit right: p1x = 10 and p2x = 20 become
            // indexToX(11) and indexToX(21), and the label is put at the new P1 x minus dx. moved
            // is reset so the shift happens once.
            if (moved) {
                // 1 单位向右平移
                p1x++;
                p2x++;

                int p3x = ChartUtil.indexToX(p1x, canvas);
                int p4x = ChartUtil.indexToX(p2x, canvas);
                p1.setLocation(p3x, p1.getY());
                p2.setLocation(p4x, p2.getY());
                analyzeLine.setLine(p1, p2);
                textBound.x = (int)analyzeLine.getP1().getX() - dx;
                // 确定左上角位置
                textLabel.setRect(textBound);
                // 修正连接位置
                textLabel.calcLinkPostion();
                // 计算文字块原始位置
                textLabel.calcOrigLocation();
                moved = false;
            } else {
                // Otherwise the endpoints are only re-snapped to their current units and the label
                // recomputes its own position.
                int PP1_1 = ChartUtil.indexToX(p1x, canvas);
                int PP2_1 = ChartUtil.indexToX(p2x, canvas);
                p1.setLocation(PP1_1, p1.getY());
                p2.setLocation(PP2_1, p2.getY());
                analyzeLine.setNewLine(p1, p2);
                textLabel.calcAwtLocation();
            }
            startHandle.setOperatorBlock(analyzeLine.getP1(), 1.0);
            endHandle.setOperatorBlock(analyzeLine.getP2(), 1.0);
            // Clearing dirty ends this layout until markDirty is called again.
            dirty = false;
            resizable = false;
        }
    }

    private void computeExtension() {
        extended = false;
        Dimension canvasSize = this.canvas.getCanvasSize();
        // Lines spanning 10 px or less horizontally get no extension, which also keeps the slope
        // division away from a zero width.
        if (Math.abs(analyzeLine.getX1() - analyzeLine.getX2()) <= 10) {
            extended = false;
        } else {
            extStartX = 0;
            extEndX = canvasSize.width;
            // Each edge y follows y = y1 - slope * (x1 - x): for P1 = (100, 200) and P2 = (200,
            // 100) the slope is -1, so at x = 0 y is 300 and at a width of 500 y is -200.
            extStartY = (int)((float)analyzeLine.getY1() - (float)(analyzeLine.getY1() - analyzeLine.getY2()) / (float)(analyzeLine.getX1() - analyzeLine.getX2())
                    * (float)(analyzeLine.getX1() - extStartX));
            extEndY = (int)((float)analyzeLine.getY1() - (float)(analyzeLine.getY1() - analyzeLine.getY2()) / (float)(analyzeLine.getX1() - analyzeLine.getX2())
                    * (float)(analyzeLine.getX1() - extEndX));
            extended = true;
        }
    }

    /**
     * 复位趋势线
     */
    private void restoreLine() {
        // calcOrigLocation puts the line back at its stored position; the handles follow and
        // resizable is cleared.
        analyzeLine.calcOrigLocation();
        startHandle.setOperatorBlock(analyzeLine.getP1(), 1.0);
        endHandle.setOperatorBlock(analyzeLine.getP2(), 1.0);
        // 恢复到原始状态
        resizable = false;
    }

    @Override
    public void markDirty() {
        // Changes are flagged only while the canvas is active; refreshLayout acts on the flag.
        if (canvas.isActive()) {
            this.dirty = true;
        }
    }

    @Override
    public void updateClientColor() {
    }

    @Override
    public void changeLookAndFeel(String lookAndFeelName) {
    }

    public void applyLocale(Locale locale) {
        refreshText();
    }

    public void refreshText() {
    }

    @Override
    protected BasicAnalyzeLine getLine() {
        return analyzeLine;
    }

    @Override
    public void layout() {
        // Called from mouseReleased; same restore-and-reset steps as mouseExited.
        if (shapeType == 4 && resizable) {
            restoreLine();
        }
        // 文字块复位
        textLabel.calcOrigLocation();
    }

    @Override
    public String getLabel() {
        return null;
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
