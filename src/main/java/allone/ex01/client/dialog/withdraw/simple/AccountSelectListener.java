/*
 * Fills the bank detail fields of the owning panel whenever the bank-account combo's selection
 * changes, by looking up the chosen account in the panel's withdrawInfoMap. Swing fires this for
 * both the deselected and the selected item, so the fields end up matching whichever item is
 * selected last.
 */
package allone.ex01.client.dialog.withdraw.simple;

import allone.ex01.client.frame.component.NumberDocument;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;

import unnamed.TradeConfigCache;

class AccountSelectListener implements ItemListener {

    final WithdrawDialog_Simple_Panel panel;

    AccountSelectListener(WithdrawDialog_Simple_Panel panel) {
        this.panel = panel;
    }

    public void itemStateChanged(ItemEvent e) {
        String bankAcc = panel.getBankAccount();
        WithdrawApplication wa = (WithdrawApplication) panel.withdrawInfoMap.get(bankAcc);
        if (wa != null) {
            panel.bankAddrField.setText(wa.getBankAddress());
            panel.bankField.setText(wa.getBankName());
            panel.acNameField.setText(wa.getAccountName());
            panel.remitIDField.setText(wa.getInternationalCode());
            panel.moneyField.setText("");
            BasicCurrency currency = TradeConfigCache.getInstance().getCurrency(wa.getCurrency());
            // Replacing the document also discards any typed amount. The last argument follows the
            // currency's digit count, or 4 when the currency is not in the cache.
            panel.moneyField.setDocument(new NumberDocument(NumberDocument.NUMBERTYPE_DOUBLE, 14, currency == null ? 4 : currency.getDigit()));
            panel.remarkField.setText(wa.getDescription());
        }
        else {
            // No stored application exists for this account, for example text typed into the
            // editable combo, so the details are blanked and the amount is kept.
            panel.bankAddrField.setText("");
            panel.bankField.setText("");
            panel.acNameField.setText("");
            panel.remitIDField.setText("");
            panel.remarkField.setText("");
        }
    }
}
