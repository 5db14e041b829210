/*
 * Draws a vertical analysis line that snaps to the x of a chart data index and spans the canvas
 * height. The line is labelled along its length with that record's formatted time and has grab
 * blocks and a movable text label. A left click while shapeType is 1 snaps it to the index under
 * the pointer and switches shapeType to 4; in that state a press chooses a drag target, and each
 * drag re-snaps the line to the index under the pointer. refreshLayout re-snaps the line after
 * markDirty flags a canvas change, but skips while a drag is under way. setEndpoints sets
 * resizable, so the next layout rebases the line through resetLine.
 */
package unnamed;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.DateFormats;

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

public class OrdinateLine extends LinearShape {
  protected OperateBlock startBlock = new OperateBlock(this);
  protected OperateBlock endBlock = new OperateBlock(this);
  protected BasicAnalyzeLine line = new BasicAnalyzeLine(this);
  protected Point previousDragPoint;
  protected Point dragPoint;
  /**
   * Time text for the current index; formatLabel can set it to null, which paint draws as empty.
   */
  protected String label = "";
  
  /**
   * Recomputes the original-location data, re-anchors the blocks on the new endpoints and clears
   * resizable so layout does not repeat the work.
   */
  private void resetLine() {
    line.calcOrigLocation();
    startBlock.setOperatorBlock(line.getP1(), 1.0);
    endBlock.setOperatorBlock(line.getP2(), 1.0);
    resizable = false;
  }
  
  /**
   * Active only when attached to a canvas, visible, and the canvas allows drawing.
   */
  @Override
  public boolean isActive() {
    if (canvas == null) {
      return false;
    }
    if (visible && canvas.isDrawEnabled()) {
      return true;
    }
    return false;  
  }
  
  /**
   * A point hits the shape if it lies on the line, on either grab block or on the label.
   */
  @Override
  public boolean hitTest(Point p) {
    boolean single = line.contains(p);
    boolean start = startBlock.contains(p);
    boolean end = endBlock.contains(p);
    boolean text = textLabel.contains(p);
    return (single || start || end || text); 
  }
  
  @Override
  protected BasicAnalyzeLine getLine() {
    return line;
  }
  
  /**
   * Rebases only a placed line whose endpoints changed since the last reset; the label's original
   * location is recomputed every time.
   */
  @Override
  public void layout() {
    if (shapeType == 4) {
      if (resizable) {
        resetLine();
      }
    }
    textLabel.calcOrigLocation();
  }
  
  /**
   * Moves the line and both blocks and sets resizable, so the next layout runs resetLine.
   */
  protected void setEndpoints(Point2D ps, Point2D pe) {
    line.setLine(ps, pe);
    startBlock.setOperatorBlock(ps, 1.0);
    endBlock.setOperatorBlock(pe, 1.0);
    resizable = true;
  }
  
  @Override
  public Icon getIcon() {
    return null;
  }
  
  /**
   * Re-snaps the line to a data index after a flagged canvas change and refreshes its label text
   * and blocks.
   */
  @Override
  public void refreshLayout() {
    int rx = 0;
    int ldx = 0;
    // previousDragPoint is non-null only from the first drag event until release, so a refresh
    // never moves the line in the middle of a drag.
    if (previousDragPoint != null) {
      return;
    }
    if (!dirty || shapeType != 4) {
      return;
    }
    Dimension d = canvas.getCanvasSize();
    Rectangle rect = textLabel.getBounds();
    // The label's horizontal offset from the line, kept so the label moves together with the line.
    int x_distance = (int) (line.getP1().getX() - rect.x);
    line.calcAwtLocation();
    Point2D p1 = line.getP1();
    Point2D p2 = line.getP2();
    // Maps the line's current x back to a data index, which then fixes the snapped x and the label
    // text.
    int index = ChartUtil.findIndex((int) p1.getX(), canvas, true);
    // When moved is set, the line advances one index: for example, index 57 becomes 58, the line
    // jumps to indexToX(58), the label is shifted by the kept offset, and both get new original
    // locations. Otherwise the line only re-snaps to the index found at its current x, and the
    // label's screen location is refreshed.
    if (moved) {
      index++;
      int x = ChartUtil.indexToX(index, canvas);
      label = formatLabel(index);
      p1.setLocation(x, 0);
      p2.setLocation(x, d.height);
      line.setLine(p1, p2);
      rect.x = (int) line.getP1().getX() - x_distance;
      textLabel.setRect(rect);
      textLabel.calcLinkPostion();
      textLabel.calcOrigLocation();
      moved = false;
    } else {
      int x = ChartUtil.indexToX(index, canvas);
      label = formatLabel(index);
      p1.setLocation(x, 0);
      p2.setLocation(x, d.height);
      line.setNewLine(p1, p2);
      textLabel.calcAwtLocation();
    }
    startBlock.setOperatorBlock(line.getP1(), 1.0);
    endBlock.setOperatorBlock(line.getP2(), 1.0);
    dirty = false;
    resizable = false;
  }
  
