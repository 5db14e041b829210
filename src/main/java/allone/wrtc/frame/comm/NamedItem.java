/*
 * A named entry with a display label and a type code. toString shows the label, and equality
 * depends on the name alone, ignoring case.
 */
package allone.wrtc.frame.comm;

public class NamedItem{

	private String name;
	private String label;
	/**
	 * These type codes are public static but not final, so an assignment anywhere changes them for
	 * all users; new items start as TYPE_SECOND.
	 */
	public static int TYPE_FIRST = 1;
	public static int TYPE_SECOND = 2;
	protected int type = TYPE_SECOND;
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	@Override
	public String toString(){
		return label;
	}
	
	@Override
	public boolean equals(Object obj){
		if(obj==null){
			return false;
		}
		if(!(obj instanceof NamedItem)){
			return false;
		}
		// Only the name is compared, ignoring case; label and type are not compared.
		if(((NamedItem)obj).name.equalsIgnoreCase(this.name)){
			return true;
		}
		return false;
	}
}
