/*
 * Binds the right arrow key, whenever the window is focused, to moving the cross line opposite to
 * LeftArrowCrossAction. If the cross line is off, the first press only turns it on. For cycles
 * other than 317, the unit drops by one, listeners are notified and the chart panel takes focus.
 * The visible range then scrolls back if the line falls before it. For cycle 317, the scroll
 * offset drops by one instead.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import unnamed.KeyBinding;

class RightArrowCrossAction
implements KeyBinding {
    final CanvasAreaContainer container;

    RightArrowCrossAction(CanvasAreaContainer canvasAreaContainer) {
        this.container = canvasAreaContainer;
    }

    @Override
    public int getModifiers() {
        return JComponent.WHEN_IN_FOCUSED_WINDOW;
    }

    @Override
    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        ChartDataTypeParam chartDataTypeParam = this.container.getChartDataType();
        if (chartDataTypeParam == null) {
            return;
        }
        if (!this.container.isInited()) return;
        if (!this.container.isDrawCrossing()) {
            this.container.chartPanel.changeDrawCrossState(!this.container.isDrawCrossing());
            return;
        }
        if (this.container.getChartDataType().getCycle() != 317) {
            int crossLineHisDataUnit = this.container.getCrossLineHisDataUnit();
            // The unit drops by one and is clamped at zero: 5 becomes 4, while 1 or 0 both become
            // 0.
            if (--crossLineHisDataUnit <= 0) {
                crossLineHisDataUnit = 0;
            }
            this.container.setCrossDrawState(true);
            this.container.setCrossLabelDrawState(true);
            this.container.fireHistoryDataUnitChanged(crossLineHisDataUnit);
            int n = 0;
            while (n < this.container.guidesPanelList.size()) {
                ((GuidesPanel)this.container.guidesPanelList.get(n)).setFocusOwner(false);
                ++n;
            }
            this.container.chartPanel.setFocusOwner(true);
            this.container.rePaintWrtc();
            if (chartDataTypeParam.getCycle() == 317) {
                return;
            }
            // Only the first visible unit matters here, since moving right can only leave the
            // range at its start.
            int firstDataUnit = this.container.getCanvasDataUnitsRange().getFirstDataUnit();
            // scroll the view when the cross line moves before the first visible unit
            if (crossLineHisDataUnit >= firstDataUnit) return;
            // Scrolls one unit toward the start: a line at 9 with first unit 10 moves the range to
            // start at 9.
            this.container.adjustHisDataUnits(firstDataUnit - 1);
            return;
        }
        // For cycle 317, the scroll offset becomes the viewport's canvas unit count minus one,
        // with no clamp.
        int offset = this.container.getCanvasArea().getViewport().getCanvasUnit();
        this.container.getCanvasArea().setScrollOffset(offset - 1);
        this.container.chartPanel.rePaintWrtc();
    }
}
