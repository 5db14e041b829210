/*
 * Handles the chooser's withdraw button. It closes the chooser dialog, then shows the singleton
 * withdraw form dialog, creating it on first use.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWithdrawListener  implements ActionListener{
	final WithdrawDialog_Simple3_MainPanel panel;
	
	OpenWithdrawListener(WithdrawDialog_Simple3_MainPanel panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		//关闭主窗口
		WithdrawMainDialog_SimpleMainDilaog.getInstance().close();
		//唤出出金面板
		WithdrawDialog_Simple3.getInstance();
		WithdrawDialog_Simple3.showDialog();
	}
	
}
