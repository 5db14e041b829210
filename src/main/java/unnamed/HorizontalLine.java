/*
 * Draws a horizontal analysis line spanning the full chart width, with grab blocks at both ends
 * and a movable text label, and prints a value formatted to the instrument's digit count. A left
 * click while shapeType is 1 places the line at the click height and switches shapeType to 4. In
 * that state a press chooses what a drag moves, drags shift the line vertically by the pointer's
 * step, and release lays it out again. setEndpoints sets resizable so the next layout rebases the
 * line through resetLine, while refreshLayout stretches it across the canvas after markDirty flags
 * a change.
 */
package unnamed;

import allone.wrtc.frame.canvas.analyzeshape.BasicAnalyzeLine;
import allone.wrtc.frame.canvas.analyzeshape.LinearShape;
import allone.wrtc.frame.canvas.analyzeshape.OperateBlock;
import allone.wrtc.frame.tools.NumberFormats;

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

public class HorizontalLine extends LinearShape {
  protected OperateBlock startBlock = new OperateBlock(this);
  protected OperateBlock endBlock = new OperateBlock(this);
  protected BasicAnalyzeLine line = new BasicAnalyzeLine(this);
  /**
   * Pointer position from the previous drag event; it is null at the start of a gesture, so the
   * first drag event yields a zero step.
   */
  protected Point previousDragPoint;
  protected Point dragPoint;
  
  /**
   * Recomputes the line's original-location data, re-anchors both grab blocks on the resulting
   * endpoints and clears resizable so layout does not repeat the work.
   */
  private void resetLine() {
    line.calcOrigLocation();
    startBlock.setOperatorBlock(line.getP1(), 1.0);
    endBlock.setOperatorBlock(line.getP2(), 1.0);
    resizable = false;
  }
  
  /**
   * Active only when attached to a canvas, visible, and the canvas allows drawing; paint and the
   * mouse handlers do nothing otherwise.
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
   * Only a placed line (shapeType 4) whose endpoints changed since the last reset is rebased; the
   * label's original location is recomputed on every call.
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
   * Moves the line and both blocks to the given points and sets resizable, so the next layout call
   * runs resetLine.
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
  
  @Override
  public void refreshLayout() {
    // Runs only after markDirty has set dirty because the canvas layout changed.
    if (!dirty || shapeType != 4) {
      return;
    }
    Dimension d = canvas.getCanvasSize();
    Rectangle rect = textLabel.getBounds();
    // Keeps the label's vertical offset from the line so it stays the same distance away
    // afterwards; for example, a line at y 200 and a label top at 160 give 40, so the label is
    // later placed at the line's y minus 40.
    int y_distance = (int) line.getP1().getY() - (int) rect.getY();
    line.calcAwtLocation();
    Point2D p1 = line.getP1();
    Point2D p2 = line.getP2();
    // Each endpoint keeps its height, but x is pinned to 0 and the canvas width so the line spans
    // the resized canvas.
    p1.setLocation(0, p1.getY());
    p2.setLocation(d.width, p2.getY());
    line.setNewLine(p1, p2);
    startBlock.setOperatorBlock(p1, 1.0);
    endBlock.setOperatorBlock(p2, 1.0);
    rect.y = (int) p1.getY() - y_distance;
    // If the label would leave the canvas above the top or below the bottom, it is mirrored to the
    // other side of the line: a line at y 20 with offset 40 puts the label at 60 instead of -20.
    if (rect.y < 0) {
      rect.y = (int) p1.getY() + y_distance;
    } else if (rect.y > d.height) {
      rect.y = (int) p1.getY() + y_distance;
    }
    textLabel.setRect(rect);
    textLabel.calcLinkPostion();
    dirty = false;
    resizable = false;
  }
  
  /**
   * Draws on a copy of the Graphics so the colour and stroke changes stay local, and the copy is
   * disposed even if drawing throws.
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
      if (isSelected()) {
        g2d.draw(startBlock);
        g2d.draw(endBlock);
      }
      textLabel.drawShape(g2d);
      // The y of getPoint1, formatted with the instrument's digit count, is drawn 5 pixels right
      // of the line's left end, at the line's height.
      int digit = canvas.getChartParam().getInstrument().getDigit();
      g2d.drawString(NumberFormats.formatWithDigits(line.getPoint1().y, digit), (int) line.getP1().getX() + 5, 
          (int) line.getP1().getY());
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
   * Only the left button places or picks a drag target; any other button merely selects a placed
   * line.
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
        p1.x = 0;
        // The event y is shifted by both the canvas component and chart locations to get
        // chart-local coordinates.
        p1.y = (int) p.getY() - aloc.y - ploc.y;
        p2.x = d.width;
        p2.y = (int) p.getY() - aloc.y - ploc.y;
        setEndpoints(p1, p2);
        shapeType = 4;
        // The label starts 40 pixels above the line, or 40 below if that would be above the top: a
        // line at y 25 puts the label at y 65.
        int y = (int) (line.getP2().getY() - 40);
        if (y < 0) {
          y = (int)(line.getP2().getY() + 40);
        }
        textLabel.initPosition(
            new Point((int)(line.getP1().getX() + line.getP2().getX()) / 2,
            y));
        // Rebases the new line immediately, so it does not wait for a later layout call.
        resetLine();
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
   * Ends the gesture by clearing drag tracking and targets, and runs layout, which rebases the
   * line if the drag moved it.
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
   * Only a placed, selected line reacts to drags; the target chosen in mousePressed decides what
   * moves.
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
      // x is made chart-local, but y stays in event coordinates, because only the difference
      // between successive y values is used.
      y_cor.x = p.x - aloc.x - ploc.x;
      y_cor.y = p.y;
      dragPoint = y_cor;
      if (previousDragPoint == null) {
        previousDragPoint = dragPoint;
      }
      // The vertical step since the last event: a previous y of 100 and a current y of 112 give
      // 12, and the line moves down 12 pixels.
      int y = dragPoint.y - previousDragPoint.y;
      if (isSelected() && shapeType == 4) {
        // Dragging either block or the body moves the whole line by the same step, and the label
        // follows; a label drag moves only the label.
        if (operateBlock != null) {
          if (operateBlock.equals(startBlock)) {
            shiftLine(d, y);
            textLabel.mouseDragged(e);
          } else if (operateBlock.equals(endBlock)) {
            shiftLine(d, y);
            textLabel.mouseDragged(e);
          }
        } else {
          if (baseLine != null) {
            shiftLine(d, y);
            textLabel.mouseDragged(e);
          } else {
            if (shapeDragging) {
              textLabel.mouseDragged(e);
            }
          }
        }
      }
      // The current point becomes the base for the next step.
      previousDragPoint = dragPoint;
    }
  }
  
  /**
   * Moves both endpoints by y, truncating the new heights to whole pixels, re-pins x to 0 and the
   * canvas width, and marks the line resizable through setEndpoints.
   */
  private void shiftLine(Dimension d, int y) {
    Point2D p1 = line.getP1();
    Point p2 = new Point();
    p2.x = 0;
    p2.y = (int) (p1.getY() + y);
    Point2D p3 = line.getP2();
    Point p4 = new Point();
    p4.x = d.width;
    p4.y = (int) (p3.getY() + y);
    setEndpoints(p2, p4);
  }
  
  /**
   * The keyboard, look-and-feel, colour and change callbacks do nothing for this shape.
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
    return "HorizontalLine";
  }
  
  @Override
  public void onChanged() {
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
