/*
 * Adds a FibonacciLine analysis shape to the chart the toolbar currently shows, one new shape per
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

import unnamed.FibonacciLine;

/**
 * 斐波那契线按钮的动作
 */
class FibonacciLineAction extends AbstractAction {

  /**
   * 工具栏.
   */
  final ChartToolBar toolBar;


  /**
   * 构造方法.
   */
  public FibonacciLineAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Fibonacci));
    // The tooltip comes from a single WrtcLangCaptain lookup and is set once at construction.
    String name = WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Fibonacci);
    this.putValue(SHORT_DESCRIPTION, name);
  }

  /**
   * 动作.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // The container receives a fresh instance on each click, so earlier lines are not reused.
      container.addAnalyzeShape(new FibonacciLine());
    }
  }

}
