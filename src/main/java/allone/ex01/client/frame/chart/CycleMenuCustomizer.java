/*
 * Moves the tool bar's current cycle menu items into the popup, handing items back to the
 * previously shown menu when needed.
 */
package allone.ex01.client.frame.chart;

import allone.wrtc.frame.canvas.component.CycleMenu;

import com.jidesoft.swing.JideMenu.PopupMenuCustomizer;

import java.awt.Component;

import javax.swing.JPopupMenu;

class CycleMenuCustomizer implements PopupMenuCustomizer {
	private CycleMenu cycleMenu;
	final ChartToolBar toolBar;
	
	CycleMenuCustomizer(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	public void customize(JPopupMenu menu) {
		// Adding a Swing component to a container removes it from its old one, so after a pass the
		// tool bar's menu is empty; the popup is rebuilt only when the tool bar holds another menu
		// or its menu has items again.
		if(cycleMenu!=toolBar.cycleMenu || toolBar.cycleMenu.getMenuComponentCount()>0){
			if(cycleMenu!=null){
				if (cycleMenu.getMenuComponentCount() == 0) {
					Component[] cs = menu.getComponents();
					for (int i = 0; i < cs.length; i++) {
						cycleMenu.add(cs[i]);
					}
				}
			}
			menu.removeAll();
			Component[] toolbarMenuCs = toolBar.cycleMenu.getMenuComponents();
			for(int i=0;i<toolbarMenuCs.length;i++){
				menu.add(toolbarMenuCs[i]);
			}
			cycleMenu = toolBar.cycleMenu;
		}
	}
}
