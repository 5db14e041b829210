/*
 * Sign-up form that stacks labeled rows vertically and ends with a bank password row. The
 * account-type combo offers "AT01" and "AT00". Its listener calls onItemStateChange, which shows
 * the password row only for AT01 and re-lays out the stored panel. checkChild requires a
 * six-character password while AT01 is selected. getOtherInfoMap then adds it, encrypted with the
 * account id, as "CUST_SIGN_INFO". onItemStateChange uses the panel field set in
 * createCenterPanel, so it needs createCenterPanel to have run first.
 */
package allone.station.bank.frame.basic.boc;

import allone.crypto.SignatureCrypto;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.config.LangConfig;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.util.format.BC_NumberDocument;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class BOCSignUpPanel extends DefaultSignUpPanel {

    private static final long serialVersionUID = 630020192475797354L;
    private JPasswordField bankPasswordField;    
    private JPanel bankPasswordPanel;
    private JPanel panel;
    
	public BOCSignUpPanel(BankSession bcSession) {
		super(bcSession);
	}
	
	@Override
	protected JPanel createCenterPanel() {
        // Kept in a field because onItemStateChange re-lays out this same panel when the account
        // type changes.
        panel = new JPanel();
        // Vertical box with a gap of 3 between rows.
        panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS,
                3));
        JPanel custNamePanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1010, getCustNameField(), 80, SwingConstants.RIGHT);
        panel.add(custNamePanel);

        JPanel addressPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1011, getAediField(), 80, SwingConstants.RIGHT);
        panel.add(addressPanel);
        // 客户号
        JPanel accountPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1012, getAccountField(), 80, SwingConstants.RIGHT);
        panel.add(accountPanel);

        // 签约密码
        JPanel pwdPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1013, getPassWordField(), 80, SwingConstants.RIGHT);
        panel.add(pwdPanel);

        // 证件类型
        JPanel certTypePanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1014, getCertTypeCombox(), 80, SwingConstants.RIGHT);
        panel.add(certTypePanel);
        // 证件号码
        JPanel certNumberPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1015, getCertNoField(), 80, SwingConstants.RIGHT);
        panel.add(certNumberPanel);

        JPanel bankAccountPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1016, getBankAcctNoField(), 80, SwingConstants.RIGHT);
        panel.add(bankAccountPanel);
        // 户名
        JPanel acctNamePanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1017, getBankAcctNameField(), 80, SwingConstants.RIGHT);
        panel.add(acctNamePanel);
        // 账户类型
        JPanel acctTypePanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1018, getBankAcctTypeCombox(), 80, SwingConstants.RIGHT);
        panel.add(acctTypePanel);
        
        // Goes through the lazy getter, so this is the same row that onItemStateChange later shows
        // or hides.
        panel.add(this.getBankPasswordPanel());
        
        return panel;
    }
	@Override
    protected JComboBox getBankAcctTypeCombox() {
        // Built once. AT01 is added first, so it is the initial selection and the password row
        // starts out visible.
        if (null == bankAcctTypeCombox) {
            bankAcctTypeCombox = new JComboBox();
            bankAcctTypeCombox.addItem("AT01");
            bankAcctTypeCombox.addItem("AT00");
            bankAcctTypeCombox.setRenderer(new DefaultListCellRenderer() {
                private static final long serialVersionUID = -5016734779428188420L;

                @Override
                public Component getListCellRendererComponent(JList list,
                        Object value, int index, boolean isSelected,
                        boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(
                            list, value, index, isSelected, cellHasFocus);
                    // Only the shown text is translated. The selected item stays the raw code,
                    // which the password checks compare.
                    label.setText(LangConfig.translateBlank(String.valueOf(value)));
                    return label;
                }
            });
            // The listener is added after the items, so the selection set while filling the combo
            // does not call onItemStateChange before panel exists.
            bankAcctTypeCombox.addItemListener(new SignUpItemListener(this));
        }
        return bankAcctTypeCombox;
    }
    private boolean isUseBankPassword(){
        // Reads the combo field directly, not through its getter, so the combo must already have
        // been created.
        String bankAcctType=this.bankAcctTypeCombox.getSelectedItem().toString();
        if (bankAcctType.equals("AT01")) return true;
        return false;
    }
    /**
     * Swing sends both a DESELECTED and a SELECTED event for one change. Each call reads the
     * current selection, so running twice gives the same result.
     */
    final void onItemStateChange(){
        String bankAcctType=this.bankAcctTypeCombox.getSelectedItem().toString();
        if (bankAcctType.equals("AT01")) 
            {
            	this.getBankPasswordPanel().setVisible(true);
            }
        else
        	{
        		this.getBankPasswordPanel().setVisible(false);
        	}
        
        // doLayout and repaint make the stack close up, or reopen, the space of the row just
        // hidden or shown.
        panel.doLayout();
        panel.repaint();
    }
    /**是否录入密码**/
	private boolean isInputBankPWD(){
		// Uses the getter and a case-insensitive compare, whereas isUseBankPassword uses the field
		// and exact equals.
		return (getBankAcctTypeCombox().getSelectedItem().toString().equalsIgnoreCase("AT01"));
	}
	
	/**银行账户密码**/
	private JPanel getBankPasswordPanel(){
		if(null == bankPasswordPanel){
			bankPasswordPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1103, this.getBankPasswordField(), 80, SwingConstants.RIGHT);
		}
		return bankPasswordPanel;
	}
	
	/**银行账户密码框**/
	private JPasswordField getBankPasswordField(){
		if(null == bankPasswordField){
			bankPasswordField = new JPasswordField();
			bankPasswordField.setDocument(new BC_NumberDocument(3, 6));
		}
		return bankPasswordField;
	}
	/**获取银行账户密码**/
	private String getBankPassword(){
	    return new String(getBankPasswordField().getPassword());
    }
	/**检查银行账户密码**/
	@Override
	protected boolean checkChild() {
		if((isInputBankPWD())){
			  // While AT01 is selected, any password that is not exactly six characters, such as
			  // an empty one, shows LANG1147 and returns false.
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
		// Any type other than AT01, such as AT00, leaves the map null.
		if (isUseBankPassword()){
			result_map=new HashMap();
			result_map.put("CUST_SIGN_INFO",SignatureCrypto.encrypt(getBankPassword(),String.valueOf(getBankDoc().getAccountId())));
		}	
	    return result_map;
    }

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.BOCSignUp;
	}
}
