/*
 * Turns cross-hair drawing on the current chart on or off: the toggle's selected state after the
 * click goes to changeDrawCrossState on the toolbar's container, and nothing happens with no
 * container.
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
 * 开关"准星线"动作
 */
public class CrossLineAction extends AbstractAction {


  /**
   * 工具栏实体.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public CrossLineAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Crossing));
    // The tooltip is taken from the WrtcLangCaptain language table when the action is built.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_CrossLine));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // setCanvas copies container.isDrawCrossing() into this toggle, so the button and the
      // container start in agreement. The source must be an AbstractButton.
      container.changeDrawCrossState(((AbstractButton) event.getSource()).isSelected());
    }
  }
}
