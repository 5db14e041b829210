/*
 * Chart component that shows one guides line by handing nearly all work to the GuidesPen kept in
 * the inherited pen field. Name, guides id, line names, line properties, data type, data,
 * listeners and index slots are all read from or written to that pen. Most accessors return null,
 * 0 or false, or do nothing, while no pen is set. Mouse clicks and presses hit-test through the
 * pen to update the selected flag, and a double-click can open the data-line configuration dialog.
 * Painting and refresh are also passed on to the pen.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataChangeListener;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.ChartComponent;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.component.GuidesIndexComponent;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.canvas.guides.pen.GuidesPen;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.tools.ChartUtil;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;

import javax.swing.JDialog;

import unnamed.ChartDataListener;

public class GuidesDataLine extends ChartComponent implements MouseListener{

    /**
     * Only stores the canvas through setCanvas; the pen is not touched here.
     */
    public void attachPen(ChartCanvas canvas) {
        setCanvas(canvas);
    }

    public String getName() {
        if(pen == null) return null;
        return ((GuidesPen)pen).getNameTag();
    }

    public String getGuidesId() {
        if(pen == null) return null;
        return ((GuidesPen)pen).getGuidesTag();
    }

    public String[] getFieldNames() {
        if(pen == null) return null;
        return ((GuidesPen)pen).getLineNames();
    }

    /**
     * Expects a pen to be set, as do getProperty and getTypeListener, since none of them check for
     * null.
     */
    public void setProperty(String name, DataLineProperty property) {
        ((GuidesPen)pen).putLineProperty(name, property);
    }

    public DataLineProperty getProperty(String name) {
        return ((GuidesPen)pen).getLineProperty(name);
    }

    /**
     * The superclass stores the pen first and then the pen is attached to this line, so pen must
     * not be null.
     */
    public void setPen(GuidesPen pen) {
        super.setPen(pen);
        pen.attachCanvas(this);
    }

    public GuidesPen getPen() {
        return (GuidesPen) this.pen;
    }

    public void setDataType(GuidesDataType dataType) {
        if(pen != null) ((GuidesPen)pen).setGuidesData(dataType);
    }

    public GuidesDataType getDataType() {
        if(pen != null) return ((GuidesPen)pen).copyGuidesData();
        return null;
    }

    @Override
    public ChartCanvas getCanvas() {
        return super.getCanvas();
    }

    public void setData(GuidesData data) {
        if(pen != null) ((GuidesPen)pen).setSelector(data);
    }

    public GuidesDataChangeListener getGuidesDataListener() {
        if(pen != null) return ((GuidesPen)pen).getGuidesProvider();
        return null;
    }

    public ChartDataListener getIndexDefinition() {
        if(pen != null) return ((GuidesPen)pen).getParamListener();
        return null;
    }

    public GuidesTypeListener getTypeListener() {
        return ((GuidesPen)pen).getUpdater();
    }

    @Override
    public boolean hitTest(Point p) {
        // Hit-testing is the pen's isNearPoint; without a pen nothing is hit.
        if(pen == null) return false;
        return ((GuidesPen)pen).isNearPoint(p);
    }

    public void addIndex(GuidesIndexComponent ind) {
        if(pen != null)((GuidesPen)pen).addSlot(ind);
    }

    public void removeIndex(GuidesIndexComponent ind) {
        if(pen != null)((GuidesPen)pen).removeSlot(ind);
    }

    /**
     * Same lookup as getIndexAt.
     */
    public GuidesIndexComponent getIndex(int index) {
        if(pen != null)return ((GuidesPen)pen).getSlotAt(index);
        return null;
    }

    public GuidesIndexComponent[] getIndices() {
        if(pen != null)return ((GuidesPen)pen).getSlots();
        return null;
    }

    public int getIndexCount() {
        if(pen != null)return ((GuidesPen)pen).getSlotCount();
        return 0;
    }

    public GuidesIndexComponent getIndexAt(int index) {
        if(pen != null)return ((GuidesPen)pen).getSlotAt(index);
        return null;
    }

    /**
     * Does nothing when there is no pen or the slot lookup yields null.
     */
    public void setIndexProperty(int index, GuidesIndexProperty property) {
        GuidesIndexComponent c = this.getIndexAt(index);
        if(c != null)c.setIndexProperty(property);
    }

    public GuidesIndexProperty getIndexProperty(int index) {
        GuidesIndexComponent c = this.getIndexAt(index);
        if(c != null){
            return c.getIndexProperty();
        }
        return null;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // A hit forwards the click to the pen and selects the line. A miss deselects it and looks
        // up the GuidesUI for the pen's guides tag, returning early when there is none or its type
        // is 1. So a double-click opens the dialog on a hit, or on a miss whose UI type is not 1
        // (AOGuidesUI reports 2).
        if(this.hitTest(e.getPoint())){
            ((GuidesPen) pen).mouseClicked(e);
            selected = true;
        }else{
            selected = false;
            GuidesUI gui = pen == null ? null : GuidesUI.getGuidesUI(((GuidesPen)pen).getGuidesTag());
            if(gui == null || gui.getType() == 1)return;
        }

        if(e.getClickCount() == 2){
            JDialog dlg = DataLineCfgPanel.createDataLineCfgDialog(this);
            if(dlg != null){
                // The dialog is positioned only when it is not already showing. The click point is
                // added to the component's screen origin, then clamped so the dialog stays on
                // screen. validate runs in both cases.
                if(!dlg.isVisible()){
                    Point pt = e.getComponent().getLocationOnScreen();
                    pt.x += e.getPoint().x;
                    pt.y += e.getPoint().y;
                    pt = ChartUtil.clampToScreen(pt, dlg);
                    dlg.setLocation(pt);
                    dlg.setVisible(true);
                }
                dlg.validate();
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {
        Point point = e.getPoint();
        // A press selects the line only while it is displayed and the point hits the pen.
        if(this.isDisplayed() && this.hitTest(point)){
            ((GuidesPen) pen).mousePressed(e);
            selected = true;
        }else{
            selected = false;
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    @Override
    public void changeLookAndFeel(String lnf) {

    }

    /**
     * Locale changes only re-run refreshLabels, which is empty here.
     */
    public void updateLocale(Locale locale) {
        this.refreshLabels();
    }

    public void refreshLabels() {

    }

    /**
     * Clears the pen's cache registration; with no pen it does nothing.
     */
    public void refresh() {
        GuidesPen pen = this.getPen();
        if(pen != null){
            pen.unregisterCache();
        }
    }

    @Override
    public void paint(Graphics g) {
        // All drawing is the pen's; without a pen nothing is painted.
        if(pen != null){
            pen.paint(g);
        }
    }

}
