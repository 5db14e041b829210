/*
 * Adds a DualLineTool analysis shape to the chart being shown, one new instance per click, and
 * does nothing when the toolbar has no container.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.DualLineTool;

/**
 * Built once by ChartToolBar.initButtons and kept on the dypass button.
 */
class DypassAction extends AbstractAction {
  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;

  /**
   * 构造方法.
   */
  public DypassAction(ChartToolBar target) {
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Channel));
    // The tooltip text comes from the WrtcLangCaptain language table.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // A new shape is built on every click, so shapes added earlier keep their own state.
      container.addAnalyzeShape(new DualLineTool());
    }
  }

}
