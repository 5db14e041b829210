/*
 * Copies the tool bar's new-chart menu items into a popup, skipping the new-chart menu itself;
 * adding reparents each item, so they leave that menu.
 */
package allone.ex01.client.frame.chart;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

class ExtraMenuCustomizer implements PopupMenuCustomizer {
	final ChartToolBar toolBar;
	
	ExtraMenuCustomizer(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	public void customize(JPopupMenu menu) {
		Component[] toolbarMenuCs = toolBar.newChartMenu.getMenuComponents();
		for(int i=0;i<toolbarMenuCs.length;i++){
			if(toolbarMenuCs[i]!= toolBar.newChartMenu){
				menu.add(toolbarMenuCs[i]);
			}
		}
	}
}
