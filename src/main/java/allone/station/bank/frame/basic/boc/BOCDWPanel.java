/*
 * Deposit/withdraw panel that asks for a bank password when the profile's bank account type is
 * "AT01". createWorkspace adds the password row only for AT01 deposits, and getGap widens the
 * label to match. checkChildElement enforces the password's length only in that same case.
 * getOtherInfoMap builds the encrypted "CUST_SIGN_INFO" entry for any AT01 account, whatever the
 * direction. All of these read one lazily created field.
 */
package allone.station.bank.frame.basic.boc;

import allone.crypto.SignatureCrypto;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultDWPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.util.format.BC_NumberDocument;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class BOCDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = -6899278387187776382L;
    private JPasswordField bankPwdField;  //银行账户密码
	
	/**
	 * Gives 80 when the password row is shown and 40 otherwise; createWorkspace passes this width
	 * to the labeled row.
	 */
	@Override
	protected int getGap() {
		if(isNeedInputPwd()&&isDeposit()) {
			return 80;
		}
		else {
			return 40; 
		}
	}

	public BOCDWPanel(BankSession bcSession, int type) {
		super(bcSession, type);
	}

	@Override
	protected boolean allowChild() {
		return true;
	}
	
	@Override
	protected JPanel createChildPanel() {
		return null;
	}

	@Override
	protected JPanel createWorkspace() {
		JPanel dwPanel = new JPanel();
		dwPanel.setLayout(new BorderLayout());
		
		// For anything other than an AT01 deposit, the panel comes back empty.
		if(isNeedInputPwd()&&isDeposit()) {
           JPanel pwdPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1103,getBankPasswordField(),getGap(),SwingConstants.RIGHT); 
           dwPanel.add(pwdPanel);
		   getAmountField().setColumns(30);
		}
		return dwPanel;
	}
	
	private boolean isNeedInputPwd() {
		// equals is called on the profile's value, so a null account type throws
		// NullPointerException here.
		if (getBankDoc().getProfileDetails().getBankAcctType().equals("AT01")) {
			return true;
		}
		else
			return false;
	}
	
	private String getBankPassword(){
		return new String(getBankPasswordField().getPassword());
	}

	@Override
	protected boolean checkChildElement() {
		if((isNeedInputPwd())&&(isDeposit())) {
		  // Any password whose length is not exactly six, including an empty one, shows LANG1147
		  // and returns false.
		  if ((null==getBankPassword())||("".equalsIgnoreCase(getBankPassword()))||(getBankPassword().length()!=6)) {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1147);
		    return false;	
		  }
		}
		return true;
	}
	
	@Override
	protected Map getOtherInfoMap(){
		Map result_map=null;
		// Non-AT01 accounts get a null map. For AT01, the password is encrypted with the account
		// id, as a string, as the second argument.
		if (isNeedInputPwd()){
			result_map=new HashMap();
			result_map.put("CUST_SIGN_INFO",SignatureCrypto.encrypt(getBankPassword(),String.valueOf(getBankDoc().getAccountId())));
		}	
	    return result_map;
    }
	
	/**银行账户密码框**/
	private JPasswordField getBankPasswordField(){
		// Built once and reused, so the workspace row, the check and the map all read the same
		// field.
		if(null == bankPwdField){
			bankPwdField = new JPasswordField();
			bankPwdField.setDocument(new BC_NumberDocument(3, 6));
		}
		return bankPwdField;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.BOCDepositWithdraw;
	}
}
