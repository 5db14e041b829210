/*
 * Lists the kinds of popup dialog in the bank client. Each constant carries a string that
 * BankDialogHelper uses as the window title when no title is given, and the constant itself keys
 * that helper's one-dialog-per-type cache.
 */
package allone.station.bank.ui.dialog;

public enum BC_DialogType {          //弹出界面类型
	BankManager("BankManager"),
	BankDefaultSignUp("BankDefaultSignUp"),
	BankOrder("BankOrder"),
	BankNew("BankNew"),
	URLInfo("URLInfo"),
	BankDefaultSignOff("BankDefaultSignOff"),
	BankDefaultDW("BankDefaultDW"),
	BankClientCommPanel("BankClientCommPanel"),
	DefaultSignupModify("DefaultSignupModify"),
	CCBSignUp("CCBSignUp"),
	ABCSignUp("ABCSignUp"),
	ABCSignOff("ABCSignOff"),
	ABCDepositWithdraw("ABCDepositWithdraw"),
	AIPDepositWithdraw("AIPDepositWithdraw"),
	BOCDepositWithdraw("BOCDepsotWithdraw"),
	BOCSignOff("BOCSignOff"),
	BOCSignUp("BOCSignUp"),
	DefaultModify("DefaultModify"),
	BankICBCSignUp("BankICBCSignUp");
	
	private String title_langid;

	private BC_DialogType(String title_langid){
		this.title_langid = title_langid;
	}
	
	public  String getTitle_Langid(){
		return title_langid;
	}
	
}
