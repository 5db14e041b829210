/*
 * Sign-off panel that adds a bank password row for accounts whose profile bank account type is
 * "AT01". createChildPanel, checkElement and getOtherInfoMap all branch on that same type test.
 * For AT01, checkElement accepts only a six-character password, and getOtherInfoMap puts it under
 * "CUST_SIGN_INFO", encrypted with the account id. closeWindow disposes whatever window holds the
 * panel.
 */
package allone.station.bank.frame.basic.boc;

import allone.crypto.SignatureCrypto;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignOffPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.util.format.BC_NumberDocument;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class BOCSignOffPanel extends DefaultSignOffPanel {
	
    private JPasswordField bankPasswordField;	
	private static final long serialVersionUID = -4125319004563695685L;

	public BOCSignOffPanel(BankSession bcSession) {
		super(bcSession);
	}

	@Override
	protected boolean allowChild() {
		return true;
	}
	
	@Override
	protected JPanel createChildPanel() {
		// The BorderLayout panel is always returned. It is left empty unless the account type is
		// AT01.
		JPanel operationPanel = new JPanel(new BorderLayout());
        if (isNeedInputPwd()){
            JPanel pwdPanel = LabeledPanelFactory.labeledPanel(
                    BankClientLang.LANG1103,getBankPasswordField(), 80,
                    SwingConstants.RIGHT);
            operationPanel.add(pwdPanel, BorderLayout.CENTER);
        }
        return operationPanel;
	}
	
	private boolean isNeedInputPwd() {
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
	protected boolean checkElement(){
        // Non-AT01 accounts have no password row, so they pass without a check.
        if (!isNeedInputPwd()) {
            return true;
        }
        // Empty or wrong-length input, for example five digits, shows LANG1147 and fails.
        if ((null==getBankPassword()) || ("".equalsIgnoreCase(getBankPassword()) || (getBankPassword().length()!=6))) {
            JOptionPane.showMessageDialog(this, BankClientLang.LANG1147);
            return false;
        }
        return true;
    }
	
	@Override
	protected Map getOtherInfoMap(){
	  Map result_map=null;
	  // Any type other than AT01 gets a null map, as in sign-up. Running checkElement again here can
	  // show the warning a second time; when it fails, the map is null.
	  if (isNeedInputPwd() && checkElement()){
		  result_map=new HashMap();
		  result_map.put("CUST_SIGN_INFO",SignatureCrypto.encrypt(getBankPassword(),String.valueOf(getBankDoc().getAccountId())));
      }
	  return result_map;
	}

	@Override
    public void closeWindow() {
        // getWindowAncestor returns null when the panel is not inside a window, and then nothing
        // is disposed.
        Window currentWindow = SwingUtilities.getWindowAncestor(this);
        if (currentWindow != null) {
            currentWindow.dispose();
        }
    }
	
	private JPasswordField getBankPasswordField(){
		// Created once, so the row in createChildPanel and the later reads share one field.
		if(null == bankPasswordField){
			bankPasswordField = new JPasswordField();
			bankPasswordField.setDocument(new BC_NumberDocument(3, 6));
		}
		return bankPasswordField;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.BOCSignOff;
	}
}
