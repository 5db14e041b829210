/*
 * Each constant carries a fixed identifier string, returned by getTitle_Langid.
 */
package allone.ex01.client.dialog;

public enum DialogType {
	EbankTitile("Ebank"),
	ForeignDelivery("ForeignDelivery")
	;
	private String title_langid;
	private DialogType(String title_langid){
		this.title_langid = title_langid;
	}
	public String getTitle_Langid(){
		return title_langid;
	}
}
