/*
 * Builds and validates the form for modifying an existing bank sign-up, on top of the default
 * modify panel. initComponent creates the bank code combo box and hooks the account type listener,
 * and createCenterPanel lays out the rows. The rows that are later shown or hidden are kept in
 * fields. The refresh methods copy the user bank profile into the fields. The bind-opening-org row
 * follows the combo box's other-bank choice, and the business licence and registration number rows
 * follow account type AT00. checkChild requires the fields those choices make necessary.
 */
package allone.station.bank.frame.basic.ceb;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultModifyPanel;
import allone.station.bank.frame.basic.ceb.ui.CEBBankCodeCombox;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;
import unnamed.LoginInfo;

public class CEBModifyPanel extends DefaultModifyPanel {

	private static final long serialVersionUID = -1611437550396296560L;

	private JTextField businessLicenseField;
	private JTextField registNoField;
	private JPanel businessLicensePanel;
	private JPanel registNoPanel;
	private JTextField bindOpenOrgNumField;
	/**
	 * Assigned in createCenterPanel. It is toggled by the combo box callback and by
	 * refreshChildComponentValue, so both rely on the layout having been built.
	 */
	JPanel bindOpenOrgNumPanel;

	/**
	 * Created in initComponent and added to the layout by createCenterPanel, so initComponent must
	 * have run before createCenterPanel.
	 */
	private CEBBankCodeCombox bankCodeCombox;

	public CEBModifyPanel(BankSession bankSession) {
		super(bankSession);

	}

	/**
	 * Reserve2 of the profile holds the business licence and the registration number.
	 */
	@Override
	protected void refreshChildCompoentEnable(boolean isEditEnable) {
		// Nothing changes when there is no profile. In edit mode the bank open name field is
		// enabled and the bind org field made editable; the bind org number itself comes from
		// Reserve1.
		if (null != this.getUserBankProfile()) {
			this.getBankOpenNameField().setEnabled(isEditEnable);
			this.getBankOpenNameField().setText(
					this.getUserBankProfile().getBankOpenName());
			this.getBindOpenOrgNumField().setText(
					this.getUserBankProfile().getReserve1());

			this.getBindOpenOrgNumField().setEditable(isEditEnable);
			// The parsed user part fills the business licence field and the password part fills
			// the registration number field. This is the same pairing getReserver2 uses to build
			// the value.
			LoginInfo loginInfo = LoginInfo.parse(this.getUserBankProfile()
					.getReserve2());
			this.getBusinessLicenseField().setText(loginInfo.getUser());
			this.getRegistNoField().setText(loginInfo.getPassword());
		}
	}

	@Override
	protected void initComponent() {
		// Hides the AT00-only rows before any account type is chosen, then keeps them in step with
		// the account type combo box.
		this.dolayout(false);
		this.getBankAcctTypeCombox().addActionListener(
				new CEBModifyBankAcctTypeListener(this));
		
		// When the selection moves to or from another bank, the callback shows or hides the bind
		// org row and repacks so the panel resizes.
		this.bankCodeCombox = new CEBBankCodeCombox(true){
			@Override
			protected void fireItemChange(boolean selectOtherBank) {
				CEBModifyPanel.this.bindOpenOrgNumPanel.setVisible(selectOtherBank);
				repaint();
				CEBModifyPanel.this.pack();
			}
		};
		// Disabled right after creation, so this panel shows the bank code without offering a
		// change through this control.
		this.bankCodeCombox.setEnabled(false);
	}

	@Override
	protected JPanel createCenterPanel() {
		JPanel panel = new JPanel();
		// Rows are stacked vertically with a gap of 3 between them.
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

		// Kept in a field, unlike most rows, because its visibility changes with the selected
		// bank.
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
		// The bank open name row wraps its field together with a help text.
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1019,
				LabeledPanelFactory.panelWithHelp(this.getBankOpenNameField(),
						BankClientLang.LANG1055),
				80, SwingConstants.RIGHT));

		// The licence and registration number panels are kept in fields so dolayout can show or
		// hide them for account type AT00.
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

	@Override
	protected boolean checkChild() {
		// Checks run in order and stop at the first failure, each showing its own message. The
		// bind org number (trimmed) is required only when the combo box reports another bank.
		if(bankCodeCombox.isSelectOtherBank() && this.stringIsEmpty(getBindOpenOrgNum())){
			JOptionPane.showMessageDialog(this,BankClientLang.LANG1164,BankClientLang.LANG1064,JOptionPane.OK_OPTION);
			return false;
		}
		// For AT00, the licence is checked before the registration number, untrimmed. Example:
		// AT00 with an empty licence shows only the licence message and returns false, even if the
		// registration number is also empty.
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
	protected void refreshChildComponentValue() {
		// The bind org row starts hidden. The AT00 rows follow the profile's account type only
		// when one is set.
		this.bindOpenOrgNumPanel.setVisible(false);
		if (null != this.getUserBankProfile()
				&& null != this.getUserBankProfile().getBankAcctType()) {
			this.dolayout(this.getUserBankProfile().getBankAcctType()
					.equals("AT00"));
		}
		if (null != this.getUserBankProfile()) {
			String bankCodeName = this.getUserBankProfile().getBankCodeName();
			// A bank code name equal to "303" (case ignored) is selected in the combo box and
			// keeps the row hidden. Any other non-null name shows the row, and a null name leaves
			// it hidden.
			if(null!= bankCodeName && bankCodeName.equalsIgnoreCase(String.valueOf(303))){
				this.bankCodeCombox.setSelectedItem(bankCodeName);
				this.bindOpenOrgNumPanel.setVisible(false);
			}else if(null != bankCodeName){
				this.bindOpenOrgNumPanel.setVisible(true);
			}
		}
	}

	/**
	 * Shows or hides the business licence and registration number rows.
	 */
	final void dolayout(boolean isShow) {
		// Also runs from initComponent, before the rows may exist, so each toggle sits behind a
		// null check. repaint and pack then resize the panel to the rows now visible.
		if (null != this.businessLicenseField) {
			this.businessLicensePanel.setVisible(isShow);
		}
		if (null != this.registNoPanel) {
			this.registNoPanel.setVisible(isShow);
		}
		this.repaint();
		this.pack();
	}

	
	/**
	 * Trimmed, so a field holding only spaces counts as empty in checkChild.
	 */
	private String getBindOpenOrgNum() {
		return this.getBindOpenOrgNumField().getText().trim();
	}

	protected String getReserver2() {
		// Puts the licence in the user slot and the registration number in the password slot, the
		// pairing refreshChildCompoentEnable reads back from Reserve2.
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
		// These field getters create their field on first use, so layout, refresh and validation
		// share one instance whichever runs first.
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
