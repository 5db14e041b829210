/*
 * Handles the commit button of the withdraw form. It disables the button, reads and checks the
 * amount and bank fields, and fills a WithdrawApplication for the default account. It then hands
 * the application to SendWithdrawThread so submission happens off the event thread. Every early
 * return re-enables the button itself; on the submit path the button and fields stay disabled
 * until EnableAfterSendRunnable restores them.
 */
package allone.ex01.client.dialog.withdraw.simple3;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

/**
 * 出金确认监听器
 */
class CommitListener implements ActionListener {
	
	final JButton button;
	final WithdrawDialog_Simple3_Panel panel;
	
	CommitListener(WithdrawDialog_Simple3_Panel panel, JButton button){
		this.panel = panel;
		this.button = button;
	}

	/**
	 * 当用户点击确定按钮后，检查填写的信息，如果所有信息都填写齐了，
	 * 在新线程中向服务器端发送出金请求
	 * 
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		//先关闭按钮，防止多次点击
               button.setEnabled(false);
               
		// getMoney parses the trimmed amount text with Double.parseDouble, so an empty or
		// non-numeric field throws here, which shows the error and restores the button.
		double withdrawAmount = 0;
		try{
			withdrawAmount = panel.getMoney();
		}catch(Exception e1){
			e1.printStackTrace();
			JOptionPane.showMessageDialog(button, Lang.Error_PleaseInputWithdrawAmount, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE, new ImageIcon());
			button.setEnabled(true);
			return;
		}
		String acName = panel.getAcName();
		String remitID = panel.remitIDField.getText().trim();
		String bankAddr = panel.getBankAddress();
		String remark= panel.remarkField.getText().trim();
		String bankName = panel.getBankNameAddress();
		
		// checkValue shows a message for the first empty required field, and only this line
		// re-enables the button on that path.
		if(!panel.checkValue()) {
                    button.setEnabled(true);
                    return ;
                }
		
		WithdrawApplication w = new WithdrawApplication();
		w.setAccount(CommDataUtil.getDefaultAccount());
		w.setAccountName(acName);
		w.setAmount(withdrawAmount);
                w.setBankAccount(panel.getBankAccount());
                w.setBankAddress(bankAddr);
                w.setDescription(remark);
                //如果默认显示"国际机构代码"就将其值就更新
                if( panel.isDefaultShowTradeCode() ){
                	w.setInternationalCode(remitID);
                }
                w.setBankName(bankName);
                w.setType(0);
                w.setCurrency(CommDataUtil.getDefaultAccountStore().getBasicCurrency());
		// Fields are locked only after every check has passed, so a failed check leaves the form
		// editable.
		panel.enableComponents(false);
		//在新线程中发送出金请求
		new SendWithdrawThread(this,w).start();
	}

}
