/*
 * Holds a key and a display label. toString returns the label, and equals compares keys only.
 */
package allone.ex01.client.panel;

public class LabelKeyPair {
	
	private String label ;
	private String key ;
	
	public LabelKeyPair(String key,String label){
		this.key = key ;
		this.label = label ;
	}
	
	public String getLabel() {
		return label;
	}
	public String getKey() {
		return key;
	}
	
	public String toString(){
		return label;//用于显示
	}
	
	
	/**
	 * 通过key比较
	 */
	public boolean equals(Object obj){
		
		if(obj instanceof LabelKeyPair){
			String objKey = ((LabelKeyPair) obj).getKey();
			// Labels are ignored, so ("EUR", "Euro") equals ("EUR", "Euros"), while anything that
			// is not a LabelKeyPair is unequal.
			return objKey.equals(this.key);
		}
		
		return false;
	}
	
}
