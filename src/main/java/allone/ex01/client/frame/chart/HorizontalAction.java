/*
 * Adds a HorizontalLine analysis shape to the chart the toolbar currently shows, a new one per
 * click, and does nothing while no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.HorizontalLine;

/**
 * Built once by ChartToolBar.initButtons and kept on the horizontal-line button.
 */
class HorizontalAction extends AbstractAction {
  final ChartToolBar toolBar;

  /**
   * 构造方法.
   */
  public HorizontalAction(ChartToolBar target) {
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_HorLine));
    // The tooltip text comes from the WrtcLangCaptain language table.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_HorizontalLine));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // A new shape per click, so lines added earlier keep their own state.
      container.addAnalyzeShape(new HorizontalLine());
    }
  }

}
