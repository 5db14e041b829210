/*
 * Switches the sampling cycle of the chart being shown. Each instance is bound to one integer
 * cycle code, which picks the button text and tooltip at construction. On a click it writes that
 * code into the container's chart data type and asks the container to switch to it.
 * ChartToolBar.syncCycleSelection matches the same codes to select the right button when a
 * container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.Lang;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 控制采样周期
 */
class TimeSelectAction extends AbstractAction {

  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;

  /**
   * 时间周期.
   */
  private int cycle = 0;

  /**
   * 构造方法.
   *
   * @param target 工具栏
   * @param cycle  周期
   */
  public TimeSelectAction(ChartToolBar target, int cycle) {
    super();
    this.toolBar = target;
    // Kept for every click; it is the value written by setCycle below.
    this.cycle = cycle;

    // Each known code gets its short label and a Lang tooltip, for example 314 gives "H4" and 309
    // gives "D". Any other code falls to default, which leaves the button with no text or tooltip.
    switch (cycle) {
      case 309: {
        this.putValue(NAME, "D");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_DayCycle);
      }
      break;
      case 310: {
        this.putValue(NAME, "W");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_WEEKCycle);
      }
      break;
      case 311: {
        this.putValue(NAME, "MN");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MNCycle);
      }
      break;
      case 306: {
        this.putValue(NAME, "H1");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MIN60Cycle);
      }
      break;
      case 301: {
        this.putValue(NAME, "M1");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MINCycle);
      }
      break;
      case 302: {
        this.putValue(NAME, "M5");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MIN5Cycle);
      }
      break;
      case 303: {
        this.putValue(NAME, "M10");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MIN10Cycle);
      }
      break;
      case 304: {
        this.putValue(NAME, "M15");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MIN15Cycle);
      }
      break;
      case 305: {
        this.putValue(NAME, "M30");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_MIN30Cycle);
      }
      break;

      case 313: {
        this.putValue(NAME, "H2");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_H2Cycle);
      }
      break;
      case 314: {
        this.putValue(NAME, "H4");
        this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_H4Cycle);
      }
      break;
      default:break;
    }
  }

  /**
   * 动作事件.
   *
   * @param event 动作事件
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    // The source must be a JideButton; the period toggles from ChartToolBar qualify. Events where
    // the button ends up unselected are ignored.
    if (((JideButton) event.getSource()).isSelected()) {
      CanvasAreaContainer container = toolBar.container;
      if (container != null) {
        // The container's current data type is given the new cycle and passed back, so all other
        // settings of the chart stay the same. For h4Button the cycle written is 314.
        ChartDataTypeParam different = container.getChartDataType();
        different.setCycle(cycle);
        container.switchChartDataType(different);
      }
    }
  }
}
