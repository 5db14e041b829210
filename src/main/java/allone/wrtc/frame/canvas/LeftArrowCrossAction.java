/*
 * Binds the left arrow key, whenever the window is focused, to moving the chart's cross line. If
 * the cross line is off, the first press only turns it on. For cycles other than 317, the
 * cross-line unit grows by one and listeners are notified. Focus then moves to the chart panel,
 * and the visible range scrolls if the line passes its end. For cycle 317, the canvas area's
 * scroll offset grows by one instead.
 */
package allone.wrtc.frame.canvas;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import allone.wrtc.frame.comm.DataUnitRange;

import unnamed.KeyBinding;

class LeftArrowCrossAction
implements KeyBinding {
    final CanvasAreaContainer container;

    LeftArrowCrossAction(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public int getModifiers() {
        return JComponent.WHEN_IN_FOCUSED_WINDOW;
    }

    @Override
    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (this.container.getChartDataType() == null) {
            return;
        }
        if (!this.container.isInited()) return;
        if (!this.container.isDrawCrossing()) {
            this.container.chartPanel.changeDrawCrossState(!this.container.isDrawCrossing());
            return;
        }
        if (this.container.getChartDataType().getCycle() != 317) {
            int crossLineHisDataUnit = this.container.getCrossLineHisDataUnit();
            // Left raises the unit index, the opposite direction from RightArrowCrossAction, and
            // no upper bound is applied here.
            ++crossLineHisDataUnit;
            this.container.setCrossDrawState(true);
            this.container.setCrossLabelDrawState(true);
            this.container.fireHistoryDataUnitChanged(crossLineHisDataUnit);
            // Focus is cleared on every guides panel and given to the chart panel.
            int n = 0;
            while (n < this.container.guidesPanelList.size()) {
                ((GuidesPanel)this.container.guidesPanelList.get(n)).setFocusOwner(false);
                ++n;
            }
            this.container.chartPanel.setFocusOwner(true);
            this.container.rePaintWrtc();
            DataUnitRange dataUnitRange = this.container.getCanvasDataUnitsRange();
            int lastDataUnit = dataUnitRange.getLastDataUnit();
            int firstDataUnit = dataUnitRange.getFirstDataUnit();
            int visibleCount = dataUnitRange.getVisibleCount();
            int allDataNum = dataUnitRange.getAllDataNum();
            int lastIndex = lastDataUnit - 1;
            // The new first unit is one past the current one, capped at allDataNum - visibleCount
            // + 1: with 200 units and 50 visible the cap is 151, so first unit 100 becomes 101 and
            // 151 stays 151.
            int newFirstDataUnit = firstDataUnit + 1 < allDataNum - visibleCount + 1 ? firstDataUnit + 1 : allDataNum - visibleCount + 1;
            // scroll the view when the cross line moves past the last visible unit
            if (crossLineHisDataUnit <= lastIndex) return;
            this.container.adjustHisDataUnits(newFirstDataUnit);
            return;
        }
        // For cycle 317, the viewport's canvas unit count plus one becomes the scroll offset, with
        // no cross-line change.
        int offset = this.container.getCanvasArea().getViewport().getCanvasUnit();
        this.container.getCanvasArea().setScrollOffset(offset + 1);
        this.container.chartPanel.rePaintWrtc();
    }
}
