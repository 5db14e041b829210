/*
 * Keeps a GuidesMenu's check marks in step with the common guides. On each change it refills the
 * menu's common-guide id list from the new data and ticks every menu item whose id appears there.
 * It then unticks each remaining item whose id is in neither this list nor the menu's added-chart
 * list. AddedChartGuidesListener shares these two lists and the item map.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;

import unnamed.GuidesListener;

class AddCommonGuidesListener implements GuidesListener
{
    final GuidesMenu menu;
    AddCommonGuidesListener(GuidesMenu menu)
    {
	super();
	this.menu = menu;
    }
    @Override
    public void guidesListChanged(GuidesDataType[] allDatas)
    {
	menu.addCommonGuidesList.clear();
	for (int i=0;i<allDatas.length;i++)
	{
	    String guidesId = allDatas[i].getGuidesParam().getGuideID();
	    menu.addCommonGuidesList.add(guidesId);
	    JMenuItem menuItem = (JMenuItem) menu.menuItemMap.get(guidesId);
	    if (menuItem != null)
	    {
		menuItem.setSelected(true);
	    }
	}
	// An item is unticked only when both lists lack its id, so an id still held by the added-chart
	// list stays ticked.
	for (Map.Entry entry : (Set<Map.Entry>) menu.menuItemMap.entrySet())
	{
	    if (!menu.addedChartGuidesList.contains(entry.getKey()) &&!menu.addCommonGuidesList.contains(entry.getKey()))
	    {
		JMenuItem menuItem = (JMenuItem) menu.menuItemMap.get(entry.getKey());
		if (menuItem != null)
		{
		    menuItem.setSelected(false);
		}
	    }
	}
    }
}
