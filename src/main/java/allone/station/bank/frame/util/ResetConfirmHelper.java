/*
 * Chooses how a user may sign up for the session's bank, going by that bank's SignupSettings. Self
 * signup opens the signup dialog. Otherwise a message is shown, or, when a signup URL is set and
 * may be shown, the user confirms and the URL is opened.
 */
package allone.station.bank.frame.util;

import allone.station.bank.config.BankClientLang;

import javax.swing.JOptionPane;

import unnamed.AppState2;
import unnamed.BankClientPanels;
import unnamed.BankSession;
import unnamed.SignupSettings;
import unnamed.UrlLauncher;

public class ResetConfirmHelper {
	
	/**
	 * settings is used without a null check, so getSignupSettings must return a value for the
	 * session's bank id.
	 */
	public static void confirmReset(BankSession bankSession) {
		//1.获取注册配置
		SignupSettings settings = bankSession.getSignupSettings(bankSession.getBankId());
		// Self signup takes precedence, and the URL settings are then ignored; a hidden or null
		// URL falls back to the plain message.
		if(settings.isAllowClientSignup()) {
			//2.是否允许自助注册
			BankClientPanels.showSignUpDialog(bankSession);
		}else {
			//不允许自助注册		
			if(!settings.isShowSignupUrl() || null == settings.getSignupUrl()) {
				//3.是否显示注册的URL
				JOptionPane.showMessageDialog(AppState2.parentComponent, BankClientLang.LANG1152);
			}else {
				//确认后打开注册URL
				if (JOptionPane.showConfirmDialog(AppState2.parentComponent, BankClientLang.LANG1153, BankClientLang.LANG1064, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
					// OK_OPTION and YES_OPTION share the same value, so only an OK answer opens
					// the URL; Cancel or closing the dialog does nothing.
					UrlLauncher.open(settings.getSignupUrl());
				}
			}		
		}
	}

}
