/*
 * Deletes what is selected on the current chart. When the container reports a deletable selection,
 * it removes the selected analysis shape, guides line and guides panel, then clears the related
 * analysis pictures. On the main chart panel it also discards the current ordinate and region
 * documents if they are visible. With no deletable selection, the whole current panel is deleted
 * instead, and with no container nothing happens.
 */
package allone.ex01.client.frame.chart;

import allone.ex01.client.frame.util.IconImageFactory;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasPanel;
import allone.wrtc.frame.canvas.ChartPanel;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.OrdinateDoc;
import allone.wrtc.frame.canvas.doc.OrdinateDocManager;
import allone.wrtc.frame.canvas.doc.RegionDoc;
import allone.wrtc.frame.canvas.doc.RegionDocManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 删除主图上分析线的动作
 */
class DelAction extends AbstractAction {

  /**
   * 工具条.
   */
  final ChartToolBar toolBar;

  /**
   * 构造器.
   */
  public DelAction(ChartToolBar target) {
    super();
    this.toolBar = target;
    this.putValue(SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_Del));
    String name = WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
    this.putValue(SHORT_DESCRIPTION, name);
  }

  /**
   * 动作事件.
   *
   * @param event 事件
   */
  @Override
  public void actionPerformed(ActionEvent event) {
    CanvasAreaContainer container = toolBar.container;
    if (container != null) {
      // isSelectComponentCanDel picks between removing selected items and removing the panel
      // itself.
      if (container.isSelectComponentCanDel()) {
        container.delSelectedAnalyzeShape();
        container.delSelectedGuidesLine();
        container.delSelectedGuidesPanel();

        //删除图形只能通过canvascontainer获取属于自己的OrdinateDocManager
        OrdinateDocManager om = (OrdinateDocManager)DocRegistry.getInstance().get(OrdinateDocManager.docName+"_"+container.hashCode());
        // The managers are found under docName + "_" + container.hashCode(), the key
        // OrdinateAction and AnalyzeRegionAction use, so only this container's documents are
        // touched. getCurrent may return null, which the checks below handle.
        OrdinateDoc ordinateDoc = om.getCurrent();
        RegionDocManager temp = (RegionDocManager)DocRegistry.getInstance().get(RegionDocManager.docName+"_"+container.hashCode());
        RegionDoc regionDoc = temp.getCurrent();

        // The picture removed depends on the selected panel type; any other panel type removes
        // nothing more here.
        CanvasPanel cp=container.getSelectedCanvasPanel();
        if(cp instanceof GuidesPanel){
          // For a guides panel, the guide id comes from its canvas's data type.
          container.delAnalyzePicture(((GuidesPanel)cp).getGuidesCanvas().getDataType().getGuidesParam().getGuideID());
        }else if(cp instanceof ChartPanel){
          ChartPanel chartPanel = (ChartPanel) cp;
          GuidesParam appendGp=chartPanel.getSelectedGuidesLineType();
          // On the main chart, a picture is removed only when an appended guides line is selected.
          if(appendGp!=null){
            container.delAnalyzePicture(appendGp.getGuideID());
          }
          //删除当前可见的纵线图形
          if (ordinateDoc != null && ordinateDoc.isVisible()) {
            // Removal is by document name, and current is then cleared so no stale document stays
            // active; the refresh redraws without it. If both documents are visible, both are
            // removed and the canvas refreshes twice.
            om.removeDoc(ordinateDoc.getName());
            om.setCurrent(null);
            container.canvasGUIDataRefresh();
          }
          //删除当前可见的区域图形
          if (regionDoc != null && regionDoc.isVisible()) {
            // Same sequence for the region document as for the ordinate document above.
            temp.removeDoc(regionDoc.getName());
            temp.setCurrent(null);
            container.canvasGUIDataRefresh();
          }
        }
      } else {
        //删除当前的面板
        container.editDelPanel();
      }
    }

  }
}
