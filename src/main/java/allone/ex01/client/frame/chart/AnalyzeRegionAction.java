/*
 * Starts a new region analysis on the chart the toolbar currently shows. On a click it finds the
 * container's own RegionDocManager in DocRegistry, makes a fresh RegionDoc its current document,
 * and then resets the container's analyze and ordinate states. With no container attached the
 * click does nothing.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 区域分析Action
 */
class AnalyzeRegionAction extends AbstractAction {

  /**
   * Read at click time rather than captured, so the action always works on whichever container
   * ChartToolBar.setCanvas last set.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public AnalyzeRegionAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_Block));
    String name = WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion);
    this.putValue(SHORT_DESCRIPTION,name);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    CanvasAreaContainer container = toolBar.container;
    // The lookup below uses the key docName + "_" + container.hashCode(), the same form DelAction
    // and OrdinateAction use, so each container has its own manager; one must already be
    // registered under that key before the cast and setCurrent run.
    if (container != null) {
      //通过canvascontainer获取属于自己的RegionDocManager
      RegionDocManager using = (RegionDocManager)DocRegistry.getInstance().get(RegionDocManager.docName+"_"+container.hashCode());
      // The id joins the current time in milliseconds and a random double below 1000000 with an
      // underscore, for example "<millis>_523417.28", so two clicks in the same millisecond still
      // get distinct ids in practice.
      String id = System.currentTimeMillis() + "_" + (Math.random() * 1000000);
      RegionDoc doc = new RegionDoc(id);
      using.setCurrent(doc);

      // Both resets run after setCurrent; OrdinateAction does the mirror-image reset of region
      // status, so arming one of the two tools clears the other.
      container.resestAnalyzeStatus();
      container.resestOrdinateStatus();
    }
  }
}
