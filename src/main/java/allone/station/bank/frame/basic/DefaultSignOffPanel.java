/*
 * Unbind form: read-only fields show the stream ID, customer name, account AEID and account ID
 * from the bank session, and the password is the only input. The sign-off button gets a
 * SignOffListener given this panel. doSignOffAction sends queryBindState with the password and
 * optional extra info. On success it reports the state, reloads the user profile and disposes the
 * window; on failure it fetches a new stream ID into the form and then shows the error. Subclasses
 * can add a row through allowChild and createChildPanel, and extra fields through getOtherInfoMap.
 */
package allone.station.bank.frame.basic;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.IBankClientPanel;
import allone.station.bank.ui.dialog.BC_DialogType;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.BankListResult;
import unnamed.LabeledPanelFactory;
import unnamed.StateResult;
import unnamed.UserProfileResult;

/**
 * 默认的解约界面
 */
public class DefaultSignOffPanel extends IBankClientPanel {

	private static final long serialVersionUID = 2895588063077053679L;

	/**
	 * 账户标识
	 */
	private JTextField aeidField;

	/**
	 * 账户
	 */
	private JTextField accountField;

	/**
	 * 客户姓名
	 */
	private JTextField custNameField;

	/**
	 * 流水号
	 */
	private JTextField streamIDField;

	/**
	 * 密码
	 */
	private JPasswordField pwdField;

	private boolean isBack;

	JButton signOffButton;

	private JButton cancelButton;

	public DefaultSignOffPanel(BankSession bankSession) {
		super(bankSession);
		initComponent();
		layoutComponent();
		// Fields are filled after layout, and the lazy getters return the instances already added,
		// so the text lands in the visible fields.
		refreshFieldValue();
	}

	private void initComponent() {
		
	}

	/**
	 * The four display fields are created non-editable, and setComponentEnable toggles only the
	 * password field.
	 */
	protected JTextField getStreamIDField() {
		if (null == streamIDField) {
			streamIDField = new JTextField(20);
			streamIDField.setEditable(false);
		}
		return streamIDField;
	}

	protected JTextField getCustNameField() {
		if (null == custNameField) {
			custNameField = new JTextField(20);
			custNameField.setEditable(false);
		}
		return custNameField;
	}

	protected JPasswordField getPasswordField() {
		if (null == pwdField) {
			pwdField = new JPasswordField(20);
		}
		return pwdField;
	}

	protected JTextField getAeidField() {
		if (null == aeidField) {
			aeidField = new JTextField(20);
			aeidField.setEditable(false);
		}
		return aeidField;
	}

	protected JTextField getAccountField() {
		if (null == accountField) {
			accountField = new JTextField(20);
			accountField.setEditable(false);
		}
		return accountField;
	}
	
	@Override
    public BC_DialogType getDialogType() {
        return BC_DialogType.BankDefaultSignOff;
        
    }

	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(createWorkspace());
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	protected JPanel createWorkspace() {
		JPanel formPanel = new JPanel();
		JideBoxLayout layout = new JideBoxLayout(formPanel, JideBoxLayout.Y_AXIS, 3);
		formPanel.setLayout(layout);
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1031, getStreamIDField(), getGap(), SwingConstants.RIGHT));
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1010, getCustNameField(), getGap(), SwingConstants.RIGHT));
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1011, getAeidField(), getGap(), SwingConstants.RIGHT));
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1012, getAccountField(), getGap(), SwingConstants.RIGHT));
		formPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1032, getPasswordField(), getGap(), SwingConstants.RIGHT));
		// createChildPanel runs only when allowChild is true, and the default returns null, so a
		// subclass that enables the row must override both methods.
		if (allowChild()) {
			formPanel.add(createChildPanel());
		}
		return formPanel;
	}

	protected int getGap() {
		return 80;
	}

	protected boolean allowChild() {
		return false;
	}

	protected JPanel createChildPanel() {
		return null;
	}
	
	protected void setComponentEnable(boolean isEnable) {
		getPasswordField().setEditable(isEnable);
	}

	private void refreshFieldValue() {
		final UserLogin userLogin = getBankDoc().getUserLogin();
		// A missing login shows an empty name instead of failing.
		getCustNameField().setText(null == userLogin ? "" : userLogin.getRealName());
		getAeidField().setText(getBankDoc().getAccountAeid());
		getAccountField().setText(String.valueOf(getBankDoc().getAccountId()));
		// At first the stream field shows the bank info ID; refreshStreamMsg later replaces it
		// with the stream ID from a new bank list query.
		getStreamIDField().setText(String.valueOf(getBankDoc().getBankInfoId()));
	}

	protected String getPwd() {
		return new String(getPasswordField().getPassword());
	}

	protected boolean isBack() {
		return isBack;
	}

	protected JPanel createButtonPanel() {
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		signOffButton = new JButton(BankClientLang.LANG1005);
		signOffButton.addActionListener(new SignOffListener(DefaultSignOffPanel.this));
		panel.add(signOffButton);

		cancelButton = new JButton(BankClientLang.LANG1050);
		panel.add(cancelButton);
		cancelButton.addActionListener(new SignOffCloseListener(DefaultSignOffPanel.this));
		return panel;
	}

	/**
	 * 提交信息校验
	 * @return boolean 校验之后的合法值
	 */
	protected boolean checkElement() {
		return true;
	}
	
	/**
	 * 封装扩展信息作为用户提交申请的一部分
	 * @return Map 扩展信息
	 */
	protected Map getOtherInfoMap() {
		return null;
	}

	protected void doSignOffAction() {
		// The sign-off request goes through queryBindState; on success, state 0 shows LANG1033 and
		// any other state shows LANG1042.
		final StateResult result = AppState2.bankService.queryBindState(getBankDoc().getBankInfoId(), getBankID(), getPwd(), getOtherInfoMap());
		if (result.isSucceed()) {
			if (result.getState() == 0) {
				JOptionPane.showMessageDialog(this, BankClientLang.LANG1033);
			} else {
				JOptionPane.showMessageDialog(this, BankClientLang.LANG1042);
			}
			// The profile reload runs before closing; if it fails, nothing is reported and the old
			// profile stays on the bank doc.
			refreshProfile();
			closeWindow();
		} else {
			// A new stream ID is fetched before the error dialog so a retry uses it. If that query
			// fails the window is closed, and the error dialog is still shown afterwards.
			refreshStreamMsg();
			JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(result.getErrCode(), result.getErrMessage()), BankClientLang.LANG1005 + "[" + BankClientLang.getBankNameByBankId(getBankID()) + "]", JOptionPane.ERROR_MESSAGE);
		}
	}

	protected void refreshProfile() {
		final UserProfileResult userProfileResult = AppState2.bankService.queryUserProfile(getBankDoc().getAccountId());
		if (userProfileResult.isSucceed()) {
			getBankDoc().setProfile(userProfileResult);
		}
	}

	protected void refreshStreamMsg() {
		final BankListResult listResult = AppState2.bankService.queryBanks(getBankID());
		if (listResult.isSucceed()) {
			getBankDoc().setBankInfo(listResult);
			getStreamIDField().setText(String.valueOf(listResult.getStreamID()));
		} else {
			closeWindow();
		}
	}

	@Override
	public void closeWindow() {
		// Disposes the enclosing window when the panel sits in one; a panel not yet in a window is
		// left as it is.
		final Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null) {
			window.dispose();
		}
	}

}
