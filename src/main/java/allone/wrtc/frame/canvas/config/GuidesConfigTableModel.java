/*
 * Backs the three-column guides table with a sorted list of guide IDs for row order and a map from
 * ID to GuidesConfigInfo for row content. Every column of a row returns the same GuidesConfigInfo,
 * and the renderer chooses what to show for each column. A new ID is inserted and the list
 * resorted, which can move rows, so a full data change is fired. A known ID is replaced in place
 * and only its row is updated.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.datastore.guides.GuideStore;
import allone.wrtc.datastore.guides.GuidesCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.table.AbstractTableModel;

class GuidesConfigTableModel extends AbstractTableModel
{
  /**
   * Row order holds guide IDs only, kept sorted in natural String order after each insert.
   */
  private ArrayList guidesNodeVec = new ArrayList();

  private ConcurrentHashMap guidesNodeMap = new ConcurrentHashMap();

  final CanvasTemplatePanel panel;

  public GuidesConfigTableModel(CanvasTemplatePanel panel)
  {
    this.panel = panel;
  }

  @Override
  public String getColumnName(int col)
  {
    String name = " ";
    switch (col)
    {
    case 0:
      name = " ";
      break;
    case 1:
      name = WrtcLangCaptain.getLangItem(WrtcLang.TableHeader_GuidesName);
      break;
    case 2:
      name = " ";
    }
    return name;
  }

  @Override
  public int getColumnCount()
  {
    return 3;
  }

  @Override
  public int getRowCount()
  {
    return this.guidesNodeVec.size();
  }

  @Override
  public Class getColumnClass(int column)
  {
    return GuidesConfigInfo.class;
  }

  @Override
  public Object getValueAt(int row, int column)
  {
    Object value = null;
    try
    {
      // Any failure, such as a row out of range, yields null, which the renderer shows as a plain
      // label.
      value = this.guidesNodeMap.get(this.guidesNodeVec.get(row));
    }
    catch (Exception ex)
    {
      value = null;
    }
    return value;
  }

  public void addGuidesConfigInfo(GuidesConfigInfo info)
  {
    // IDs are compared with equals, so a second info with the same ID replaces the first instead
    // of adding a row.
    int index = this.guidesNodeVec.indexOf(info.getGuidesID());
    if (index < 0)
    {
      this.guidesNodeVec.add(info.getGuidesID());
      this.guidesNodeMap.put(info.guidesID, info);
      Collections.sort(this.guidesNodeVec);
      fireTableDataChanged();
    }
    else
    {
      this.guidesNodeMap.put(info.guidesID, info);
      fireTableRowsUpdated(index, index);
    }
  }

  public void setGuidesConfigInfoState(String guidesID, boolean selected)
  {
    int i = this.guidesNodeVec.indexOf(guidesID);
    if (i < 0)
    {
      // An unknown ID with no calculator in the guide store adds no row, but a full data change is
      // still fired below.
      GuidesCalculator guidesCalculator = GuideStore.getInstance().findCalculator(guidesID);
      if (guidesCalculator != null)
      {
        String guidesName = guidesCalculator.getName();
        GuidesConfigInfo guidesConfigInfo = new GuidesConfigInfo(this.panel, guidesID, guidesName);
        guidesConfigInfo.setSelected(selected);
        addGuidesConfigInfo(guidesConfigInfo);
      }
      Collections.sort(this.guidesNodeVec);
      fireTableDataChanged();
    }
    else
    {
      // A known ID only flips its checked state and repaints that one row.
      GuidesConfigInfo info = (GuidesConfigInfo)this.guidesNodeMap.get(guidesID);
      if (info != null)
      {
        info.setSelected(selected);
        this.guidesNodeMap.put(guidesID, info);
        fireTableRowsUpdated(i, i);
      }
    }
  }
}
