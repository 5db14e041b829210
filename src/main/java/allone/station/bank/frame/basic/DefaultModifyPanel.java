/*
 * Account-modification form built on DefaultSignupModifyPanel with mode 3; it overrides
 * onResultAction, which receives the edited bank account details. It first calls queryBindDone
 * with the account identifiers, the details and the two reserve values, then calls bindBankAccount
 * with the same details. Only bindBankAccount's result decides what follows: a completed profile
 * reopens the bank client panel, a pending one shows a notice, and a failure refreshes the stream
 * and shows the server error.
 */
package allone.station.bank.frame.basic;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.BankClientCommPanel;
import allone.station.bank.ui.dialog.BC_DialogType;
import allone.station.bank.ui.dialog.BankDialogHelper;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import unnamed.AppState2;
import unnamed.BankSession;
import unnamed.UserProfileResult;

/**
 * 默认的修改账户信息的面板
 */
public class DefaultModifyPanel extends DefaultSignupModifyPanel {

    private static final long serialVersionUID = -4734061262040355196L;

    public DefaultModifyPanel(BankSession bankSession) {
        super(bankSession, 3);
    }

   

    @Override
    protected void onResultAction(int accountType, String acctName, String idType, String idNo, String city, String bankNo, String province) {
        // The result of queryBindDone is not kept; only the later bindBankAccount result is
        // checked.
        AppState2.bankService.queryBindDone( getBankDoc().getBankInfoId(), getBankID(), getBankDoc().getAccountAeid(),
				getPassword(), getBankDoc().getAccountId(), null, accountType, acctName, idType, idNo, city, bankNo, province, getReserve1(), getReserve2());
        UserProfileResult profileResult = AppState2.bankService.bindBankAccount(getBankDoc().getBankInfoId(), getBankID(), getPassword(), accountType, acctName, idType, idNo, city,
                bankNo, province, getOtherInfoMap());

        // The profile is stored on success even when it is neither done nor doing, and in that
        // case the window closes without a message.
        if (profileResult.isSucceed()) {
            getBankDoc().setProfile(profileResult);
            if (profileResult.getProfile().isStateDone()) {
                JOptionPane.showMessageDialog(this, BankClientLang.LANG1008);
                BankClientCommPanel centerPanel = new BankClientCommPanel(getBankDoc());
                centerPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
                BankDialogHelper.show(AppState2.parentComponent, centerPanel, BC_DialogType.BankClientCommPanel, BankClientLang.LANG1006);
            } else if (profileResult.getProfile().isStateDoing()) {
                JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1057);
            }
            closeWindow();
        } else {
        	// The stream is refreshed before the error dialog, and closeWindow is not called, so
        	// the form stays open for another try.
        	refreshStream();
            JOptionPane.showMessageDialog(this, AppState2.bankService.getErrorMessage(profileResult.getErrCode(), profileResult.getErrMessage()), BankClientLang.LANG1009, JOptionPane.ERROR_MESSAGE);
        }
        
    }

	@Override
    public BC_DialogType getDialogType() {
        return BC_DialogType.DefaultModify;
    }

	/**
	 * Reserve values passed to queryBindDone; both default to null and a subclass can supply them.
	 */
	protected String getReserve2() {
		return null;
	}

	protected String getReserve1() {
		return null;
	}
}
