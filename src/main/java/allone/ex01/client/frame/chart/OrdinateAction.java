/*
 * Starts a new ordinate-line drawing on the chart being shown. On a click it finds the container's
 * own OrdinateDocManager in DocRegistry, makes a fresh OrdinateDoc current, and clears the
 * container's analyze and region-analysis states. It mirrors AnalyzeRegionAction with the roles of
 * the ordinate and region documents swapped.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OrdinateAction extends AbstractAction {


  /**
   * Read at click time, so the action follows whichever container setCanvas last set.
   */
  final ChartToolBar toolBar;

  /**
   * 构造方法.
   */
  public OrdinateAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Analyze_OrdiLine));
    this.putValue(SHORT_DESCRIPTION, WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine));
  }

  /**
   * 动作事件.
   *
   * @param event
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      //画图形必须通过canvascontainer来获取属于它自己的OrdinateDocManager
      OrdinateDocManager om = (OrdinateDocManager)DocRegistry.getInstance().get(OrdinateDocManager.docName+"_"+container.hashCode());
      // The id is the millisecond time, an underscore and a random double below 1000000, for
      // example "<millis>_81234.5", which keeps ids distinct in practice.
      String id = System.currentTimeMillis() + "_" + (Math.random() * 1000000);
      OrdinateDoc doc = new OrdinateDoc(id);
      // The manager comes from the key docName + "_" + container.hashCode(), which DelAction uses
      // too, so the delete button can later remove this document by name.
      om.setCurrent(doc);
      container.resestAnalyzeStatus();
      // Clearing region status is the counterpart of AnalyzeRegionAction clearing ordinate status,
      // so arming one tool clears the other.
      container.resestAnalyzeRegionStatus();
    }
  }


}
