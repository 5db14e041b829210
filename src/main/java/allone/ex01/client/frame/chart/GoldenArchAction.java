/*
 * Adds a GoldenArchLine analysis shape to the chart the toolbar currently shows, a new one per
 * click, and does nothing when no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.GoldenArchLine;

/**
 * 黄金弧线按钮的动作
 */
class GoldenArchAction extends AbstractAction {

  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;


  /**
   * 构造方法.
   */
  public GoldenArchAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Goldenarch));
    // The tooltip text comes from the WrtcLangCaptain language table when the action is built.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GoldenArchLine));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  /**
   * 动作.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // The container takes a new GoldenArchLine each time, so arcs added earlier keep their own
      // state.
      container.addAnalyzeShape(new GoldenArchLine());
    }
  }

}
