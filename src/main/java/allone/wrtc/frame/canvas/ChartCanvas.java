/*
 * Draws an abstract chart canvas that keeps a list of analysis shapes plus two kinds of
 * per-instrument docs, fetched from DocRegistry by manager name plus instrumentKey: region docs
 * with two x edges (getLineWidth and getLineStyle) and ordinate docs at one x (getLineWidth). Each
 * doc's thickness field serves as a drawing state: regions go stateStart, then stateDrag, then
 * stateDone over two clicks, while lines go from stateStart to stateDone in one click. Positions
 * are kept both as pixels and as data-unit ratios (ratioX, ratioY), and are converted each way so
 * docs follow scrolling and scaling. refreshCanvas runs updateViewport, updateRange and
 * updateDisplayRange in that order, each gated by its own dirty flag (needsRebuild, layoutDirty,
 * dataDirty). Subclasses supply computeRange, isOverShape and getHistoryData.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.trendjudge.TrendResult;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.chart.HistoryChart;
import allone.wrtc.frame.canvas.component.BaseCanvasComponent;
import allone.wrtc.frame.canvas.component.CrossLineComponent;
import allone.wrtc.frame.canvas.component.GriddingLinePainter;
import allone.wrtc.frame.canvas.doc.AbstractDoc;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;
import allone.wrtc.frame.comm.DataUnitRange;
import allone.wrtc.frame.comm.LineColors;
import allone.wrtc.frame.comm.ScaleParam;
import allone.wrtc.frame.comm.ValueRange;
import allone.wrtc.frame.tools.ChartUtil;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.frame.tools.NumberFormats;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import unnamed.HistoryDataListener2;

public abstract class ChartCanvas extends CanvasComponentHolder  {

   /**
    * Half-width of the hit band that isPointNearShape accepts around an ordinate line; both
    * comparisons are strict, so with 4 a point counts as near only within 3 pixels either side.
    */
   public static final int hitTolerance = 4;
   /**
    * Pixels left free at the right edge by updateViewport and at the top and bottom by
    * getClippedRange.
    */
   public static final int margin = 4;
   public static final int labelPadding = 4;
   /**
    * Receives every mouse event that no selected shape takes, and is painted first in paintCanvas.
    */
   protected CrossLineComponent mainComponent;

    protected ChartDataTypeParam chartParam;

  /**
   * Set by setData, returned as a copy by getData, and compared against a new target range in
   * setTargetRange to decide whether zoom must reset.
   */
  protected ValueRange visibleRange = new ValueRange();

  /**
   * dataDirty means updateDisplayRange must rescale and republish the range; layoutDirty means
   * updateRange must call computeRange again.
   */
  protected boolean dataDirty = true, layoutDirty = true;

  protected boolean drawEnabled = true;

    protected GriddingLinePainter auxComponent;

  /**
   * Data-unit window: canvasUnit holds the scroll offset, and updateViewport fills in the first
   * and last units and the pixel x of the first unit.
   */
  protected DataUnitRange viewport = new DataUnitRange();

  /**
   * targetRange is the value range from computeRange; smoothRange is the copy used in its place
   * while zoomed.
   */
  protected ValueRange targetRange = new ValueRange();
  protected ValueRange smoothRange = new ValueRange();
  protected boolean selectable;
  protected boolean compactMode;
  protected boolean fixedScale = false;
  /**
   * Ranges 0 to 35; in computeScaledRange each level moves the value bounds inward by height/80
   * pixels at the top and at the bottom.
   */
  protected int zoomLevel = 0;
  protected static final int maxZoom = 35;
  protected static final int minZoom = 0;
  protected static final int scaleDivisor = 80;
  /**
   * Index into ScaleConstants.PRIMARY_STEPS and SECONDARY_STEPS; setScaleIndex only accepts 0 to
   * 10, and the secondary step is the unit width in pixels.
   */
  protected int scaleIndex = 2;
  protected static final int maxScaleIndex = 10;
  protected static final int minScaleIndex = 0;
  /**
   * Set whenever scroll, scale, width or compact mode changes; updateViewport recomputes the
   * window only while it is true.
   */
  protected boolean needsRebuild = true;

  protected BaseCanvasComponent selectedShape;
  /**
   * Raw list whose elements several methods cast to AnalyzeShape, so only AnalyzeShape objects may
   * be added.
   */
  protected ArrayList shapes = new ArrayList<>();
  private String instrumentKey;
  /**
   * Set by restoreShapes before each applyShapeBounds call, which clears it after shifting that
   * doc by one unit.
   */
  private boolean newShapePending = false;

  /**
   * These three values are compared against each doc's thickness to tell a doc waiting for its
   * first click, one being dragged, and a finished one.
   */
  private int stateStart = 1;
  private int stateDrag = 2;
  private int stateDone = 3;

  /**
   * Font for the region labels drawn in paintSegment.
   */
  private Font labelFont = new Font("Dialog", Font.PLAIN, 12);

  public boolean isDrawEnabled() {
    return drawEnabled;
  }

  public ChartCanvas() {
    mainComponent = new CrossLineComponent(this);
    auxComponent = new GriddingLinePainter();
    auxComponent.setCanvas(this);
  }

  /**
   * Deselects the previous shape, then adds the new one if it is not already listed, first
   * dropping every shape whose type is not 4. The list therefore ends with the type-4 shapes plus
   * this one. Finally it drops any region or line that is still being drawn.
   */
  public void selectShape(AnalyzeShape shape) {
    if (selectedShape != null) {
      selectedShape.setSelected(false);
      selectedShape = null;
    }
    if (!shapes.contains(shape)) {
      for (int i = shapes.size() - 1; i >= 0; i--) {

        AnalyzeShape current = (AnalyzeShape) shapes.get(i);
        if (current.getShapeType() != 4) {
          shapes.remove(current);
        }
      }
      shapes.add(shape);
    }
    shape.setCanvas(this);
    shape.setSelected(true);
    selectedShape = shape;
    // A current doc that is not yet in stateDone would otherwise keep reacting to mouse moves and
    // clicks after this shape takes over.
    clearActiveShape();
    clearActiveLine();
  }

  public void setInstrumentKey(String key) {
    instrumentKey = key;
  }

  public String getInstrumentKey() {
    return instrumentKey;
  }

  /**
   * Re-enables every stored doc and shifts it one unit while placing it. It then tells type-4
   * shapes that the data moved one unit and moves the scroll offset by one when the canvas unit is non-negative.
   */
  public void restoreShapes() {

    // No null check on either manager here, unlike reloadShapes, so both managers must already be
    // registered under this instrumentKey.
    RegionDocManager manager = (RegionDocManager) DocRegistry.getInstance().get(
        RegionDocManager.docName + instrumentKey);
    RegionDoc[] docs = manager.getDocs();
    if (docs.length > 0) {
      for (int i = 0; i < docs.length; i++) {
        // The flag is set again for each doc because applyShapeBounds clears it once it has
        // applied the one-unit shift; a doc that returns early leaves it set for the next one.
        newShapePending = true;
        docs[i].setEnabled(true);
        applyShapeBounds(docs[i]);
      }
    }

    OrdinateDocManager manager2 = (OrdinateDocManager) DocRegistry.getInstance().get(
        OrdinateDocManager.docName + instrumentKey);
    OrdinateDoc[] doc2 = manager2.getDocs();
    if (doc2.length > 0) {
      for (int i = 0; i < doc2.length; i++) {
        newShapePending = true;
        doc2[i].setEnabled(true);
        applyShapeBounds(doc2[i]);
      }
    }

    for (int i = 0; i < shapes.size(); i++) {

      AnalyzeShape current = (AnalyzeShape) shapes.get(i);
      if (current.getShapeType() == 4) {
        current.onChanged();
      }
    }

    // The scroll offset moves only when canvasUnit is non-negative; a negative offset means
    // leading empty space, which this leaves as it is.
    DataUnitRange r = getViewport();
    int offset = r.getFirstDataUnit();
    if (r.getCanvasUnit() >= 0) {
      setScrollOffset(offset + 1);
    }
  }

  /**
   * Gives the trend results only to type-4 shapes whose label equals instrument; instrument must
   * be non-null because equals is called on it.
   */
  public void updateShapeValues(TrendResult[] results, String instrument) {
    for (int i = 0; i < shapes.size(); i++) {
      AnalyzeShape current = (AnalyzeShape) shapes.get(i);
      if (current.getShapeType() == 4) {
        if (instrument.equals(current.getLabel())) {
          current.setTrendValues(results);
        }
      }
    }
  }

  public BaseCanvasComponent getSelectedShape() {
    return this.selectedShape;
  }

  /**
   * Removes the shape from the list without clearing its selected flag; non-AnalyzeShape
   * selections stay in place.
   */
  public void removeSelectedShape() {
    if (selectedShape instanceof AnalyzeShape) {
      shapes.remove(selectedShape);
      selectedShape = null;
    }
  }

  /**
   * Walks backwards so a removal does not shift a not-yet-checked element into the index just
   * visited.
   */
  public void removeShapes(Class shapeClass) {
    for (int i = shapes.size() - 1; i >= 0; i--) {
      Object shape = shapes.get(i);
      if (shapeClass.isInstance(shape)) {
        shapes.remove(shape);
      }
    }
  }

  public int countShapes(Class shapeClass) {
    int count = 0;
    for (int i = 0; i < shapes.size(); i++) {
      if (shapeClass.isInstance(shapes.get(i))) {
        count++;
      }
    }
    return count;
  }

  public void clearSelection() {
    if (selectedShape != null) {
      selectedShape.setSelected(false);
      selectedShape = null;
    }
  }

  /**
   * Every shape must have a non-null label, since equals is called on each label in turn.
   */
  public void removeShapesByKey(String key) {

    for (int i = shapes.size() - 1; i >= 0; i--) {

      AnalyzeShape current = (AnalyzeShape) shapes.get(i);
      if (current.getLabel().equals(key)) {
        shapes.remove(current);
      }
    }
  }

  public boolean hasShapeWithKey(String key) {

    for (int i = 0; i < shapes.size(); i++) {

      AnalyzeShape current = (AnalyzeShape) shapes.get(i);
      if (current.getLabel().equals(key)) {
        return true;
      }
    }
    return false;
  }

  public boolean isSelectedShapeActive() {
    BaseCanvasComponent shape = selectedShape;
    if (shape == null) {
      return false;
    }
    return shape.isActive();
  }

  public CrossLineComponent getMainComponent() {
    return mainComponent;
  }

  public GriddingLinePainter getAuxComponent() {
    return auxComponent;
  }

  public boolean isZoomed() {
    if (zoomLevel == 0) {
      return false;
    }
    return true;
  }

  /**
   * Forces both the value range and the layout to be recomputed on the next refresh.
   */
  @Override
  public void clearData() {
    layoutDirty = dataDirty = true;
  }

  public void setLineColors(LineColors colors) {
  }

  public ValueRange getTargetRange() {
    return targetRange;
  }

  /**
   * With no current target, the new range is adopted and marked dirty without a zoom check. An
   * equal range is ignored. Otherwise zoom resets to 0 when the new range is opposite to or
   * contains the visible range, and dataDirty is set only when unzoomed, because a zoomed display
   * keeps using smoothRange.
   */
  public void setTargetRange(ValueRange range) {

    if (targetRange == null) {
      targetRange = range;
      dataDirty = true;
      return;
    }
    else if (targetRange.equals(range)) {
      return;
    } else {
      targetRange = range;
    }

    if (range != null && (range.isOppositeTo(visibleRange) || range.contains(visibleRange)))
      setZoomLevel(0);
    if (!isZoomed()) {
      dataDirty = true;
    }
  }

  /**
   * Reactivates the canvas and drawing only when the visible range actually changes; passing null
   * stores null.
   */
  @Override
  public void setData(ValueRange range) {
    if (!visibleRange.equals(range)) {
      visibleRange = range;
      active = drawEnabled = true;
    }
  }

  /**
   * Lays out both components, then re-places every enabled, finished region and line from its
   * stored ratios; a missing manager is skipped.
   */
  @Override
  public void reloadShapes() {
    mainComponent.doLayout();
    auxComponent.doLayout();
    updateComponents();

    RegionDocManager manager = (RegionDocManager) DocRegistry.getInstance().get(
        RegionDocManager.docName + instrumentKey);

    if (manager != null) {
      RegionDoc[] docs = manager.getDocs();
      if (docs.length > 0) {
        for (int i = 0; i < docs.length; i++) {
          applyShapeBounds(docs[i]);
        }
      }

    }

    OrdinateDocManager manager2 = (OrdinateDocManager) DocRegistry.getInstance().get(
        OrdinateDocManager.docName + instrumentKey);

    if (manager2 != null) {
      OrdinateDoc[] docs2 = manager2.getDocs();
      if (docs2.length > 0) {
        for (int i = 0; i < docs2.length; i++) {
          applyShapeBounds(docs2[i]);
        }
      }
    }
  }

  /**
   * Places a doc only when it is enabled and in stateDone: its pixels come from its ratios, then
   * each edge is snapped to the x of its data unit. Disabling the doc at the end makes later calls
   * skip it until markShapesChanged, refreshCanvas or restoreShapes enables it again; early
   * returns leave it enabled.
   */
  private void applyShapeBounds(AbstractDoc doc) {
    int x1 = 0, x2 = 0, y1 = 0, y2 = 0;
    if (doc.isEnabled()
        && doc.getThickness() == stateDone ) {

      if (!updateShapeFromData(doc)) {
        return;
      }
    }
    else {
      return;
    }

    int startIndex = ChartUtil.findIndex(doc.getLineWidth(), this, true);
    int endIndex = ChartUtil.findIndex(doc.getLineStyle(), this, true);

    // a newly restored shape is shifted by one data unit
    if (newShapePending) {
      startIndex++;
      x1 = ChartUtil.indexToX(startIndex, this);
      doc.setLineWidth(x1);
      endIndex++;
      x2 = ChartUtil.indexToX(endIndex, this);
      doc.setLineStyle(x2);
      convertPixelsToValues(doc);
      newShapePending = false;
    }
    else {
     x1 = ChartUtil.indexToX(startIndex, this);
     doc.setLineWidth(x1);
     x2 = ChartUtil.indexToX(endIndex, this);
     doc.setLineStyle(x2);
    }

    doc.setEnabled(false);
  }

  /**
   * Turns the doc's ratios back into pixels as firstPos - (ratio - firstUnit) * unitWidth. For
   * example, with firstPos 796, first unit 10, width 8 and ratioX 13, the x is 796 - 3 * 8 = 772.
   * When the viewport is invalid it returns false and leaves the pixels alone.
   */
  public boolean updateShapeFromData(AbstractDoc doc) {
    DataUnitRange r = this.getViewport();
    if (!r.isValid()) {
      return false;
    }
    int firstPos = r.getFirstDataPos();

    int chartUnit = this.getUnitWidth();
    int unit = r.getFirstDataUnit();
    doc.setLineWidth((int) (firstPos - (doc.getRatioX() - unit) * chartUnit));
    doc.setLineStyle((int) (firstPos - (doc.getRatioY() - unit) * chartUnit));

    return true;
  }

  /**
   * When isChanged reports a change, every doc is re-enabled so the next placement recomputes it.
   */
  @Override
  public void refreshCanvas() {

   if (isChanged())
    {
      RegionDocManager manager = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName + instrumentKey);
      if (manager != null) {
        RegionDoc[] docs1 = manager.getDocs();
        if (docs1.length > 0) {
          for (int i = 0; i < docs1.length; i++) {
            docs1[i].setEnabled(true);
          }
        }
      }

      OrdinateDocManager manager2 = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
                                                                                       instrumentKey);
      if (manager2 != null) {
        OrdinateDoc[] docs2 = manager2.getDocs();
        if (docs2.length > 0) {
          for (int i = 0; i < docs2.length; i++) {
            docs2[i].setEnabled(true);
          }
        }
      }
    }
    // The order matters: updateViewport may set layoutDirty, which updateRange consumes to set a
    // new target range and dataDirty, which updateDisplayRange consumes to publish the scaled
    // range before the components recalculate.
    updateViewport();
    updateRange();
    updateDisplayRange();
    mainComponent.doCalculate();
    auxComponent.doCalculate();
    refreshComponents();
  }

  public void setPrimaryScaleParams(ScaleParam[] params) {
    auxComponent.setHorizontalLines(params);
  }

  public void setSecondaryScaleParams(ScaleParam[] params) {
    auxComponent.setVerticalLines(params);
  }

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  /**
   * The main component's cross line follows the lock state, and listeners on the parent canvas are
   * told of the change.
   */
  @Override
  public void setLocked(boolean locked) {
    super.setLocked(locked);
    mainComponent.setCrossLineEnabled(locked);
    parentCanvas.eventSpeaker.fireDrawCrossStateChanged(locked);
  }

  /**
   * Called only from updateRange, and only while layoutDirty is set.
   */
  protected abstract ValueRange computeRange();

  public final void updateRange() {
    if (layoutDirty) {
      setTargetRange(computeRange());
      layoutDirty = false;
    }
  }

  public void setLayoutDirty(boolean isLayoutDirty) {
    layoutDirty = isLayoutDirty;
  }

  /**
   * Decides whether press, click and release events go to selectedShape or to the main component
   * and the docs.
   */
  protected abstract boolean isOverShape(Point p);

  /**
   * Clears a non-drawing selection first, then either forwards the click to the selected shape or
   * to the main component.
   */
  @Override
  public void mouseClicked(MouseEvent e) {
   deselectUnlessDrawing();
   Point currentPoint = e.getPoint();
   if (isOverShape(currentPoint)) {
     if (selectedShape != null && selectedShape instanceof MouseListener) {
       ( (MouseListener) selectedShape).mouseClicked(e);
     }
   }
   else {
     mainComponent.mouseClicked(e);

     // double click on a region opens its configuration
     if (e.getButton() == MouseEvent.BUTTON1 &&
         e.getClickCount() == 2 &&
         this instanceof allone.wrtc.frame.canvas.chart.ChartCanvas) {

       // The region manager is used without a null check here, and only the current region is
       // tested against the click.
       RegionDocManager r1 = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName + instrumentKey);
       RegionDoc current1 = r1.getCurrent();
       if (current1 != null) {
         if (isPointInSegment(currentPoint, current1)) {
           current1.getConfigPanel().doWork(current1, this);
         }
       }
     }
   }
  }

  /**
   * Outside a shape, the release also clears the selection of every ordinate line, so a line
   * picked for dragging stays selected only until the button comes up.
   */
  @Override
  public void mouseReleased(MouseEvent e) {
    if (isOverShape(e.getPoint())) {
      if (selectedShape instanceof MouseListener)
            ( (MouseListener) selectedShape).mouseReleased(e);
      }
      else {
        mainComponent.mouseReleased(e);
            OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
                          instrumentKey);
        if (ordinateDocs != null) {
          ordinateDocs.unselectAll();
        }
    }

   }

  /**
   * A selected shape that listens for motion takes the drag; otherwise the main component gets it
   * and the current ordinate line follows the pointer.
   */
  @Override
  public final void mouseDragged(MouseEvent e) {

    if (selectedShape != null) {
      if (selectedShape instanceof MouseMotionListener)
        ( (MouseMotionListener) selectedShape).mouseDragged(e);
    }
    else {

        mainComponent.mouseDragged(e);
            OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
                         instrumentKey);
        if (ordinateDocs != null) {
        OrdinateDoc cur = ordinateDocs.getCurrent();
        if (cur != null) {
          dragLine(e, cur);
          ordinateDocs.repaint();
        }
      }
    }
  }

  /**
   * Moves the line only while the canvas is visible, the line is in stateDone, and the line is
   * both visible and selected.
   */
  private void dragLine(MouseEvent e, OrdinateDoc doc) {

    int thickness = doc.getThickness();
    if (!isVisible() || thickness != stateDone) {
     return;
   }
    Point currentPoint = e.getPoint();
      if(thickness==stateDone)
    {
      if (doc.isVisible()&&doc.isSelected())
      moveShapePoint(doc, currentPoint);
    }

 }

  /**
   * Converts the event x to canvas-local x by subtracting the parent canvas location and this
   * canvas location, snaps it to a data unit, and labels the line with that unit's date and time.
   * It then stores the snapped x and refreshes the ratios.
   */
  private void moveShapePoint(AbstractDoc doc, Point currentPoint) {
    int lineX = 0;
    String label="";
   Point compLoc = this.getCanvas().getLocation();
   Point canvLoc = this.getLocation();

   lineX = ((int) currentPoint.getX() - compLoc.x -
            canvLoc.x);
   int index = ChartUtil.findIndex(lineX, this, false);
   int x2 = ChartUtil.indexToX(index, this);

   label = formatHistoryLabel(index);

   doc.setValue(label);
   doc.setLineWidth(x2);
   convertPixelsToValues(doc);

  }


  /**
   * Discards the selected shape when its type is 1 or 2; mousePressed calls this when the canvas
   * is inactive.
   */
  public void removeIncompleteShape() {

    if (selectedShape instanceof AnalyzeShape) {
      int type = ((AnalyzeShape) selectedShape).getShapeType();
      if (type == 1 || type == 2) {
        selectedShape.setSelected(false);
        shapes.remove(selectedShape);
        selectedShape = null;
      }
    }

  }

  /**
   * Forgets the current region only while it is unfinished, so finished regions stay current; the
   * manager is not null-checked.
   */
  public void clearActiveShape() {
    RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName + instrumentKey);
    RegionDoc currentRegion = regionDocs.getCurrent();
    if (currentRegion != null && currentRegion.getThickness() != stateDone) {
    regionDocs.setCurrent((RegionDoc) null);
    }
  }

  /**
   * Same rule as clearActiveShape, applied to the current ordinate line.
   */
  public void clearActiveLine() {
    OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
                                                                              instrumentKey);
    OrdinateDoc currentOrdinate = ordinateDocs.getCurrent();

    if (currentOrdinate != null && currentOrdinate.getThickness() != stateDone) {
    ordinateDocs.setCurrent((OrdinateDoc) null);
    }
  }

  /**
   * Hides all docs, then either forwards to the selected shape or runs the doc steps in order:
   * advance the current region's drawing state, reselect the region under the click, start the
   * current line, and finally select a line near the click.
   */
  @Override
  public void mousePressed(MouseEvent e) {
    deselectUnlessDrawing();
    OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName + instrumentKey);
    RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(
        RegionDocManager.docName + instrumentKey);
    ordinateDocs.hideAll();
    regionDocs.hideAll();

    if (!isActive()) {
      removeIncompleteShape();
    }
    if (isOverShape(e.getPoint())) {
      if (selectedShape instanceof MouseListener) {
        ( (MouseListener) selectedShape).mousePressed(e);

        if (selectedShape instanceof AnalyzeShape) {
          regionDocs.getCurrent();
        }
      }
    }
    else {
      mainComponent.mousePressed(e);

      if (regionDocs != null) {
        RegionDoc currentRegion = regionDocs.getCurrent();
        if (currentRegion != null)
          handleSegmentClick(e, currentRegion);
        RegionDoc[] regions = regionDocs.getDocs();
        if (regions.length > 0) {

                    // Each call refreshes that region's label from the click position and then
                    // repeats the same search over all regions, so the region it makes current
                    // does not depend on which doc was passed.
                    for (int i = 0; i < regions.length; i++) {
            selectSegmentAt(e, regions[i]);
          }
        }
      }
      if (ordinateDocs != null) {
        OrdinateDoc currentOrdinate = ordinateDocs.getCurrent();

        if (currentOrdinate != null) startLine(e, currentOrdinate);

        selectLineAt(e);
      }
    }
  }

  /**
   * A left click on a line in stateStart finishes it at once: the line is snapped to the clicked
   * unit, labelled with that unit's time, made visible and selected, given ratios, and stored in
   * the manager under its name.
   */
  private void startLine(MouseEvent e, OrdinateDoc doc) {
    int thickness = doc.getThickness();
    int lineX = 0;
    String label = "";
    if (!isVisible()) {
     return;
   }
    Point currentPoint = e.getPoint();
   Point compLoc = this.getCanvas().getLocation();
   Point canvLoc = this.getLocation();

    if (e.getButton() == MouseEvent.BUTTON1)
    {
      if (thickness==stateStart) {
        lineX = ((int) currentPoint.getX() - compLoc.x -
                 canvLoc.x);
        int index = ChartUtil.findIndex(lineX, this, false);
        int x2 = ChartUtil.indexToX(index, this);

        label = formatHistoryLabel(index);

        doc.setValue(label);
        doc.setLineWidth(x2);
        doc.setThickness(stateDone);
        doc.setVisible(true);
        doc.setSelected(true);

        convertPixelsToValues(doc);

        OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
            instrumentKey);
        ordinateDocs.putDoc(doc.getName(), doc);

      }
    }


  }

  /**
   * The first left click moves a region from stateStart to stateDrag with both edges on the
   * clicked unit. The second click, in stateDrag, sets the end edge there, labels the unit count,
   * marks the region done and stores it in the manager.
   */
  private void handleSegmentClick(MouseEvent e,RegionDoc doc) {
   int thickness = doc.getThickness();
   int x1 = doc.getLineWidth();
   int lineX = 0;
   String label = "";
   if (!isVisible()) {
     return;
   }
    Point currentPoint = e.getPoint();
   Point compLoc = this.getCanvas().getLocation();
   Point canvLoc = this.getLocation();

   if (e.getButton() == MouseEvent.BUTTON1)
   {
     if (thickness==stateStart) {
       doc.setThickness(stateDrag);
       lineX = ((int) currentPoint.getX() - compLoc.x -
                canvLoc.x);
       int index = ChartUtil.findIndex(lineX, this, true);
       int x2 = ChartUtil.indexToX(index, this);

       // Both halves of the starting label come from formatting zero with no digits.
       String tempStr = NumberFormats.formatWithDigits(0.0, 0);
       label = tempStr + "/" + tempStr;

       doc.setValue(label);
       doc.setLineWidth(x2);
       doc.setLineStyle(x2);
       convertPixelsToValues(doc);
     }
     else if (thickness==stateDrag) {

       lineX = ( (int) currentPoint.getX() - compLoc.x -
                 canvLoc.x);

       int index1 = ChartUtil.findIndex(lineX, this, true);
       lineX = ChartUtil.indexToX(index1, this);
       int index2 = ChartUtil.findIndex(x1, this, true);

       // The count is taken between the start edge and the clicked unit; for example, a start at
       // unit 12 and a click at unit 7 give 5, labelled "5/5".
       int lineLen = index2 - index1;

       String str = NumberFormats.formatWithDigits(Math.abs(lineLen), 0);

       label = str + "/" + str;
       doc.setValue(label);
       doc.setLineStyle(lineX);
       convertPixelsToValues(doc);
       doc.setVisible(true);

       doc.setThickness(stateDone);

       RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName +
           instrumentKey);
       regionDocs.putDoc(doc.getName(), doc);
     }
   }
 }

 /**
  * For a finished region, a click strictly between its edges labels the distance to the
  * higher-index edge over the span. A click outside shows only the span, and a click exactly on an
  * edge leaves the label unchanged. For example, edges at units 20 and 12 with a click at 15 give
  * the label "5/8".
  */
 private void selectSegmentAt(MouseEvent e, RegionDoc doc) {
   Point currentPoint = e.getPoint();
   int x1 = doc.getLineWidth();
   int lineX = 0;

   int x2 = doc.getLineStyle();
   int thickness = doc.getThickness();
   Point compLoc = this.getCanvas().getLocation();
   Point canvLoc = this.getLocation();

   if (e.getButton() == MouseEvent.BUTTON1)
   {
     if (thickness == stateDone) {
       lineX = (int) currentPoint.getX() - compLoc.x -
               canvLoc.x;
       int start = ChartUtil.findIndex(lineX, this, true);
       int index1 = ChartUtil.findIndex(x1, this, true);
       int index2 = ChartUtil.findIndex(x2, this, true);
       String spanText = NumberFormats.formatWithDigits(Math.abs(index1 - index2), 0);

       String label = "";

       // inside the region the label shows the distance to its end as well
       if (index1 > index2) {

         if (start < index1 && start > index2) {
           String offsetText = NumberFormats.formatWithDigits(Math.abs(index1 - start), 0);
           label = offsetText + "/" + spanText;
           doc.setValue(label);
         }
         else if (start > index1 || start < index2) {
           doc.setValue(spanText);
         }
       }
       else {
         if (start > index1 && start < index2) {
           String offsetText = NumberFormats.formatWithDigits(Math.abs(index2 - start), 0);
           label = offsetText + "/" + spanText;
           doc.setValue(label);
         }
         else if (start < index1 || start > index2) {
           doc.setValue(spanText);
         }
       }
       RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName +
           instrumentKey);
       // The search below is abandoned while the current region is still being drawn, so a second
       // click does not switch regions mid-draw.
       regionDocs.hideAll();

       RegionDoc currentRegion = regionDocs.getCurrent();
       if (currentRegion != null) {
         if (currentRegion.getThickness() != stateDone) {
           return;
         }
       }
       RegionDoc[] regions = regionDocs.getDocs();

       // The click is snapped to its unit's x before being tested against the region edges.
       int start2 = ChartUtil.indexToX(ChartUtil.findIndex(lineX, this, true), this);
       // Walks from the end of the array, so where regions overlap the one latest in the array
       // becomes current and visible.
       for (int i = regions.length - 1; i >= 0; i--) {
         if (isPointInSegment(new Point(start2, currentPoint.y), regions[i])) {
           regionDocs.setCurrent(regions[i]);
           regions[i].setVisible(true);
           regionDocs.repaint();
           return;
         }
         else {
          regionDocs.repaint();
         }
       }
     }
   }
 }

 /**
  * Clears visibility and selection of every line, then selects the first finished line within
  * hitTolerance of the raw event x, hiding the regions when one is found.
  */
 private void selectLineAt(MouseEvent e) {
   Point currentPoint = e.getPoint();

   if (e.getButton() == MouseEvent.BUTTON1)
   {
     OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
         instrumentKey);
     ordinateDocs.hideAll();
     ordinateDocs.unselectAll();
     OrdinateDoc[] ordinates = ordinateDocs.getDocs();
     RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(
         RegionDocManager.docName + instrumentKey);
     for (int i = 0; i < ordinates.length; i++) {
       if (ordinates[i].getThickness() == stateDone) {
         if (isPointNearShape(currentPoint, ordinates[i])) {
           ordinateDocs.setCurrent(ordinates[i]);
           ordinates[i].setVisible(true);
           regionDocs.hideAll();
           ordinates[i].setSelected(true);
           ordinateDocs.repaint();
           return;
         }
         else {
           ordinateDocs.repaint();
         }
       }
     }
   }
 }

 /**
  * Looks up the history array for the chart's instrument, cycle and bid flag, and formats the
  * entry at index according to whether the array holds CycleData or TikData. Any other array type,
  * or any exception such as an index outside the array, yields null, which then becomes the doc's
  * label.
  */
 private String formatHistoryLabel(int index) {
   ChartDataTypeParam param = getChartParam();
   String instrument = param.getInstrument().getInstrument();
   int cycle = param.getCycle();
   boolean isBid = param.isBid();
   HistoryDataType hdt = new HistoryDataType(instrument, cycle, isBid);

   CycleDataCaptain captain = CycleDataCaptain.getInstance();
   HistoryData[] historyDatas = captain.getHistoryDataArray(hdt);
   try {
     if (historyDatas instanceof CycleData[]) {
       CycleData data = (CycleData) historyDatas[index];

       return DateFormats.formatDataTime(data, param);
     }
     else if (historyDatas instanceof TikData[]) {
       TikData data = (TikData) historyDatas[index];

       return DateFormats.formatDataTime(data, param);
     } else {
       return null;
     }
   }
   catch (Exception e) {
     e.printStackTrace();
     return null;
   }
 }

 /**
  * Inclusive range test whichever edge is larger; for example, edges 300 and 260 accept x 280 and
  * both ends.
  */
 public boolean isPointInSegment(Point point, RegionDoc doc) {
   Point loc = new Point(point);
   loc.x -= this.getLocation().x;
   int x1 = doc.getLineWidth();
   int x2 = doc.getLineStyle();

   if (x1 < x2) {
     if (loc.x >= x1 && loc.x <= x2) {
       return true;
     }
   }
   else {

     if (loc.x <= x1 && loc.x >= x2) {
       return true;
     }
   }

   return false;
 }

 /**
  * Tests only the x coordinate after subtracting this canvas's location; y plays no part.
  */
 public boolean isPointNearShape(Point point, AbstractDoc doc) {
   Point loc = new Point(point);
   loc.x -= this.getLocation().x;
   int lineX = doc.getLineWidth();
   if (loc.x > (lineX - hitTolerance) && loc.x < (lineX + hitTolerance)) {
     return true;
   }
   return false;
 }
