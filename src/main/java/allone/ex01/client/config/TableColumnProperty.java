package allone.ex01.client.config;

/**
 * Settings for one named column; visible starts true, and width and sort order start at 0.
 */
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

}
