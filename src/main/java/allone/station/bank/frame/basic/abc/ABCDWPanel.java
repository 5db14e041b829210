/*
 * Deposit and withdrawal panel for ABC. onSubmitAction validates the amount, builds an optional
 * signed extra-info map, and then calls the bank service's deposit or withdraw method. When the
 * merchant status requires signing, _getOtherInfoMap builds a request string and an HTML tip with
 * ABCSignHelper, asks the user to confirm, and signs through ABCSignHelper.signMessage. The
 * signature and the trade number then go into the map. Without signing, the map stays null and the
 * service receives null.
 */
package allone.station.bank.frame.basic.abc;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.basic.DefaultDWPanel;
import allone.station.bank.frame.exception.CancelException;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.BaseResult;
import unnamed.DepositResult;
import unnamed.UrlLauncher;

/**
 * 农行用存取面板。
 *
 */
public class ABCDWPanel extends DefaultDWPanel {

	private static final long serialVersionUID = -5318603862898970601L;

	public ABCDWPanel(BankSession bankDoc, int state) {
		super(bankDoc, state);
	}

	protected void onSubmitAction() {
		if (!isLegalMoney()) {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1040);
			return;
		}

		double amount = getAmount();
		String comment = getComment();
		// This check runs after isLegalMoney, so a well-formed amount of zero or below, such as 0
		// or -5, is still refused with an error dialog.
		if (amount <= 0) {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1041, "", JOptionPane.ERROR_MESSAGE);
			return;
		}

		BaseResult result = null;
		Map otherInfoMap = null;
		// A CancelException means the user declined the confirmation tip, so the method returns
		// without a dialog; any other failure, including a signing error, is shown to the user.
		try {
			otherInfoMap = _getOtherInfoMap();
		} catch (CancelException cx) {
			return;
		} catch (Exception x) {
			JOptionPane.showMessageDialog(this, x);
			return;
		}

		if (isDeposit()) {
			// Both branches pass the same arguments, including a map that may be null; only the
			// service method differs.
			result = AppState2.bankService.requestDeposit(getBankDoc().getQueryId(), getBankID(), getPassword(), amount, comment, otherInfoMap);
		} else {
			result = AppState2.bankService.withdraw(getBankDoc().getQueryId(), getBankID(), getPassword(), amount, comment, otherInfoMap);
		}
		if (result.isSucceed()) {
			JOptionPane.showMessageDialog(this, BankClientLang.LANG1042);
			if (isDeposit()) {
				// 存款，看下需不需要更新URL并自动打开。
				DepositResult depositResult = (DepositResult) result;
				// The cast relies on requestDeposit returning a DepositResult; the URL opens only
				// when the result reports that it is ready.
				if (depositResult.isUrlReady()) {
					UrlLauncher.open(depositResult.getUrl());
				}
			}
		} else {
			JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(result.getErrCode(), result.getErrMessage()), "", JOptionPane.ERROR_MESSAGE);// 存取款失败:
		}
	}

	/**
	 * 农行用存取钱模式，需要另一个csp控件完成签名功能。
	 * 
	 * @return
	 * @throws Exception
	 */
	private Map _getOtherInfoMap() throws Exception {
		Map otherInfoMap = null;

		// 先取商户信息。
		BankMerchantInfo merchantInfo = this.getBankDoc().getMerchantInfo(this.getBankID(), false);
		// Signing is needed unless the status is null or "0": null or "0" give false, while "1"
		// gives true.
		boolean needSign = null != merchantInfo.getStatus() && !"0".equalsIgnoreCase(merchantInfo.getStatus());

		if (needSign) {
			otherInfoMap = new HashMap();

			// 先组装签名串及提示信息。
			String signTxt = ABCSignHelper.buildDepositRequest(merchantInfo.getTrxNo(), getAmount(), String.valueOf(getBankDoc().getQueryId()), new Date(), merchantInfo.getTrxPrefix());
			// The tip shows the bare trade number and query id, while the signed string carries
			// them with trxPrefix; each call takes its own new Date().
			String tip = ABCSignHelper.buildDepositConfirmHtml(merchantInfo.getTrxNo(), getAmount(), String.valueOf(getBankDoc().getQueryId()), new Date());

			// 显示提示信息。
			if (!BankDialogHelper.confirm(this, tip)) {
				throw new CancelException();
			}
			// 再做签名操作。
			SignResult signResult = null;
			try {
				signResult = ABCSignHelper.signMessage(signTxt, tip);
			} catch (Exception x) {
				// Rewraps any signing failure in a plain Exception that keeps only the message,
				// which onSubmitAction then shows.
				throw new Exception(x.getMessage());
			}

			otherInfoMap.put("CUST_SIGN_INFO", signResult.getSignInfo());

			otherInfoMap.put("STREAM_ID", merchantInfo.getTrxNo());
		}

		return otherInfoMap;
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.ABCDepositWithdraw;
	}

}
