/*
 * Adds a GannLine built with true to the current chart on each click, and ignores clicks while the
 * toolbar has no container.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.GannLine;

/**
 * Counterpart of GannDownAction; the two differ only in the flag passed to GannLine.
 */
class GannUpAction extends AbstractAction {
  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;

  /**
   * 构造方法.
   */
  public GannUpAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_GanUp));
    // The tooltip comes from the WrtcLangCaptain language table.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLineUP));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // A fresh GannLine per click, constructed with true, the opposite of the false used by
      // GannDownAction.
      container.addAnalyzeShape(new GannLine(true));
    }
  }
}
