/*
 * Node of a menu tree holding an id, a label symbol, an order index, child menu items and nested
 * submenus.
 */
package allone.ex01.client.config;

import java.util.ArrayList;
import java.util.List;

public class MenuStructure implements IOrder {
	private String id;
	private String labelSymbol;
	public List itemList = new ArrayList();
	public List menuList = new ArrayList();
	private int index;
	public String getLabelSymbol() {
		return labelSymbol;
	}
	public void setLabelSymbol(String titleSymbol) {
		this.labelSymbol = titleSymbol;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Null arguments are ignored, so these methods never add null entries.
	 */
	public void addMenuItem(MenuItemNode nn){
		if(nn==null)
			return;
		itemList.add(nn);
	}
	public void addMenuStructure(MenuStructure ms){
		if(ms==null)
			return;
		menuList.add(ms);
	}
	/**
	 * Returns a new list on each call, so callers can change the result without altering this
	 * menu.
	 */
	public List getAllMenu(){
		return new ArrayList(menuList);
	}
	public List getAllMenuItem(){
		return new ArrayList(itemList);
	}
	@Override
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
}
