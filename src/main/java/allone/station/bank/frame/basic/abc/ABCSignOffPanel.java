/*
 * Sign-off panel for ABC. doSignOffAction first gathers an optional signed info map, then calls
 * queryBindState on the bank service and reports the outcome. When the merchant status needs
 * signing, _getOtherInfoMap builds the sign-off request and tip with ABCSignHelper, waits for the
 * user to confirm, signs, and fills in the user DN, prompting for it when signing returned none. A
 * cancel, a signing failure and a missing DN all end as exceptions. doSignOffAction turns each of
 * them into a silent return or a message before any service call.
 */
package allone.station.bank.frame.basic.abc;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultSignOffPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountRegistry;
import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.ConfigManager;
import unnamed.MessageDialogs;
import unnamed.StateResult;

public class ABCSignOffPanel extends DefaultSignOffPanel {

	private static final long serialVersionUID = 7784600475826193188L;

	public ABCSignOffPanel(BankSession bankDoc) {
		super(bankDoc);
	}

	@Override
	protected void doSignOffAction() {
		Map otherInfoMap = null;
		try {
			otherInfoMap = _getOtherInfoMap();
		} catch (Exception x) {
			// A CancellationException marks a declined confirmation and is dropped silently; other
			// exceptions, such as the one carrying LANG1138 for an empty DN, show their message.
			if (!(x instanceof CancellationException)) {
				JOptionPane.showMessageDialog(this, x.getMessage());
			}
			return;
		}

		// otherInfoMap is null here when no signing is needed.
		StateResult res = AppState2.bankService.queryBindState(getBankDoc().getBankInfoId(), getBankID(), getPwd(), otherInfoMap);

		if (res.isSucceed()) {
			// State 0 and every other state both count as success; the state only picks the
			// message shown before the profile refresh and the close.
			if (res.getState() == 0) {
				JOptionPane.showMessageDialog(ABCSignOffPanel.this, BankClientLang.LANG1033);
			} else {
				JOptionPane.showMessageDialog(ABCSignOffPanel.this, BankClientLang.LANG1099, BankClientLang.LANG1064, JOptionPane.INFORMATION_MESSAGE);
			}
			// 刷新列表
			refreshProfile();
			closeWindow();
		} else {
			// On failure the window stays open; the stream message is refreshed before the error
			// dialog, whose title adds the bank name.
			refreshStreamMsg();
			JOptionPane.showMessageDialog(ABCSignOffPanel.this, AppState2.bankService.getErrorMessage(res.getErrCode(), res.getErrMessage()), BankClientLang.LANG1005 + "[" + BankClientLang.getBankNameByBankId(getBankID()) + "]", JOptionPane.ERROR_MESSAGE);
		}
	}

	private Map _getOtherInfoMap() throws Exception {
		Map otherInfoMap = null;

		// 先取商户信息。
		BankMerchantInfo merchantInfo = this.getBankDoc().getMerchantInfo(this.getBankID(), true);
		boolean needSign = null != merchantInfo.getStatus() && !"0".equalsIgnoreCase(merchantInfo.getStatus());

		if (needSign) {

			// 先组装签名串及提示信息。
			UserLogin login = AccountRegistry.getInstance().getLogin(ConfigManager.getLoginName());
			// A missing login gives an empty customer name rather than null; both strings use the
			// bank info id as the trade number.
			String signTxt = ABCSignHelper.buildSignOffRequest(merchantInfo.getMerchantId(), String.valueOf(getBankDoc().getBankInfoId()), merchantInfo.getMerchantName(), login == null ? "" : login.getRealName(), new Date(), merchantInfo.getTrxPrefix());
			String tip = ABCSignHelper.buildSignOffConfirmHtml(merchantInfo.getMerchantId(), String.valueOf(getBankDoc().getBankInfoId()), merchantInfo.getMerchantName(), login == null ? "" : login.getRealName(), new Date());

			// 显示提示信息。
			if (!BankDialogHelper.confirm(this, tip)) {
				// Stops before signing, so ABCNetSign is not called after a decline.
				throw new CancellationException();
			}
			// 再做签名操作。
			SignResult signResult = null;
			try {
				signResult = ABCSignHelper.signMessage(signTxt, tip);
			} catch (Exception x) {
				// Keeps only the message of a signing failure, for doSignOffAction to show.
				throw new Exception(x.getMessage());
			}
			// When extractSignValue found no DN, the user types one; null or empty input aborts
			// with a NullPointerException carrying LANG1138, so nothing is submitted without a DN.
			if (null == signResult.getUserDn() || "".equalsIgnoreCase(signResult.getUserDn())) {
				String userDn = MessageDialogs.promptText(this);
				if ("".equalsIgnoreCase(userDn) || null == userDn)
					throw new NullPointerException(BankClientLang.LANG1138);
				signResult.setUserDn(userDn);
			}

			// 准备好提交参数。
			otherInfoMap = new HashMap();
			otherInfoMap.put("CUST_SIGN_INFO", signResult.getSignInfo());
			otherInfoMap.put("USER_DN", signResult.getUserDn());
		}

		return otherInfoMap;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.ABCSignOff;
	}

}
