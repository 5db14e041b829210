/*
 * A menu of check-box items, one per guide, for a canvas container. Each item starts checked when
 * the container already holds that guide and gets a GuidesMenuItemListener carrying its guide
 * name. Items of TYPE_FIRST are placed first, then a separator, then those of TYPE_SECOND. The two
 * list listeners are made once in the constructor and handed out by their getters.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.comm.NamedItem;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import unnamed.GuidesListener;

public class GuidesMenu extends JMenu {

	private static final long serialVersionUID = -6998424757179755997L;

	List addedChartGuidesList = new ArrayList();
	
	List addCommonGuidesList = new ArrayList();
	
	/**
	 * Maps guide name to its check-box item; as a ConcurrentHashMap it throws NullPointerException
	 * on a null name.
	 */
	Map menuItemMap = new ConcurrentHashMap();
	
	private List chartGuidesMenuItemVec = new ArrayList();
	
	private List commGuidesMenuItemVec = new ArrayList();

	private GuidesListener chartGuidesListListener;
	
	private GuidesListener commonGuidesListListener;
    
	CanvasAreaContainer canvasContainer;
	
	public GuidesMenu(CanvasAreaContainer canvasContainer){
		super();
		this.chartGuidesListListener = new AddedChartGuidesListener(this);
		this.commonGuidesListListener = new AddCommonGuidesListener(this);
		this.setMargin(new Insets(2,3,2,3));
		this.canvasContainer = canvasContainer;
		
	}

	public GuidesListener getChartGuidesListListener() {
		return chartGuidesListListener;
	}
	
	

	public GuidesListener getCommonGuidesListListener() {
		return commonGuidesListListener;
	}

	/**
	 * items must not be null; an empty array still adds the separator.
	 */
	public void initGuidesStatusBarMenu(NamedItem[] items){
		for(int i=0 ;i<items.length ;i++){
			final JCheckBoxMenuItem guidesStatusBarItem = new JCheckBoxMenuItem(items[i].getLabel());
			
			// The name is the key for the container check, the listener and the cache, while the
			// label is only what is shown.
			final String actionCmd = items[i].getName();
			guidesStatusBarItem.setSelected(canvasContainer.containsGuides(actionCmd));
			guidesStatusBarItem.addActionListener(new GuidesMenuItemListener(this,guidesStatusBarItem,actionCmd));
			
			//cache menu item
			menuItemMap.put(items[i].getName(),guidesStatusBarItem);
			
			//add to menu items
			   if(items[i].getType() == NamedItem.TYPE_FIRST){
			     chartGuidesMenuItemVec.add(guidesStatusBarItem);
			    }else if(items[i].getType() == NamedItem.TYPE_SECOND){
			     commGuidesMenuItemVec.add(guidesStatusBarItem);
			    }
			   
			
		}
		
		
		for(int i=0;i< chartGuidesMenuItemVec.size();i++){
			add((JMenuItem)chartGuidesMenuItemVec.get(i));
		}
		
		
		// Added even when one of the two groups is empty.
		addSeparator();
		 
		for(int i=0 ;i<commGuidesMenuItemVec.size() ;i++){
			add((JMenuItem)commGuidesMenuItemVec.get(i));
		}
		
		
		
	}
	
	
	
}
