/*
 * Turns main-chart indentation on or off from a toolbar toggle: each click passes the button's
 * selected state to the toolbar's current container, and nothing happens when no container is
 * attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * 修改主图的缩进定义
 */
class ChangIndentAction extends AbstractAction {


  /**
   * 工具栏实体.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public ChangIndentAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Indent));
    // The tooltip text is looked up in the WrtcLangCaptain language table once, when the action is
    // built.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // The source must be an AbstractButton. ChartToolBar wraps this action in a
      // JideToggleButton, whose selected state has already flipped when the action fires, so
      // selected means indent on.
      if (((AbstractButton) event.getSource()).isSelected()) {
        container.changeIndentState(true);
      } else {
        container.changeIndentState(false);
      }
    }
  }
}
