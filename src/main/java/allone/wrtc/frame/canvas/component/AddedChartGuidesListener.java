/*
 * Keeps a GuidesMenu's check marks in step with the guides added to the chart. On each change it
 * refills the menu's added-chart id list and ticks each menu item whose id appears in the new
 * data. It then unticks every item whose id is in neither this list nor the common-guide list that
 * AddCommonGuidesListener maintains.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;

import unnamed.GuidesListener;

class AddedChartGuidesListener implements GuidesListener
{
    final GuidesMenu menu;
    AddedChartGuidesListener(GuidesMenu menu)
    {
	super();
	this.menu = menu;
    }
    @Override
    public void guidesListChanged(GuidesDataType[] allDatas)
    {
	// Cleared first so ids dropped from the chart no longer count when the unticking loop below
	// checks membership.
	menu.addedChartGuidesList.clear();
	for (int i=0;i<allDatas.length;i++)
	{
	    String guidesId = allDatas[i].getGuidesParam().getGuideID();
	    menu.addedChartGuidesList.add(guidesId);
	    JMenuItem menuItem = (JMenuItem) menu.menuItemMap.get(guidesId);
	    if (menuItem != null)
	    {
		menuItem.setSelected(true);
	    }
	}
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
