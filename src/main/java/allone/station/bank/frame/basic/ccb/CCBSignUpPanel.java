/*
 * Builds the sign-up form for one bank variant and fills it from the session's user bank profile.
 * The base class calls createCenterPanel to stack the labelled rows, ending with a read-only sign
 * state row. It calls refreshChildComponentValue to copy profile values and the sign progress into
 * the rows and the button. Both methods share the lazily created sign state field. The bank code
 * combo box supplied to the base class is always a fresh, empty one.
 */
package allone.station.bank.frame.basic.ccb;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.ui.dialog.BC_DialogType;

import com.jidesoft.swing.JideBoxLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.BankSession;
import unnamed.LabeledPanelFactory;

public class CCBSignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = -6860433995561565168L;

	private JTextField signStateField;

	public CCBSignUpPanel(BankSession bankSession) {
		super(bankSession);
	}

	/**
	 * Every row uses the same label width of 80 and right alignment so the fields line up. Rows
	 * appear top to bottom in the order added, with the sign state row last.
	 */
	@Override
	protected JPanel createCenterPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1010,
				getCustNameField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1011,
				getAediField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1012,
				getAccountField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1013,
				getPassWordField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1014,
				getCertTypeCombox(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1015,
				getCertNoField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1016,
				getBankAcctNoField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1017,
				getBankAcctNameField(), 80, SwingConstants.RIGHT));
		panel.add(LabeledPanelFactory.labeledPanel(
				BankClientLang.LANG1060,
				getSignStateField(), 80, SwingConstants.RIGHT));
		return panel;
	}

	/**
	 * A new empty combo box is returned on every call and none is kept, so this form offers no
	 * bank code choice.
	 */
	@Override
	protected JComboBox getBankCodeCombox() {
		JComboBox combox = new JComboBox();
		return combox;
	}

	/**
	 * Created on first use and shared by createCenterPanel and refreshChildComponentValue, so both
	 * work on one component. It is not editable because its text only mirrors the sign state.
	 */
	private JTextField getSignStateField() {
		if (null == this.signStateField) {
			this.signStateField = new JTextField();
			this.signStateField.setEditable(false);
		}
		return this.signStateField;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.CCBSignUp;
	}

	@Override
	protected void refreshChildComponentValue() {
		// While a sign-up is in progress, the state field and the button both switch to their
		// in-progress labels. Otherwise they show the idle labels.
		this.getSignStateField().setText(
				this.isSignDoing() ? BankClientLang.LANG1046 : BankClientLang.LANG1045);
		this.getCertTypeCombox().setSelectedItem(
				this.getUserBankProfile().getCertType());
		this.getCertNoField().setText(this.getUserBankProfile().getCertNo());
		// A null account number or account name is shown as an empty string. The certificate
		// number is passed to the field as it comes from the profile.
		this.getBankAcctNoField()
				.setText(
						null == this.getUserBankProfile().getBankAcctNo() ? ""
								: this.getUserBankProfile().getBankAcctNo());
		this.getBankAcctNameField()
				.setText(
						null == this.getUserBankProfile().getBankAcctName() ? ""
								: this.getUserBankProfile().getBankAcctName());
		this.getSignUpButton().setText(
				this.isSignDoing() ? BankClientLang.LANG1061
						: BankClientLang.LANG1007);
	}

}
