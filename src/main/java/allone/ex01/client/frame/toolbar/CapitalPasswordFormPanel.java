/*
 * Form tab for changing the capital password: three 18-column password fields next to
 * right-aligned captions, plus a commit button wired to CapitalPasswordCommitListener. The
 * listener is given this panel and can read input through getCurrentPassword, getNewPassword and
 * checkNewPassword, and report problems through showError. updateConfig reapplies the shared
 * button colors. tabPanel holds the owning ChangeCapitalPasswordTabPanel.
 */
package allone.ex01.client.frame.toolbar;

import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientButton;
import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

class CapitalPasswordFormPanel extends TabbedPanel {

	private JPasswordField currentPsdField;

	private JPasswordField newPsdField;

	private JPasswordField confirmPsdField;

	GradientButton commitButton;

	final ChangeCapitalPasswordTabPanel tabPanel;

	/**
	 * initComponent must come first because createChangPsdPanel lays out the fields it creates.
	 */
	public CapitalPasswordFormPanel(ChangeCapitalPasswordTabPanel tabPanel) {
		super();
		this.tabPanel = tabPanel;
		initComponent();
		this.setLayout(new BorderLayout());
		this.add(createChangPsdPanel());
	}

	private void initComponent() {
		currentPsdField = new JPasswordField(18);
		newPsdField = new JPasswordField(18);
		confirmPsdField = new JPasswordField(18);

	}

	/**
	 * Captions and fields sit in two separate vertical columns. The captions use the layout's
	 * default gap and the fields a 7-pixel gap, so each caption lines up with its field only
	 * through those spacings.
	 */
	private JPanel createChangPsdPanel() {
		JPanel changePasswordPanel = new JPanel();
		changePasswordPanel.setLayout(new JideBoxLayout(changePasswordPanel,
				JideBoxLayout.Y_AXIS, 3));
		changePasswordPanel.setOpaque(false);

		JPanel inputPasswordPanel = new JPanel();
		inputPasswordPanel.setLayout(new JideBoxLayout(inputPasswordPanel,
				JideBoxLayout.X_AXIS, 5));
		inputPasswordPanel.setOpaque(false);

		JPanel left = new JPanel();
		left
				.setLayout(new JideBoxLayout(left, JideBoxLayout.Y_AXIS));
		left.setOpaque(false);

		JLabel currentPsdLabel = new JLabel(
				Lang.CommLabel_PleaseInputCurrentPsd);
		currentPsdLabel.setFont(ClientFont.Font_MyAccount_Label_Default);
		currentPsdLabel.setHorizontalAlignment(JLabel.RIGHT);
		left
				.add(currentPsdLabel);

		JLabel newPsdLabel = new JLabel(Lang.CommLabel_PleaseInputNewPsd);
		newPsdLabel.setFont(ClientFont.Font_MyAccount_Label_Default);
		newPsdLabel.setHorizontalAlignment(JLabel.RIGHT);
		left
				.add(newPsdLabel);

		JLabel confirmPsdLabel = new JLabel(
				Lang.CommLabel_PleaseInputConfirmPsd);
		confirmPsdLabel.setFont(ClientFont.Font_MyAccount_Label_Default);
		confirmPsdLabel.setHorizontalAlignment(JLabel.RIGHT);
		left
				.add(confirmPsdLabel);
		inputPasswordPanel.add(Box.createHorizontalStrut(20));
		inputPasswordPanel.add(
				left, JideBoxLayout.FIX);

		JPanel right = new JPanel();
		right.setLayout(new JideBoxLayout(right,
				JideBoxLayout.Y_AXIS, 7));
		right.setOpaque(false);
		right
				.add(currentPsdField, JideBoxLayout.FIX);
		right
				.add(newPsdField, JideBoxLayout.FIX);
		right
				.add(confirmPsdField, JideBoxLayout.FIX);

		inputPasswordPanel.add(right, JideBoxLayout.FIX);

		JPanel commitPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		commitPanel.setOpaque(false);
		commitButton = new GradientButton(
				Lang.Commlabel_Change_CapitalPassword);

		commitButton.setLabelMargin(new Insets(5, 5, 5, 5));
	
		// The listener receives this panel so it can call the password getters and showError.
		commitButton.addActionListener(new CapitalPasswordCommitListener(this));
		commitPanel.add(commitButton);
		inputPasswordPanel.add(
				commitPanel, JideBoxLayout.FIX);


		changePasswordPanel.add(
				inputPasswordPanel, JideBoxLayout.FIX);

		inputPasswordPanel.add(Box.createHorizontalStrut(20));
		// A Swing component can have only one parent, so this add moves commitPanel out of
		// inputPasswordPanel and places it below the input row.
		changePasswordPanel.add(commitPanel);

		return changePasswordPanel;
	}

	private String getConfirmPassword() {
		return new String(confirmPsdField.getPassword());
	}

	/**
	 * Exact, case-sensitive comparison of the new and confirmation fields; the current password
	 * plays no part here.
	 */
	final boolean checkNewPassword() {
		return getNewPassword().equals(getConfirmPassword());
	}

	final String getCurrentPassword() {
		char[] psd = currentPsdField.getPassword();
		return new String(psd);
	}

	final String getNewPassword() {
		char[] psd = newPsdField.getPassword();
		return new String(psd);
	}

	/**
	 * Opens the dialog directly on the calling thread. The dialog is modal and parented to this
	 * panel, so the caller waits until it is dismissed.
	 */
	public final void showError(final String errText) {
		showErrorInDispatcherThread(errText);
	}

	public final void showErrorInDispatcherThread(String errText) {
		JOptionPane.showMessageDialog(this, errText,
				Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
	}

	public String getDescription() {
		return null;
	}


	public String getTabTitle() {
		return Lang.Commlabel_Change_CapitalPassword;
	}

	/**
	 * Re-styles the commit button through JEDIUIUtil's button-color setup.
	 */
	public void updateConfig() {
		JEDIUIUtil.initJEDIButtonColor(commitButton);	
	}

}// end class.
