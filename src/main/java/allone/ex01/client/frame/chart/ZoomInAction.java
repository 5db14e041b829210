/*
 * Lowers the horizontal zoom factor of the chart the toolbar currently shows by one per click, and
 * does nothing when no container is attached.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 缩小.
 */
class ZoomInAction extends AbstractAction {


  /**
   * 工具栏实体.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public ZoomInAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_ZoomIn));
    // The tooltip text comes from the WrtcLangCaptain language table.
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomIn));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // Reads the current factor and sets it one lower, for example 5 becomes 4. This action
      // applies no bounds of its own.
      container.adjustZoomX(container.getZoomX() - 1);
    }
  }
}
