/*
 * Handles the deposit button of the deposit/withdraw chooser. It closes the chooser dialog and,
 * only when the configured default withdraw type is IPS, opens a browser window for depositing.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.BrowserLauncher;
import allone.ex01.client.util.CommDataUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 入金按钮监听器
 */
class IpsDepositListener implements ActionListener {
	
	final WithdrawDialog_Simple3_MainPanel panel;
	
	IpsDepositListener(WithdrawDialog_Simple3_MainPanel panel){
		this.panel = panel;
	}

	/**
	 * 关闭主窗口，如果默认出金方式是IPS，开启浏览器窗口进行入金
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
            WithdrawMainDialog_SimpleMainDilaog.getInstance().close();
            
            System.out.println(Configuration.getDefaultWithdrawType());
            // The type check ignores case, and for any other type the click only closes the
            // chooser. The default account number is appended directly to the end of the
            // configured deposit link.
            if(Configuration.getDefaultWithdrawType().equalsIgnoreCase("IPS")){
            	long accountNo= CommDataUtil.getDefaultAccount();
		String ipsDepositLink = DBClientConfig.getIPSDepositLink();
		BrowserLauncher.launchBrowserWindow(ipsDepositLink+""+accountNo, Lang.CommLabel_AccountStream_Deposit);
            }
	}

}
