/*
 * Switches the historical line type of the chart being shown. The constructor's param string picks
 * the icon and tooltip, and on a click the same string goes to changeHisDataLineType on the
 * toolbar's current container.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 设置线路显示的类型
 */
class ChartSelectAction extends AbstractAction {

  /**
   * Line-type key fixed at construction; ChartToolBar builds one action with "KLINE" and one with
   * "POLELINE".
   */
  private String param;

  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;

  /**
   * 构造方法.
   *
   * @param target 工具栏
   */
  public ChartSelectAction(ChartToolBar target, String param) {
    super();
    this.toolBar = target;
    this.param = param;

    // param must be non-null here because equals is called on it; any other value leaves the
    // action with no icon or tooltip, but it is still passed on when clicked.
    if (param.equals("KLINE")) {
      this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_HisLine_Candle));
      this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_CandleLine);
    } else if (param.equals("POLELINE")) {
      this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_HisLine_Bar));
      this.putValue(SHORT_DESCRIPTION, Lang.CommLabel_PoleLine);
    }
  }

  /**
   * 事件.
   *
   * @param event 事件
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      if (param != null) {
        // The container decides what the string means; this action forwards it unchanged.
        container.changeHisDataLineType(param);
      }
    }
  }
}
