/*
 * Bank-binding panel for ABC that overrides the default sign-up form, its refresh, its submit
 * action and its buttons. Merchant info decides the mode. When the status is null or "0", the user
 * enters the bank account fields and binds normally. Otherwise a tip replaces those fields, and
 * doSignAction signs a binding request through ABCSignHelper before submitting, sending the signer
 * DN and the login real name instead of the account fields. After a signed binding succeeds, an
 * extra dialog offers the bank's operator link. A hidden sign-off button, shown for one
 * combination of profile and stream states, switches to the sign-off dialog.
 */
package allone.station.bank.frame.basic.abc;

import allone.station.bank.config.BankClientColors;
import allone.station.bank.config.BankClientLang;
import allone.station.bank.config.LangSettings;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountRegistry;
import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.ConfigManager;
import unnamed.LabeledPanelFactory;
import unnamed.UrlLauncher;
import unnamed.UserProfileResult;

/**
 * 农行绑定用注册面板，字段有一点点不同哦。
 * 
 *
 */
public class ABCSignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = 8461308259780682300L;

	public ABCSignUpPanel(BankSession bankDoc) {
		super(bankDoc);
	}

	/**
	 * Builds the form. The four bank-account fields appear only when the merchant needs no signing;
	 * otherwise a tip label takes their place. Merchant info is read each time the workspace is
	 * built.
	 */
	@Override
	protected JPanel createWorkspace() {
		JPanel wsPanel = new JPanel();

		wsPanel.setLayout(new JideBoxLayout(wsPanel, JideBoxLayout.Y_AXIS, 3));

		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1010, getCustNameField(), 80, SwingConstants.RIGHT));
		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1011, getAediField(), 80, SwingConstants.RIGHT));
		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1012, getAccountField(), 80, SwingConstants.RIGHT));
		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1013, getPassWordField(), 80, SwingConstants.RIGHT));
		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1014, getCertTypeCombox(), 80, SwingConstants.RIGHT));
		wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1015, getCertNoField(), 80, SwingConstants.RIGHT));

		// 增加银行商户信息，根据商户状态进行页面不同的渲染。
		BankMerchantInfo merchantInfo = this.getBankDoc().getMerchantInfo(this.getBankID(), true);

		// Uses the same rule as doSignAction, so the fields shown match what is submitted; for
		// example, status "1" hides the four bank account rows.
		boolean needSign = null != merchantInfo.getStatus() && !"0".equalsIgnoreCase(merchantInfo.getStatus());
		if (!needSign) {
			wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1016, getBankAcctNoField(), 80, SwingConstants.RIGHT));
			wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1017, getBankAcctNameField(), 80, SwingConstants.RIGHT));
			wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1018, getBankAcctTypeCombox(), 80, SwingConstants.RIGHT));
			wsPanel.add(LabeledPanelFactory.labeledPanel(BankClientLang.LANG1019, LabeledPanelFactory.panelWithHelp(getBankOpenNameField(), BankClientLang.LANG1055), 80, SwingConstants.RIGHT));
		} else {
			wsPanel.add(LabeledPanelFactory.labeledPanel("", getTipLabel(), 80, SwingConstants.RIGHT));
		}

		return wsPanel;
	}

	@Override
	protected void refreshChildComponentValue() {

		// Fields are filled only when a profile exists; with none, the cert fields and the buttons
		// keep their current values.
		UserBankProfile bankinfo = getBankDoc().getProfileDetails();
		if (null != bankinfo) {
			getCertTypeCombox().setSelectedItem(bankinfo.getCertType());
			getCertNoField().setText(bankinfo.getCertNo());
			UserBankProfileStream stream = getBankDoc().getProfileStream();
			// With no stream, the button text and the sign-off button's visibility are left
			// unchanged.
			if (null == stream) {
				return;
			}
			// Stream states 1, 2 and 3 select LANG1061 as the sign-up button text; any other
			// state, including -1, selects LANG1007.
			if (stream.getState() == 1 || stream.getState() == 2 || stream.getState() == 3) {
				getSignUpButton().setText(BankClientLang.LANG1061);
			} else {
				getSignUpButton().setText(BankClientLang.LANG1007);
			}
			// 满足该状态时才显示银行解约按钮。
			if (bankinfo.getState() == UserBankProfile.STATE_NONE && stream.getType() == 1 && stream.getState() == -1) {
				getBankSignOffButton().setVisible(true);
			} else {
				getBankSignOffButton().setVisible(false);
			}
		}
	}

	@Override
	protected Map getOtherInfoMap() {
		return null;
	}

	@Override
	protected void doSignAction() {

		// An empty password is refused before merchant info is read or anything is signed.
		if ((getPassword() == null) || (getPassword().equals(""))) {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1074);
			return;
		}

		SignResult signResult = null;
		// Unlike the deposit and sign-off panels, this map is never null; it stays empty when no
		// signing is needed.
		Map otherInfoMap = new HashMap();

		// 农行特色，在提交前，进行网银签名。
		BankMerchantInfo merchantInfo = this.getBankDoc().getMerchantInfo(this.getBankID(), true);
		// A null login gives a null customer name in the signed text and the tip, but an empty
		// name in the bind call.
		UserLogin login = AccountRegistry.getInstance().getLogin(ConfigManager.getLoginName());
		boolean needSign = null != merchantInfo.getStatus() && !"0".equalsIgnoreCase(merchantInfo.getStatus());
		if (needSign) {

			// 显示农行签名确认框。
			String signTxt = ABCSignHelper.buildSignUpRequest(merchantInfo.getMerchantId(), String.valueOf(getBankDoc().getBankInfoId()), merchantInfo.getMerchantName(), null == login ? null : login.getRealName(), new Date(), merchantInfo.getTrxPrefix());
			String tip = ABCSignHelper.buildSignUpConfirmHtml(merchantInfo.getMerchantId(), String.valueOf(getBankDoc().getBankInfoId()), merchantInfo.getMerchantName(), null == login ? null : login.getRealName(), new Date());
			if (!BankDialogHelper.confirm(this, tip)) {// 取消了时直接弹出，不通知服务器。
				return;
			}

			try {
				// A signing failure shows its message and returns, so nothing reaches the server.
				signResult = ABCSignHelper.signMessage(signTxt, tip);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, e.getMessage());
				return;
			}

			otherInfoMap.put("CUST_SIGN_INFO", signResult.getSignInfo());
		}
		// 提交给服务器验证是否合法。
		UserProfileResult res = AppState2.bankService.bindBankAccount(getBankDoc().getBankInfoId(), getBankID(), getPassword(), getCertType(), getCertNo(), needSign ? (null == signResult.getUserDn() ? "" : signResult.getUserDn()) : getBankAcctNo(), needSign ? (null == login ? "" : login.getRealName()) : getBankAcctName(), needSign ? null : getBankAcctNo(), needSign ? null : getBankOpenName(), // 拟增加的开户名称
				null, otherInfoMap);

		if (res.isSucceed()) {
			// Stores the result in the session before any follow-up dialog opens.
			getBankDoc().setProfile(res);

			// 绑定成功后显示另一个提示框。
			if (needSign) {
				showOperatorOptDialog();
			}

			// Only a completed profile opens the communication panel; otherwise the window just
			// closes.
			if (res.getProfile().isStateDone()) {
				BankClientCommPanel panel = new BankClientCommPanel(getBankDoc());
				panel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogHelper.show(AppState2.parentComponent, panel, getDialogType(), BankClientLang.LANG1006);
				// 通讯窗口
			}
			closeWindow();
		} else {
			JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(res.getErrCode(), res.getErrMessage()), BankClientLang.LANG1009, JOptionPane.ERROR_MESSAGE);
			// The window stays open after a failure, so the user can try again.
			refreshStream();
		}
	}

	private void showOperatorOptDialog() {

		// The text stored under the bank ID becomes the only button label; null falls back to
		// LANG1043, and in that case OK opens nothing.
		String orgOperatorUrl = LangSettings.getStore().getText(this.getBankID());
		String operatorUrl = orgOperatorUrl;
		String[] options = { operatorUrl == null ? BankClientLang.LANG1043 : operatorUrl };
		JPanel messageComponent = new JPanel(new BorderLayout());
		messageComponent.add(new JLabel(BankClientLang.LANG1075 + " ; " + BankClientLang.LANG1100), BorderLayout.NORTH);
		// With one option, choosing it returns index 0, which equals OK_OPTION; closing the dialog
		// returns CLOSED_OPTION (-1), which matches no case.
		int ok = JOptionPane.showOptionDialog(this, new Object[] { messageComponent }, BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, BankClientLang.LANG1043);
		switch (ok) {
		case JOptionPane.OK_OPTION:
			if (null == orgOperatorUrl)
				return;
			// After the URL opens, control falls through into the CANCEL case and returns.
			UrlLauncher.open(orgOperatorUrl);
		case JOptionPane.CANCEL_OPTION:
			return;
		}
	}

	/**
	 * A new label is built on each call, so each workspace build gets its own instance.
	 */
	private JLabel getTipLabel() {
		JLabel tipLabel = new JLabel();
		tipLabel.setText(BankClientLang.LANG1063);
		tipLabel.setForeground(BankClientColors.tipForeground);
		return tipLabel;
	}

	@Override
	protected JPanel createButtonPanel() {
		// The sign-off button sits on the left, and the sign-up and cancel buttons sit on the
		// right.
		JPanel buttonPanel = new JPanel(new BorderLayout());
		JPanel buttonPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttonPanel1.add(getBankSignOffButton());
		JPanel buttonPanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel2.add(getSignUpButton());
		buttonPanel2.add(getCancelButton());
		buttonPanel.add(buttonPanel1, BorderLayout.WEST);
		buttonPanel.add(buttonPanel2, BorderLayout.EAST);
		return buttonPanel;

	}

	private JButton bankSignOffButton;

	/**
	 * Created once, on first use, and hidden until refreshChildComponentValue finds the matching
	 * states; createButtonPanel and that refresh share this instance.
	 */
	private JButton getBankSignOffButton() {
		if (null == bankSignOffButton) {
			bankSignOffButton = new JButton(BankClientLang.LANG1065);
			bankSignOffButton.setVisible(false);
			bankSignOffButton.addActionListener(new BankSignOffListener(this));
		}
		return bankSignOffButton;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.ABCSignUp;
	}

}
