/*
 * Chooses which bank dialog to open for the session's account by querying the user profile and
 * branching on the state it records. A done state opens the operations dialog, a doing state goes
 * through a bank query and then reset confirmation, and a none state starts sign-up, either
 * directly for a single bank or through a bank selection dialog. Each failed query ends in a
 * message box and stops the flow.
 */
package allone.station.bank.frame;

import allone.station.bank.config.BankClientLang;
import allone.station.bank.frame.util.ResetConfirmHelper;
import allone.station.bank.ui.dialog.BankDialogHelper;
import allone.station.bank.ui.dialog.BC_DialogType;

import javax.swing.JOptionPane;

import unnamed.AppState2;
import unnamed.BankClientPanels;
import unnamed.BankSession;
import unnamed.BankListResult;
import unnamed.SignupSettings;
import unnamed.UrlLauncher;
import unnamed.UserProfileResult;

public class BankClientFrame extends BankClientFatherPanel {
	private static final long serialVersionUID = 326686985491392166L;

		public BankClientFrame(BankSession bankDoc) {
		super(bankDoc);

	}

	@Override
	protected void initComponent() {
		

	}

	@Override
	protected void layoutComponent() {	
	}

	@Override
	public void showClientPanel() {

		UserProfileResult m = AppState2.bankService.queryUserProfile((this.getBankDoc().getAccountId()));
		if (m.isSucceed()) {
			// The profile is stored before the state checks, which read it back from the session.
			this.getBankDoc().setProfile(m);
			if (this.getBankDoc().isDone()) {
				BankClientPanels.showCommDialog(this.getBankDoc(), 2);
			} else if (this.getBankDoc().isDoing()) {
				onStateDoingAction();
			} else if (this.getBankDoc().isNone()) {
				onStateNoneAction();
			} else {
				JOptionPane.showMessageDialog(AppState2.parentComponent,
						BankClientLang.LANG1051);
			}
		} else {
			JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1053);
		}
		
	}

	private void onStateNoneAction() {
		
		BankListResult k =AppState2.bankService.queryAllBanks();
		// The result is stored in the session even when the query failed.
		this.getBankDoc().setBankInfo(k);
		if(!k.isSucceed()){
			JOptionPane.showMessageDialog(AppState2.parentComponent,BankClientLang.LANG1093,
					BankClientLang.LANG1064,JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (this.getBankDoc().hasSingleBank()) {
			signleBankAction();
		} else {
			BankClientSelectPanel panel = new BankClientSelectPanel(this.getBankDoc());
			BankDialogHelper.show(AppState2.parentComponent, panel, BC_DialogType.BankNew, "");

		}
	}

	private void signleBankAction() {
		SignupSettings w = this.getBankDoc().getSignupSettings(this.getBankDoc().getOnlyBankId());
		// Direct sign-up first fixes the session's bank to the only bank. The URL path needs both
		// the show flag and a non-null URL, and it opens the URL only after OK.
		if (w.isAllowClientSignup()) {
			this.getBankDoc().setBankId(this.getBankDoc().getOnlyBankId());
			BankClientPanels.showSignUpDialog(this.getBankDoc());
		} else {
			if (w.isShowSignupUrl() && null != w.getSignupUrl()) {
				if(JOptionPane.showConfirmDialog(AppState2.parentComponent, 
						BankClientLang.LANG1153, BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION)== JOptionPane.OK_OPTION){
					UrlLauncher.open(w.getSignupUrl());
				}
				
			} else {
				JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1152);
			}

		}
	}

	private void onStateDoingAction() {
		// State 0 in the profile stream stops here with the same message as a failed profile
		// query.
		if(this.getBankDoc().getProfileStream().getState()==0){
			JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1053);
			return;
		}
		BankListResult k =AppState2.bankService.queryBanks( this.getBankDoc().getBankId());
		this.getBankDoc().setBankInfo(k);
		if(!k.isSucceed()){
			JOptionPane.showMessageDialog(AppState2.parentComponent,BankClientLang.LANG1093,
					BankClientLang.LANG1064,JOptionPane.ERROR_MESSAGE);
			return;
		}
		ResetConfirmHelper.confirmReset(this.getBankDoc());
	}
	
}
