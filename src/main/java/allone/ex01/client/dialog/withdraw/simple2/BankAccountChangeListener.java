/*
 * Keeps the withdraw form's bank detail fields in step with the bank account combo box. On each
 * item event it looks up the current selection in the panel's withdrawInfoMap and fills the fields
 * from the stored application, or clears them when the account has no entry.
 */
package allone.ex01.client.dialog.withdraw.simple2;

import allone.ex01.client.frame.component.NumberDocument;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeConfigCache;

class BankAccountChangeListener implements ItemListener{
	
	final WithdrawDialog_Simple2_Panel panel ;
	
	BankAccountChangeListener(WithdrawDialog_Simple2_Panel panel){
		this.panel = panel ;		
	}
	
	public void itemStateChanged(ItemEvent evt){
		// A selection change sends both a deselected and a selected event. Reading the current
		// selection rather than the event item makes both calls give the same result.
		String bankAcc = panel.getBankAccount();
		
		WithdrawApplication app = (WithdrawApplication) panel.withdrawInfoMap.get(bankAcc);
		if(app != null){
			panel.bankAddrField.setText(app.getBankAddress()) ;
			panel.bankField.setText(app.getBankName()) ;			
			panel.acNameField.setText(app.getAccountName()) ;	
			panel.remitIDField.setText(app.getInternationalCode()) ;
			panel.moneyField.setText("");
			
			//update money field to support different currency
			BasicCurrency basicCurrency = TradeConfigCache.getInstance().getCurrency(app.getCurrency());
			// A currency missing from the cache falls back to 4 decimals. Installing a fresh
			// document makes the amount field's allowed decimals follow the selected account's
			// currency, and it also drops any amount already typed.
			int digit = basicCurrency == null ? 4 : basicCurrency.getDigit();
			panel.moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE, 14, digit));
		}else{
			panel.bankAddrField.setText("") ;
			panel.bankField.setText("") ;			
			panel.acNameField.setText("") ;	
			panel.remitIDField.setText("") ;
		}
	}
	
}