/**
 * The inverse of updateShapeFromData, using integer division, so each ratio is truncated to a
 * whole unit before the float cast. For example, firstPos 796, x 772, width 8 and first unit 10
 * give 24 / 8 + 10 = 13. Nothing changes while the viewport is invalid.
 */
private void convertPixelsToValues(AbstractDoc doc) {
    int w = this.getUnitWidth();

    DataUnitRange r = getViewport();
    if (!r.isValid()) {
        return;
    }

    int unit = r.getFirstDataUnit();
    int firstPos = r.getFirstDataPos();
    doc.setRatioX((float) ( ( (firstPos - doc.getLineWidth()) /
                              w) + unit));
    doc.setRatioY((float) ( ( (firstPos - doc.getLineStyle()) /
                              w) + unit));
}

  /**
   * With no selected shape, a region in stateDrag has its end edge follow the pointer through
   * updateSegmentFromPixels.
   */
  @Override
  public void mouseMoved(MouseEvent e) {
   if (selectedShape != null) {
     if (selectedShape instanceof MouseMotionListener)
       ( (MouseMotionListener) selectedShape).mouseMoved(e);
   }
   else {
     mainComponent.mouseMoved(e);

     RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName +
                         instrumentKey);
        if (regionDocs != null) {
     RegionDoc currentRegion = regionDocs.getCurrent();
     if (currentRegion != null && currentRegion.getThickness() == stateDrag) {
       updateSegmentFromPixels(e, currentRegion);
    }
  }
}
}
  /**
   * While dragging, this reads the open price of the bar under the pointer and the close price at
   * the start edge. Both stay 0 unless the parent is a HistoryChart holding CycleData, which
   * selects the first colour branch. It then moves the end edge, labels the unit count twice and
   * refreshes the ratios.
   */
  public void updateSegmentFromPixels(MouseEvent e,RegionDoc doc) {
    int thickness = 0;
    int x1 = 0;
    Point currentPoint;
    int lineX = 0;
    float startVal = 0, endVal = 0;
    CanvasBase chart = getCanvas();
    thickness = doc.getThickness();
    x1 = doc.getLineWidth();

    if (thickness == stateDrag) {
      currentPoint = e.getPoint();
      Point compLoc = this.getCanvas().getLocation();
      Point canvLoc = this.getLocation();
      int index1 = ChartUtil.findIndex( (int) currentPoint.getX() - compLoc.x -
                             canvLoc.x, this, true);

      int index2 = ChartUtil.findIndex(x1, this, true);
      if (chart instanceof HistoryChart) {
        HistoryChart chart2 = (HistoryChart) chart;
        HistoryData data = chart2.getHistoryData(index1);
        if(data instanceof CycleData) {
          startVal = ((CycleData)data).getOpenPrice();
        }
        data = chart2.getHistoryData(index2);
        if(data instanceof CycleData) {
          endVal = ((CycleData)data).getClosePrice();
        }
      }
      // tint the region red or blue against the background, depending on direction
      if (startVal <= endVal) {
        // Each channel is shifted by 20 and clamped to 0 to 255; for example, a background of
        // (250, 100, 10) becomes (255, 80, 0) here.
        Color tempColor1 = this.getCanvas().buildCanvasProperty().
            getCanvasAreaBackground();
        int blueValue = tempColor1.getBlue();
        int redValue = tempColor1.getRed();
        int greenValue = tempColor1.getGreen();
        blueValue -= 20;
        greenValue -= 20;
        redValue += 20;

        if (blueValue < 0) {
          blueValue = 0;
        }

        if (blueValue > 255) {
          blueValue = 255;
        }

        if (greenValue < 0) {
          greenValue = 0;
        }
        if (greenValue > 255) {
          greenValue = 255;
        }
        if (redValue < 0) {
          redValue = 0;

        }

        if (redValue > 255) {
          redValue = 255;
        }

        doc.setLineColor(new Color(redValue, greenValue, blueValue));
      }
      else {
        Color tempColor1 = this.getCanvas().buildCanvasProperty().
            getCanvasAreaBackground();
        int blueValue = tempColor1.getBlue();
        int redValue = tempColor1.getRed();
        int greenValue = tempColor1.getGreen();
        blueValue += 20;
        greenValue += 20;
        redValue -= 20;

        if (blueValue < 0) {
          blueValue = 0;
        }

        if (blueValue > 255) {
          blueValue = 255;
        }

        if (greenValue < 0) {
          greenValue = 0;
        }
        if (greenValue > 255) {
          greenValue = 255;
        }
        if (redValue < 0) {
          redValue = 0;

        }

        if (redValue > 255) {
          redValue = 255;
        }

        doc.setLineColor(new Color(redValue, greenValue, blueValue));
      }

      lineX = ChartUtil.indexToX(index1, this);
      int lineLen = Math.abs(index1 - index2);
      String tempStr = NumberFormats.formatWithDigits(lineLen, 0);

      String label = tempStr + "/" + tempStr;

      doc.setValue(label);
      doc.setLineStyle(lineX);
      convertPixelsToValues(doc);
    }
  }

  /**
   * Keeps a type 1 or 2 shape selected, since those are still being drawn; any other selection is
   * cleared.
   */
  protected void deselectUnlessDrawing() {
    if (selectedShape == null) {
      return;
    }
    if (selectedShape instanceof AnalyzeShape) {
      int type = ( (AnalyzeShape) selectedShape).getShapeType();
      if (type == 1 || type == 2) {
        selectedShape.setSelected(true);
        return;
      }

    }
    selectedShape.setSelected(false);
    selectedShape = null;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    mainComponent.mouseEntered(e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    mainComponent.mouseExited(e);
  }

  /**
   * Clamps the offset to between -8 (compact) or -4 (normal) and canvasType - 1; for example, with
   * canvasType 500, a request of 600 becomes 499. Docs are flagged for re-placement even when the
   * offset does not change.
   */
  public void setScrollOffset(int offset) {

    markShapesChanged();
    int maxValue = parentCanvas.getCanvasType();
    int minValue = 0;

    if (isCompact()) {
      minValue = -8;
    }
    else {
      minValue = -4;
    }

    if (offset > maxValue - 1)offset = maxValue - 1;
    if (offset < minValue) {
      offset = minValue;
    }

    if (viewport.getCanvasUnit() != offset) {
      viewport.setCanvasUnit(offset);

      // Only a non-negative offset becomes the first data unit; a negative one stays in canvasUnit
      // and updateViewport turns it into empty space.
      if (offset >= 0) {
        viewport.setFirstDataUnit(offset);
      }

      needsRebuild = true;
      active = true;
      layoutDirty = true;
    }

  }

  /**
   * Data units are laid out leftward from firstDataPos near the right edge. A negative canvasUnit
   * leaves that many cycle widths empty before the first unit. For example, width 800 with cycle
   * width 8 and offset 10 gives x 796 and units 10 to 10 + 796 / 8 = 109, capped at the data count
   * minus one.
   */
  protected void updateViewport() {

    DataUnitRange r = getViewport();
    int unitSpace = 0;
    if (scaleIndex <= maxScaleIndex && scaleIndex >= minScaleIndex)
      unitSpace = ScaleConstants.SECONDARY_STEPS[scaleIndex];

    if (needsRebuild) {
      int startX = 0, endIndex = 0, startIndex = 0,
          freLen = 0;

      int startOffset = r.getCanvasUnit();
      if (startOffset >= 0) {
        startX = size.width - margin;
        startIndex = startOffset;
      }
      else {
        startIndex = 0;
        // For offset -4 with cycle width 8, freLen is 32 and the first unit starts at 800 - 32 - 4
        // = 764.
        startOffset = Math.abs(startOffset);

        freLen = Math.round(parentCanvas.getCycleWidth() * startOffset);

        // the leading empty space already fills the whole width
        if (freLen >= size.width) {
          return;
        }
        startX = size.width - freLen - margin;
      }
      endIndex = startIndex + ( (size.width - freLen - margin) / parentCanvas.getCycleWidth());

      int allData = parentCanvas.getCanvasType();

      if (allData < (endIndex + 1)) {
        endIndex = allData - 1;
      }

      // A changed window needs a fresh value range, so updateRange will call computeRange again.
      if (startIndex != r.getFirstDataUnit() || r.getLastDataUnit() != endIndex) {
        layoutDirty = true;
      }

      r.setFirstDataUnit(startIndex);
      r.setLastDataUnit(endIndex);
      r.setFirstDataPos(startX);

      r.setDisplayNum(endIndex - startIndex);
      r.setAllDataNum(allData);
      r.setMaxDisplayNum( (size.width - freLen - margin) / unitSpace);
      viewport = r;
      needsRebuild = false;
      // Listeners receive a clone of the new window rather than the stored object.
      parentCanvas.eventSpeaker.fireCommData( (DataUnitRange)r.clone());
    }
  }

 /**
  * While zoomed, smoothRange is replaced by a copy of the target range whenever it is null or not
  * degenerate, and that copy is used. The chosen range is scaled and published only when dataDirty
  * is set.
  */
 protected final void updateDisplayRange() {
    ValueRange r = null;
    if (isZoomed()) {

      if (smoothRange == null || !smoothRange.isDegenerate()) {

        smoothRange = new ValueRange(targetRange.getMaxValue(),
                                     targetRange.getMinValue());
        dataDirty = true;
      }
      r = smoothRange;
    }
    else {
      r = targetRange;
    }

    if (dataDirty) {
      ValueRange t = computeScaledRange(r);
      parentCanvas.publishRange(t);

      dataDirty = false;
    }

  }

  /**
   * Maps the range onto the full height with the value bounds placed zoomLevel * height/80 pixels
   * inside each edge; for example, height 400 at zoom 10 puts them at 50 and 350. A null or
   * non-degenerate input gives an empty ValueRange.
   */
  protected ValueRange computeScaledRange(ValueRange r) {
    if (r != null && r.isDegenerate()) {

      float maxValue = r.getMaxValue();
      float minValue = r.getMinValue();

      float y0 = size.height * 1f / scaleDivisor;
      float maxScaledValue = (float) ChartUtil.interpolateDouble(0,
          maxValue,
          minValue,
          Math.round(zoomLevel * y0),
          size.height - Math.round(zoomLevel * y0));

      float minScaledValue = (float) ChartUtil.interpolateDouble(size.height,
          maxValue,
          minValue,
          Math.round(zoomLevel * y0),
          size.height - Math.round(zoomLevel * y0));

      return new ValueRange(maxScaledValue, minScaledValue);
    }
    else {
      return new ValueRange();
    }
  }

  /**
   * Any size change forces rescaling, but only a width change alters how many units fit, so only
   * that triggers a viewport rebuild.
   */
  @Override
  public void onResize(Dimension d) {
    if (!size.equals(d)) {

      active = true;
      dataDirty = true;
      if (size.width != d.width) {
        needsRebuild = true;
      }
      super.onResize(d);
    }
  }

  @Override
  public void onMoved(Point p) {
    if (!location.equals(p)) {
      super.onMoved(p);
      active = true;
      dataDirty = true;
    }

  }

  public void setIndicatorsVisible(boolean visible) {

    auxComponent.setVisible(visible);
    parentCanvas.eventSpeaker.fireShowStateChanged(visible);
  }

  /**
   * Entering or leaving compact mode sets the indent and scroll offset to -8 or -4, the lowest
   * offset setScrollOffset allows in that mode.
   */
  public final void setCompact(boolean isCompact) {

    if (this.compactMode != isCompact) {
      needsRebuild = true;
      markShapesChanged();
      this.compactMode = isCompact;
      if (this.compactMode) {
        viewport.setIndentNum(-8);
        setScrollOffset(-8);
      }
      else {
        viewport.setIndentNum(-4);
        setScrollOffset(-4);
      }

      active = true;
      needsRebuild = true;
      parentCanvas.eventSpeaker.fireEnableStateChanged(isCompact);
    }
  }

  // flags all regions and lines so their positions are recomputed
  private void markShapesChanged() {
    RegionDocManager manager = (RegionDocManager) DocRegistry.getInstance().get(
        RegionDocManager.docName + instrumentKey);
    if (manager != null) {
      RegionDoc[] docs = manager.getDocs();
      if (docs.length > 0) {
        for (int i = 0; i < docs.length; i++) {
          docs[i].setEnabled(true);
        }
      }
    }

    OrdinateDocManager manager2 = (OrdinateDocManager) DocRegistry.getInstance().get(
        OrdinateDocManager.docName + instrumentKey);
    if (manager2 != null) {
      OrdinateDoc[] docs2 = manager2.getDocs();
      if (docs2.length > 0) {
        for (int i = 0; i < docs2.length; i++) {
          docs2[i].setEnabled(true);
        }
      }
    }
  }

  /**
   * Forces a viewport rebuild and notifies listeners of the new fixed-scale state.
   */
  public void setFixedScale(boolean isfixedScale) {
    needsRebuild = true;
    fixedScale = isfixedScale;
    parentCanvas.eventSpeaker.fireLockStateChanged(isfixedScale);
  }

  /**
   * Paints into a copy of the graphics clipped slightly beyond the canvas size. Regions are drawn
   * after the components and lines after regions, so lines sit on top; the copy is disposed even
   * if painting throws.
   */
  @Override
  public void paintCanvas(Graphics g) {
    super.paintCanvas(g);
    Graphics2D g2 = (Graphics2D) g.create();
    try {
      g2.clip(new Rectangle(new Dimension(size.width + 1, size.height +
                                          2)));
      paintMainComponent(g2);
      paintAuxComponent(g2);
      drawComponents(g2);
      paintSegments(g2);
      paintHorizontalLines(g2);
    }
    finally {
      g2.dispose();
    }
  }

  public void paintHorizontalLines (Graphics g) {
    OrdinateDocManager ordinateDocs = (OrdinateDocManager) DocRegistry.getInstance().get(OrdinateDocManager.docName +
                              instrumentKey);

    if (ordinateDocs != null) {
      OrdinateDoc[] ordinates = ordinateDocs.getDocs();

   if (ordinates.length > 0) {
      for (int i = 0; i < ordinates.length; i++) {
            paintLine(g, this, ordinates[i]);
          }
        }
      }
    }

  /**
   * Missing colours are taken from the parent HistoryChart's scale line colour and written back to
   * the doc, so later paints skip the lookup. The vertical label appears only on chart.ChartCanvas
   * subclasses, and a visible doc also gets a 2-pixel outline.
   */
  private void paintLine(Graphics g, ChartCanvas canvas, OrdinateDoc doc) {
    int lineWidth = doc.getLineWidth();
    int step = doc.getStep();
    Color textColor = doc.getTextColor();
    Color fillColor = doc.getLineColor();
    int thickness = doc.getThickness();

    String info = "";
    int x1 = 0;
    if (textColor == null) {
      CanvasBase canvasBase = this.getCanvas();
      if (canvasBase instanceof HistoryChart) {
        HistoryChart historyChart = (HistoryChart) canvasBase;
        textColor = historyChart.getOrdinateAreaProperty().getScaleLineColor();
        fillColor = historyChart.getOrdinateAreaProperty().getScaleLineColor();

        doc.setTextColor(textColor);
        doc.setLineColor(fillColor);
      }
    }
    info = doc.getValue();
    Dimension size = canvas.getSize();

    if (isVisible()) {
      Graphics2D g2 = (Graphics2D) g.create();
      try {
           g2.setColor(textColor);
           g2.setStroke(new BasicStroke(step));

          if (thickness != stateStart) {
          g2.drawLine(lineWidth, 0, lineWidth, size.height);
          // x1 here is the label's pixel width, so after the quarter-turn the text starts that far
          // above the bottom and ends at the bottom edge.
          x1 = (int) g2.getFontMetrics().getStringBounds(info, g2).getWidth();

          // label is drawn vertically beside the line
          g2.translate(lineWidth + 3, size.height - x1);
          g2.rotate(Math.PI / 2);
          if (this instanceof allone.wrtc.frame.canvas.chart.ChartCanvas) {
            g2.setColor(fillColor);
            g2.drawString(info, 0, 0);
          }

          // Undoes the rotation and translation in reverse order so the outline below is drawn in
          // untranslated coordinates.
          g2.rotate( -(Math.PI / 2));

          g2.translate( -lineWidth - 3, -size.height + x1);

        }

        if (doc.isVisible()) {
          g2.setColor(textColor);


          g2.drawRect(lineWidth - 1, 0, 2, canvas.getSize().height);
         }
        }
        finally {
         g2.dispose();
        }
      }
     }
  public void paintSegments (Graphics g) {
      RegionDocManager regionDocs = (RegionDocManager) DocRegistry.getInstance().get(RegionDocManager.docName +
          instrumentKey);

    if (regionDocs != null) {
        RegionDoc[] regions = regionDocs.getDocs();

        if (regions.length > 0) {
        for (int i = 0; i < regions.length; i++) {
          paintSegment(g, this, regions[i]);
        }
      }
    }
  }

  /**
   * Fills between the two edges in the doc's line colour and centres the label horizontally at a y
   * equal to its text height. It draws both edges in the text colour, adds a darker outline one
   * pixel wider on each side for a visible finished region, then positions the doc's label object
   * and draws it for chart.ChartCanvas subclasses.
   */
  private void paintSegment(Graphics g, ChartCanvas canvas, RegionDoc doc) {
    Graphics2D g2 = (Graphics2D) g.create();
    try {

      int x1 = doc.getLineWidth();
      int x2 = doc.getLineStyle();
      int step = doc.getStep();
      Color textColor = doc.getTextColor();
      if (textColor == null) {
        CanvasBase canvasBase = this.getCanvas();
        if (canvasBase instanceof HistoryChart) {
          HistoryChart historyChart = (HistoryChart) canvasBase;
          textColor = historyChart.getOrdinateAreaProperty().getScaleLineColor();
          doc.setTextColor(textColor);
        }
      }
      Color fillColor = doc.getLineColor();

      String label = "";
      label = doc.getValue();

      int labelWidth = (int) g2.getFontMetrics().getStringBounds(label, g2).getWidth();
      int heigh = (int) g2.getFontMetrics().getStringBounds(label, g2).getHeight();

      int thickness = doc.getThickness();

      if (isVisible()) {
        g2.setStroke(new BasicStroke(step));

        if (thickness != stateStart) {

          g2.setFont(labelFont);
          g2.setColor(fillColor);
          if (x2 > x1) {
            g2.fillRect(x1, 0, x2 - x1, canvas.getSize().height);
            if (this instanceof allone.wrtc.frame.canvas.chart.ChartCanvas) {
              g2.setColor(textColor);
              g2.drawString(label, x1 + (x2 - x1 - labelWidth) / 2, heigh);
            }
          } else if (x2 <= x1) {
            g2.fillRect(x2, 0, x1 - x2, canvas.getSize().height);
            if (this instanceof allone.wrtc.frame.canvas.chart.ChartCanvas) {
              g2.setColor(textColor);
              g2.drawString(label, x2 + (x1 - x2 - labelWidth) / 2, heigh);
            }
          }

          g2.setColor(textColor);
          g2.drawLine(x1, 0, x1, canvas.getSize().height);
          g2.drawLine(x2, 0, x2, canvas.getSize().height);
        }

        if (thickness == stateDone && doc.isVisible()) {

          g2.setColor(fillColor.darker());

          if (x2 > x1) {
            g2.drawRect(x1 - 1, 0, x2 - x1 + 2, canvas.getSize().height);
          }
          else if (x2 <= x1) {
            g2.drawRect(x2 - 1, 0, x1 - x2 + 2, canvas.getSize().height);
          }
        }

        g2.setFont(doc.getFont());
        doc.getLabel().initPosition(g2, doc, canvas, heigh);

        if (this instanceof allone.wrtc.frame.canvas.chart.ChartCanvas) {
          doc.getLabel().drawShape(g2, canvas, doc);
        }

      }

    }
    finally {
      g2.dispose();
    }
  }


  protected void paintMainComponent(Graphics g) {
    mainComponent.render(g);
  }
  protected void paintAuxComponent(Graphics g) {
    auxComponent.render(g);
  }

  public boolean isCompact() {
    return this.compactMode;
  }

  public boolean hasAuxData() {
      return auxComponent.isVisible();
    }

  public ChartDataTypeParam getChartParam() {
    return chartParam;
  }

  /**
   * Clamps to 0 to 35 and flags docs for re-placement; returning to 0 resets smoothRange so the
   * next zoom starts from the current target range.
   */
  public void setZoomLevel(int zoomLevel) {
    markShapesChanged();
    if (zoomLevel > maxZoom) {
      zoomLevel = maxZoom;
    }
    else if (zoomLevel < minZoom) {
      zoomLevel = minZoom;
    }

    if (this.zoomLevel != zoomLevel) {
      this.zoomLevel = zoomLevel;

      if (zoomLevel == 0)
        smoothRange.reset();
      dataDirty = true;
      active = true;
    }
  }

  public int getZoomLevel() {
    return zoomLevel;
  }

  /**
   * Charts whose cycle is 317 always report index 0, matching setScaleIndex, which ignores them.
   */
  public int getEffectiveScaleIndex() {
    ChartDataTypeParam param = getChartParam();
    if (param != null && param.getCycle() == 317) {
      return 0;
    }
    return scaleIndex;
  }

  /**
   * An index outside 0 to 10, or one whose primary step is not positive, leaves primarySpace at 0
   * or below, so the request is ignored rather than clamped.
   */
  public void setScaleIndex(int i) {
    ChartDataTypeParam param = getChartParam();
    if (param != null && param.getCycle() == 317) {
      return;
    }

    int primarySpace = 0;

    if ( i <= maxScaleIndex && i >= minScaleIndex)
      primarySpace = ScaleConstants.PRIMARY_STEPS[i];
    if (primarySpace > 0) {
      if (i > maxScaleIndex) {
        i = maxScaleIndex;
      }
      else if (i < minScaleIndex) {
        i = minScaleIndex;
      }
      if (this.scaleIndex != i) {
        this.scaleIndex = i;
        needsRebuild = true;
        active = true;
        layoutDirty = true;
      }
    }
  }

  /**
   * No range check is made here; scaleIndex only changes through setScaleIndex, which keeps it
   * within 0 to 10.
   */
  public int getUnitWidth() {
    return ScaleConstants.SECONDARY_STEPS[scaleIndex];
  }

  public int getScaleSpacing() {
    return ScaleConstants.PRIMARY_STEPS[scaleIndex];
  }

  public void disableDrawing() {
    drawEnabled = false;
  }

  public void enableDrawing() {
    drawEnabled = true;
  }

  /**
   * Returns a copy, so callers such as updateViewport must write their changes back to viewport
   * themselves.
   */
  public DataUnitRange getViewport() {
    return (DataUnitRange) viewport.clone();
  }

  /**
   * Returns a copy of the visible range, or null if cloning is refused.
   */
  @Override
  public ValueRange getData() {
    try {
      return (ValueRange) visibleRange.clone();
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }

  /**
   * An inverted range is rescaled to leave margin pixels at the top and bottom; otherwise the
   * stored object itself is returned, not a copy.
   */
  public final ValueRange getClippedRange() {
    if (visibleRange != null && visibleRange.isInverted()) {
      return ChartUtil.rescaleRange(visibleRange,
                          margin,
                          this.size.height - margin,
                          this.size.height);
    }
    return visibleRange;
  }

  @Override
  public boolean isLocked() {
    return super.isLocked();
  }

  @Override
  public void updateClientColor() {
    if (mainComponent != null)
      mainComponent.updateClientColor();
    if (auxComponent != null)
      auxComponent.updateClientColor();
  }

  /**
   * This and the methods below each forward one call to mainComponent; here the returned value is
   * its history index.
   */
  public int getComponentWidth() {
    return mainComponent.getHistoryIndex();
  }

  public final void setComponentOffset(int offset) {
    mainComponent.setHistoryIndex(offset);
  }

  public Point getMainLocation() {
    return mainComponent.getLocation();
  }

  /**
   * Sets the main component's lock state.
   */
  public void setComponentVisible(boolean t) {
    mainComponent.setLocked(t);
  }

  public HistoryDataListener2 getComponentColors() {
   return mainComponent.getListener();
  }

  /**
   * Adds the listener to the main component; applyComponentColors below removes it again.
   */
  public void setComponentColors(HistoryDataListener2 listener) {
    mainComponent.addListener(listener);
    }

  public void applyComponentColors(HistoryDataListener2 listener) {
    mainComponent.removeListener(listener);
    }

  public void setComponentSpacing(int cur) {
    mainComponent.fireIndexChanged(cur);
  }

  /**
   * Supplied by subclasses; this class reads history instead through CycleDataCaptain and
   * HistoryChart.
   */
  public abstract HistoryData[] getHistoryData();
}
