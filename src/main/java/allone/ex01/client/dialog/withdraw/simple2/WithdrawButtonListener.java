/*
 * Moves from the deposit/withdraw chooser to the withdraw form. It closes the chooser, fetches the
 * default account's bank account map with the session password, and shows the withdraw dialog
 * filled from that map.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.util.CommDataUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import unnamed.TradeFacade;

class WithdrawButtonListener implements ActionListener{
	
	final WithdrawDialog_Simple2_MainPanel panel ;
	
	WithdrawButtonListener(WithdrawDialog_Simple2_MainPanel panel){
		this.panel = panel ;
	}
	
	public void actionPerformed(ActionEvent evt){
        WithdrawMainDialog_Simple2.getInstance().close();
        long accCode = CommDataUtil.getDefaultAccount();
        Map accMap = TradeFacade.getInstance().getAccountMap(accCode, JEDIContext.password);

        WithdrawDialog_Simple2.showDialog(accMap);
	}
	
}
