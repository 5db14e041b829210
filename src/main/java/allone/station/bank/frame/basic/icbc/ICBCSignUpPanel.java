/*
 * Submits an account binding request from one bank's sign-up dialog and acts on its result. The
 * entered card and identity details go to the bank service together with getOtherInfoMap. On
 * success it stores the profile, may offer a homepage link, and then opens the bank panel or shows
 * LANG1057 depending on profile state before closing the window. On failure it refreshes the
 * stream and shows the service's error text.
 */
package allone.station.bank.frame.basic.icbc;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.frame.basic.DefaultSignUpPanel;
import allone.station.bank.frame.basic.comm.BankCommStub;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import unnamed.AppState2;
import unnamed.BankHomepageInfo;
import unnamed.BankSession;
import unnamed.LinkDialog;
import unnamed.UserProfileResult;

public class ICBCSignUpPanel extends DefaultSignUpPanel {

	private static final long serialVersionUID = 2173251064797568178L;

	public ICBCSignUpPanel(BankSession session) {
		super(session);
	}

	@Override
	public BC_DialogType getDialogType() {
		return BC_DialogType.BankICBCSignUp;
	}

	@Override
	protected void onResultAction(int requiredValue, String custBankCard,
			String custName, String certType, String certNo, String payPass,
			String secondPass) {

		UserProfileResult result = AppState2.bankService.bindBankAccount(getBankDoc()
				.getBankInfoId(), getBankID(), getPassword(), requiredValue,
				custBankCard, custName, certType, certNo, payPass, secondPass,
				getOtherInfoMap());

		if (result.isSucceed()) {
			getBankDoc().setProfile(result);

			BankCommStub hpInfo = getBankDoc().getHomepageInfo(getBankID());
			if (null != hpInfo && hpInfo instanceof BankHomepageInfo) {
				BankHomepageInfo hpi = (BankHomepageInfo) hpInfo;
				// The link dialog appears only when homepage info of this concrete type exists and
				// asks for the hint.
				if (hpi.isShowHomepageHint()) {
					LinkDialog.showLinkDialog(this, hpi.getHomepageUrl(),
							BankClientLang.LANG1158);
				}

			}

			// A profile that is neither done nor doing still closes the window, with no message.
			if (result.getProfile().isStateDone()) {
				BankClientCommPanel bankPanel = new BankClientCommPanel(
						getBankDoc());
				bankPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

				// Opens the bank's main panel under the dialog type returned by getDialogType.
				BankDialogHelper.show(AppState2.parentComponent,
						bankPanel, getDialogType(), BankClientLang.LANG1006);
			} else if (result.getProfile().isStateDoing()) {
				JOptionPane.showMessageDialog(AppState2.parentComponent,
						BankClientLang.LANG1057);
			}

			closeWindow();
		} else {

			// Runs before the modal error dialog, which blocks until the user dismisses it.
			refreshStream();

			JOptionPane.showMessageDialog(this, AppState2.bankService
					.getErrorMessage(result.getErrCode(), result.getErrMessage()),
					BankClientLang.LANG1009, JOptionPane.ERROR_MESSAGE);

		}

	}

}
