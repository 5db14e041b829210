/*
 * Builds and validates the sign-up form for this bank on top of the default sign-up panel.
 * initComponent creates the bank code combo box and hooks the account type listener before
 * createCenterPanel lays out the rows. The bind org, business licence and registration number rows
 * are kept in fields so they can be shown and hidden later. The refresh methods copy the user bank
 * profile into the fields, and checkChild requires the fields the chosen bank and account type
 * make necessary. getOtherInfoMap hands the encoded licence and registration number to the base
 * class under SIGN_RESERVE2.
 */
package allone.station.bank.frame.basic.ceb;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.ceb.ui.CEBBankCodeCombox;

import com.jidesoft.swing.JideBoxLayout;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;
import unnamed.LoginInfo;

public class CEBSignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = -6250847377985653244L;

	private JTextField businessLicenseField;
	private JTextField registNoField;
	private JPanel businessLicensePanel;
	private JPanel registNoPanel;

	private JTextField bindOpenOrgNumField;
	/**
	 * Assigned in createCenterPanel. It is toggled by the combo box callback and by
	 * refreshChildComponentValue, which both need the layout built first.
	 */
	JPanel bindOpenOrgNumPanel;
	/**
	 * Created in initComponent and left enabled here, so the user can pick a bank.
	 * createCenterPanel adds this instance and so must run after initComponent.
	 */
	private CEBBankCodeCombox bankCodeCombox;

	public CEBSignUpPanel(BankSession bankSession) {
		super(bankSession);
	}

	@Override
	protected void initComponent() {
		// Hides the AT00-only rows up front, then keeps them in step with the account type combo
		// box.
		this.dolayout(false);
		this.getBankAcctTypeCombox().addActionListener(
				new CEBSignUpBankAcctTypeListener(this));
		// When the selection moves to or from another bank, the callback shows or hides the bind
		// org row and repacks the panel.
		this.bankCodeCombox = new CEBBankCodeCombox(true){
			@Override
			protected void fireItemChange(boolean selectOtherBank) {
				CEBSignUpPanel.this.bindOpenOrgNumPanel.setVisible(selectOtherBank);
				repaint();
				CEBSignUpPanel.this.pack();
			}
		};
	}

	@Override
	protected JPanel createCenterPanel() {
		JPanel panel = new JPanel();
		// Rows are stacked vertically with a gap of 3. Only the bind org, licence and registration
		// number panels are kept, because only they change visibility.
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1010,
				this.getCustNameField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1011,
				this.getAediField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1012,
				this.getAccountField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1013,
				this.getPassWordField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1014,
				this.getCertTypeCombox(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1015,
				this.getCertNoField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1020,
				this.bankCodeCombox, 80, SwingConstants.RIGHT));

		this.bindOpenOrgNumPanel = LabeledPanelFactory.labeledPanel(BankClientLang.LANG1156,
				this.getBindOpenOrgNumField(), 80, SwingConstants.RIGHT);
		panel.add(this.bindOpenOrgNumPanel);

		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1016,
				this.getBankAcctNoField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1017,
				this.getBankAcctNameField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1018,
				this.getBankAcctTypeCombox(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1019,
				LabeledPanelFactory.panelWithHelp(this.getBankOpenNameField(),
						BankClientLang.LANG1055),
				80, SwingConstants.RIGHT));

		this.businessLicensePanel = LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1148,
				this.getBusinessLicenseField(), 80, SwingConstants.RIGHT);
		panel.add(this.businessLicensePanel);
		this.registNoPanel = LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1149,
				this.getRegistNoField(), 80, SwingConstants.RIGHT);
		panel.add(this.registNoPanel);
		return panel;
	}

	/**
	 * Account type AT00 shows the business licence and registration number rows.
	 */
	@Override
	protected void refreshChildComponentValue() {
		// The bind org row starts hidden, and the profile's account type drives the AT00 rows only
		// when it is set.
		this.bindOpenOrgNumPanel.setVisible(false);
		if (null != this.getUserBankProfile()
				&& null != this.getUserBankProfile().getBankAcctType()) {
			this.dolayout(this.getUserBankProfile().getBankAcctType()
					.equals("AT00"));
		}
		if (null != this.getUserBankProfile()) {
			String bankCodeName = this.getUserBankProfile().getBankCodeName();
			// A bank code name equal to "303" (case ignored) is selected in the combo box and
			// keeps the bind org row hidden. Any other non-null name shows the row, and a null
			// name leaves it hidden.
			if(null!= bankCodeName && bankCodeName.equalsIgnoreCase(String.valueOf(303))){
				this.bankCodeCombox.setSelectedItem(bankCodeName);
				this.bindOpenOrgNumPanel.setVisible(false);
			}else if(null != bankCodeName){
				this.bindOpenOrgNumPanel.setVisible(true);
			}
		}
	}

	/**
	 * Reserve2 of the profile holds the business licence and the registration number.
	 */
	@Override
	protected void refreshChildCompoentEnable(boolean isEditEnable) {
		// Skipped entirely without a profile. Reserve1 fills the bind org number, and edit mode
		// decides whether the bank open name and bind org fields can be changed.
		if (null != this.getUserBankProfile()) {
			this.getBankOpenNameField().setEnabled(isEditEnable);
			this.getBankOpenNameField().setText(
					this.getUserBankProfile().getBankOpenName());
			this.getBindOpenOrgNumField().setText(
					this.getUserBankProfile().getReserve1());
			this.getBindOpenOrgNumField().setEditable(isEditEnable);
			// The user part goes to the licence field and the password part to the registration
			// number field, the same pairing getReserver2 uses.
			LoginInfo loginInfo = LoginInfo.parse(this.getUserBankProfile()
					.getReserve2());
			this.getBusinessLicenseField().setText(loginInfo.getUser());
			this.getRegistNoField().setText(loginInfo.getPassword());
		}
	}

	@Override
	protected boolean checkChild() {
		// The first failing check shows its message and returns false. The trimmed bind org number
		// is required only when another bank is selected.
		if(bankCodeCombox.isSelectOtherBank() && this.stringIsEmpty(getBindOpenOrgNum())){
			JOptionPane.showMessageDialog(this,BankClientLang.LANG1164,BankClientLang.LANG1064,JOptionPane.OK_OPTION);
			return false;
		}
		// For AT00 the licence is checked before the registration number, both untrimmed. Example:
		// AT00 with a filled licence and an empty registration number shows only the registration
		// message.
		if (this.getBankAcctType().equals("AT00")) {
			if (null == this.getBusinessLicense()
					|| "".equals(this.getBusinessLicense())) {
				JOptionPane.showMessageDialog(this,
						BankClientLang.LANG1150);
				return false;
			} else if (null == this.getRegistNo()
					|| "".equals(this.getRegistNo())) {
				JOptionPane.showMessageDialog(this,
						BankClientLang.LANG1151);
				return false;
			}
		}
		return true;
	}

	@Override
	protected Map getOtherInfoMap() {
		// Holds a single entry: the encoded licence and registration number under the key
		// SIGN_RESERVE2.
		Map other = new HashMap();
		other.put("SIGN_RESERVE2", this.getReserver2());
		return other;
	}

	/**
	 * Shows or hides the business licence and registration number rows.
	 */
	final void dolayout(boolean isShow) {
		// initComponent calls this before the rows may exist, so each toggle sits behind a null
		// check. The listener calls it again on every account type change, and pack resizes the
		// panel afterwards.
		if (null != this.businessLicenseField) {
			this.businessLicensePanel.setVisible(isShow);
		}
		if (null != this.registNoPanel) {
			this.registNoPanel.setVisible(isShow);
		}
		this.repaint();
		this.pack();
	}

	private String getBindOpenOrgNum() {
		// Trimmed, so spaces alone count as empty when checkChild tests the bind org number.
		return this.getBindOpenOrgNumField().getText().trim();
	}

	private String getReserver2() {
		// Puts the licence in the user slot and the registration number in the password slot
		// before encoding them into one string.
		return new LoginInfo(this.getBusinessLicense(), this.getRegistNo())
				.encode();
	}

	private String getRegistNo() {
		return this.getRegistNoField().getText();
	}

	private String getBusinessLicense() {
		return this.getBusinessLicenseField().getText();
	}

	private JTextField getBusinessLicenseField() {
		// These field getters create their field on first use, so layout, refresh, validation and
		// encoding share one instance whichever runs first.
		if (null == this.businessLicenseField) {
			this.businessLicenseField = new JTextField();
		}
		return this.businessLicenseField;
	}

	private JTextField getRegistNoField() {
		if (null == this.registNoField) {
			this.registNoField = new JTextField();
		}
		return this.registNoField;
	}

	private JTextField getBindOpenOrgNumField() {
		if (null == this.bindOpenOrgNumField) {
			this.bindOpenOrgNumField = new JTextField();
		}
		return this.bindOpenOrgNumField;
	}

}