  /**
   * Draws on a copy of the Graphics so the transforms, colour and stroke stay local, and the copy
   * is disposed even if drawing throws.
   */
  @Override
  public void paint(Graphics g) {
    if (!isActive()) {
      return;
    }
    Graphics2D g2d = (Graphics2D) g.create();
    try {
      g2d.setColor(getColor());
      g2d.setStroke(new BasicStroke(getLineWidth()));
      g2d.draw(line);
      String text = label != null ? label : "";
      // The text width is measured so the rotated text ends at the line's bottom point:
      // translating to the bottom y minus the width and turning a quarter turn makes the text run
      // downward from there, 3 pixels right of the line.
      int width = (int) g2d.getFontMetrics().getStringBounds(text, g2d).getWidth();
      // draw the label vertically alongside the line
      g2d.translate((int)line.getP1().getX() + 3, (int)line.getP2().getY() - width);
      g2d.rotate(Math.PI / 2);
      g2d.drawString(text, 0, 0);
      // Rotation and translation are undone in reverse order so the blocks and the text label draw
      // in unrotated coordinates.
      g2d.rotate(- Math.PI / 2);
      g2d.translate(-(int)line.getP1().getX() - 3, -(int)line.getP2().getY() + width);
      if (isSelected()) {
        g2d.draw(startBlock);
        g2d.draw(endBlock);
      }
      textLabel.drawShape(g2d);
    } finally {
      g2d.dispose();
    }
  }
  
  /**
   * Sets the flag refreshLayout needs, and only when the canvas reports a change.
   */
  @Override
  public void markDirty() {
    if (canvas.isChanged()) {
      dirty = true;
    }
  }
  
  /**
   * Only the left button places the line or picks a drag target; any other button merely selects a
   * placed line.
   */
  @Override
  public void mousePressed(MouseEvent e) {
    if (!isActive()) {
      return;
    }
    dragPoint = null;
    previousDragPoint = null;
    Point p = e.getPoint();
    Point ploc = canvas.getCanvas().getLocation();
    Point aloc = canvas.getLocation();
    Dimension d = canvas.getCanvasSize();
    if (e.getButton() == MouseEvent.BUTTON1) {
      if (shapeType == 1) {
        Point p1 = new Point();
        Point p2 = new Point();
        // The pointer x is made chart-local, mapped to a data index by findIndex, and turned back
        // into that index's x, so the line always sits on a record.
        int i = ChartUtil.findIndex((int) p.getX() - ploc.x - aloc.x, canvas, true);
        int j = ChartUtil.indexToX(i, canvas);
        label = formatLabel(i);
        p1.x = j;
        p1.y = 0;
        p2.x = j;
        p2.y = d.height;
        setEndpoints(p1, p2);
        shapeType = 4;
        // The label starts 40 pixels left of the line at mid-height, or 40 right if that would be
        // negative: a line at x 30 gets its label at x 70.
        int x = (int) (line.getP2().getX() - 40);
        if (x < 0) {
          x = (int)(line.getP2().getX() + 40);
        }
        textLabel.initPosition(new Point(x, d.height / 2));
      } else if (shapeType == 4) {
        setSelected(true);
        p.x -= aloc.x + ploc.x;
        p.y -= aloc.y + ploc.y;
        boolean body = line.contains(p);
        boolean start = startBlock.contains(p);
        boolean end = endBlock.contains(p);
        boolean text = textLabel.contains(p);
        // When targets overlap, the priority is label, start block, end block, then the line body;
        // only one drag target is set.
        if (text) {
          shapeDragging = true;
        } else if (start) {
          operateBlock = startBlock;
        } else if (end) {
          operateBlock = endBlock;
        } else if (body) {
          baseLine = line;
        }
      }
    } else {
      if (shapeType == 4) {
        setSelected(true);
      }
    }
  }
  
