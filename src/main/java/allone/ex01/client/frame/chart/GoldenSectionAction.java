/*
 * Adds a GoldenSectionLine analysis shape to the chart the toolbar currently shows, a new one per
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

import unnamed.GoldenSectionLine;

/**
 * 黄金分割按钮的动作
 */
class GoldenSectionAction extends AbstractAction {

  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;


  /**
   * 构造方法.
   */
  public GoldenSectionAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Golden));
    // The tooltip is one WrtcLangCaptain lookup, set once at construction.
    String name = WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden);
    this.putValue(SHORT_DESCRIPTION, name);
  }

  /**
   * 动作.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // The container takes a new GoldenSectionLine each time, so lines added earlier keep their
      // own state.
      container.addAnalyzeShape(new GoldenSectionLine());
    }
  }

}
