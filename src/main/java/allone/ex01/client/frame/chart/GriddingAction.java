/*
 * Turns grid-line drawing on the current chart on or off: the toggle's selected state after the
 * click goes to changeDrawGriddingState, and nothing happens with no container.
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
 * 开关网格线动作
 */
class GriddingAction extends AbstractAction {


  /**
   * Read at click time, so the action follows whichever container setCanvas last set.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public GriddingAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Gridding));
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GridLine));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // The source must be an AbstractButton. setCanvas copies container.isDrawGridding() into
      // this toggle, so button and container start in agreement.
      container.changeDrawGriddingState(((AbstractButton) event.getSource()).isSelected());
    }

  }
}
