/*
 * Holds display settings for one table column: its fixed name, an index, width, sort order,
 * visibility and an optional show order.
 */
package allone.ex01.client.config;

public class TableColumnProperty {
	private String name;
	private int sortOrder;
	private int width;
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Columns start visible, while width, sort order and index start at zero.
	 */
	private boolean visible = true;
	public TableColumnProperty(String colName){
		name = colName;
	}
	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getName() {
		return name;
	}
	private int index;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	/**
	 * -1 while no show order is set.
	 */
	private int showOrder = -1;
	/**
	 * True for any show order of zero or more, so setShowOrder(-1) clears it again.
	 */
	public boolean hasShowOrder() {
		return showOrder >= 0;
	}
	public int getShowOrder() {
		return showOrder;
	}
	public void setShowOrder(int showOrder) {
		this.showOrder = showOrder;
	}

}
