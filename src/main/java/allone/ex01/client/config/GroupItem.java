/*
 * Holds an id and a display value for one group; toString returns the value, so anything that
 * renders the item by toString shows it.
 */
package allone.ex01.client.config;

public class GroupItem {
	private String id;
	private String value;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString(){
		return value;
	}
}
