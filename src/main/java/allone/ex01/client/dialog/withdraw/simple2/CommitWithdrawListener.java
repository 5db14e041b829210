/*
 * Handles the withdraw form's commit button. It checks the entered amount against the withdrawable
 * money and builds a WithdrawApplication from the form fields. It then disables the form and hands
 * the application to a SendWithdrawThread. The form stays disabled until that thread's
 * CloseDialogTask re-enables it, so failed checks return early with an error message and leave the
 * form usable.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.WithdrawableMoneyCalculator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import jedi.v7.comm.datastruct.DB.WithdrawApplication;

class CommitWithdrawListener implements ActionListener{
	
	final JButton commitButton ;
	final WithdrawDialog_Simple2_Panel panel ;
	
	CommitWithdrawListener(WithdrawDialog_Simple2_Panel panel, JButton cb){
		this.panel = panel ;
		this.commitButton = cb ;
	}
	
	public void actionPerformed(ActionEvent evt){
		double withdrawableMoney = 0;
		double moneyNeedWithdraw = 0;
		// If either call throws, for example getMoney on an empty or non-numeric amount, the user
		// sees the please-input-amount message and nothing is sent.
		try{
			withdrawableMoney = WithdrawableMoneyCalculator.getWithdrawableMoney();
			moneyNeedWithdraw = panel.getMoney();
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(commitButton, 
					Lang.Error_PleaseInputWithdrawAmount, 
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE, 
					new ImageIcon()) ;
			return;
		}
		// A 0.00001 tolerance absorbs floating error. With 100 withdrawable, 100.000005 passes,
		// but 100.0001 is rejected and the limit is shown to 2 decimals.
		if(moneyNeedWithdraw - withdrawableMoney > 0.00001){
			JOptionPane.showMessageDialog(commitButton, 
					Lang.CommLabel_withdrawEquity + DecimalUtil.formatDoubleParam(withdrawableMoney, 2), 
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE) ;

			return ;
		}

		if(moneyNeedWithdraw <= 0){
			JOptionPane.showMessageDialog(commitButton, 
					Lang.LANG10000, 
					Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE) ;

			return ;
		}
		
		//get info
		String bankAccName = panel.acNameField.getText().trim() ;
		String remitID = panel.remitIDField.getText().trim() ;
		String bankAddress = panel.bankAddrField.getText().trim() ;
		String remark = panel.remarkField.getText().trim() ;
		String bankName = panel.bankField.getText().trim() ;
		
		//create withdraw application
		WithdrawApplication withdrawApp = new WithdrawApplication() ;
		withdrawApp.setAccount(CommDataUtil.getDefaultAccount()) ; //account
		withdrawApp.setAccountName(bankAccName) ;	//bank account name
		withdrawApp.setAmount(moneyNeedWithdraw) ;	//amount
		withdrawApp.setBankAccount(panel.getBankAccount()) ;	//bank account.
		withdrawApp.setBankAddress(bankAddress) ;
		withdrawApp.setDescription(remark) ;
		
		// The remit code is sent only when the settings show the remit code row, matching the
		// layout choice made when the panel was built.
		if(panel.isDefaultShowTradeCode()){
			withdrawApp.setInternationalCode(remitID) ;
		}
		
		withdrawApp.setBankName(bankName) ;
		
		withdrawApp.setType(0);

        withdrawApp.setCurrency(CommDataUtil.getDefaultAccountStore().getBasicCurrency());
		
		//send to server.
		panel.enableComponents(false) ;	//disable components
		commitButton.setEnabled(false) ;
		(new SendWithdrawThread(this, withdrawApp)).start() ;
	}
	
}
