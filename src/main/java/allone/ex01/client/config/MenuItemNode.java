package allone.ex01.client.config;

/**
 * One MenuItem of a Menu in clientConfig.xml: the action it runs and the language key of its label.
 */
public class MenuItemNode implements IOrder {
	private String actionID;
	private String labelSymbol;
	private String type;
	private int index;

	public String getActionID() {
		return actionID;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public String getLabelSymbol() {
		return labelSymbol;
	}

	public void setLabelSymbol(String labelSymbol) {
		this.labelSymbol = labelSymbol;
	}

	/**
	 * "common", "checkbox" or "radio": the kind of menu item built for it.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
