/*
 * Moves the tool bar's guides menu items into the popup whenever the tool bar has switched to a
 * different guides menu.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.component.GuidesMenu;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

class GuidesMenuCustomizer implements PopupMenuCustomizer {
	private GuidesMenu guidesMenu;

	final ChartToolBar toolBar;
	
	GuidesMenuCustomizer(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	public void customize(JPopupMenu menu) {
		if(guidesMenu!=toolBar.guidesMenu){
			// Items shown for the previous menu are returned to it before the popup is cleared,
			// since a component has only one parent.
			if(guidesMenu!=null){
				Component[] cs = menu.getComponents();
				for(int i=0;i<cs.length;i++){
					guidesMenu.add(cs[i]);
				}
			}
			menu.removeAll();
			Component[] toolbarMenuCs = toolBar.guidesMenu.getMenuComponents();
			for(int i=0;i<toolbarMenuCs.length;i++){
				menu.add(toolbarMenuCs[i]);
			}
			guidesMenu = toolBar.guidesMenu;
		}
	}
}