  /**
   * Ends the gesture; clearing previousDragPoint lets refreshLayout run again, and layout rebases
   * the line if the drag moved it.
   */
  @Override
  public void mouseReleased(MouseEvent e) {
    dragPoint = null;
    previousDragPoint = null;
    textLabel.mouseReleased(e);
    layout();
    operateBlock = null;
    baseLine = null;
    shapeDragging = false;
  }
  
  @Override
  public void mouseMoved(MouseEvent e) {
  }
  
  /**
   * No step is computed here; dragPoint and previousDragPoint only track whether a drag is in
   * progress.
   */
  @Override
  public void mouseDragged(MouseEvent e) {
    if (isActive()) {
      if (shapeType != 4) {
        return;
      }
      Point p = e.getPoint();
      Point ploc = canvas.getCanvas().getLocation();
      Point aloc = canvas.getLocation();
      Dimension d = canvas.getCanvasSize();
      Point y_cor = new Point();
      y_cor.x = p.x - aloc.x - ploc.x;
      y_cor.y = p.y;
      dragPoint = y_cor;
      if (previousDragPoint == null) {
        previousDragPoint = dragPoint;
      }
      if (isSelected() && shapeType == 4) {
        if (operateBlock != null) {
          if (operateBlock.equals(startBlock)) {
            // Every line target re-snaps the whole line to the index under the pointer, so
            // dragging either block behaves like dragging the body.
            shiftLine(d, p);
            textLabel.mouseDragged(e);
          } else if (operateBlock.equals(endBlock)) {
            shiftLine(d, p);
            textLabel.mouseDragged(e);
          }
        } else {
          if (baseLine != null) {
            shiftLine(d, p);
            textLabel.mouseDragged(e);
          } else {
            if (shapeDragging) {
              textLabel.mouseDragged(e);
            }
          }
        }
      }
      // Keeping previousDragPoint non-null until release is what makes refreshLayout skip during
      // the drag.
      previousDragPoint = dragPoint;
    }
  }
  
  /**
   * Fetches the history record at index i from the chart and formats its time with the chart
   * parameters. Only the formatting is inside the try, so a failing cast of the canvas to
   * HistoryChart, or a failing lookup, propagates. A record that is neither CycleData nor TikData,
   * or a formatting exception, gives null.
   */
  private String formatLabel(int i) {
    HistoryData data = ((HistoryChart) canvas.getCanvas()).getHistoryData(i);
    ChartDataTypeParam param = canvas.getChartParam();
    try {
      if (data instanceof CycleData) {
        return DateFormats.formatDataTime((CycleData) data, param);
      } else if (data instanceof TikData) {
        return DateFormats.formatDataTime((TikData) data, param);
      }
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  /**
   * Converts the raw event x to chart-local, snaps it to a data index, updates the label text, and
   * sets endpoints from 0 to the canvas height at that index's x.
   */
  private void shiftLine(Dimension d, Point p) {
    Point ploc = canvas.getCanvas().getLocation();
    Point aloc = canvas.getLocation();
    Point p2 = new Point();
    int i = ChartUtil.findIndex((int) p.getX() - ploc.x - aloc.x, canvas, true);
    int x = ChartUtil.indexToX(i, canvas);
    label = formatLabel(i);
    p2.x = x;
    p2.y = 0;
    Point p4 = new Point();
    p4.x = x;
    p4.y = d.height;
    setEndpoints(p2, p4);
  }
  
  /**
   * The keyboard, look-and-feel and colour callbacks do nothing for this shape.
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
  public void changeLookAndFeel(String lookandfeel) {
  }
  
  @Override
  public void updateClientColor() {
  }

  @Override
  public String getName() {
    return "OrdinateLine";
  }
  
  @Override
  public float getLength() { 
    return 0;
  }
  
  @Override
  public String getLabel() { 
    return null;
  }
}
