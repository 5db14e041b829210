/*
 * Checks the amount typed into the panel, builds a WithdrawApplication from the panel's fields and
 * hands it to a SendWithdrawThread for submission. A withdrawal must be positive and must not
 * exceed the withdrawable money. A deposit only has to be positive. Before the thread starts, the
 * panel's inputs and the commit button are disabled, and ResetDialogTask enables them again once
 * the send has finished.
 */
package allone.ex01.client.dialog.withdraw.simple;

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

class CommitListener implements ActionListener {

    final JButton button;
    final WithdrawDialog_Simple_Panel panel;

    CommitListener(WithdrawDialog_Simple_Panel panel, JButton button) {
        this.panel = panel;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        double money = 0;
        double mymoney = 0;
        // getMoney throws on empty or non-numeric text, and the calculator may also throw. Either
        // case shows the prompt for the current operation and stops.
        try {
            money = panel.getMoney();
            mymoney = WithdrawableMoneyCalculator.getWithdrawableMoney();
        }
        catch (Exception ee) {
            String prompt = "";
            if (!panel.isDeposit()) {
                prompt = Lang.CommLabe_withdrawMoeny;
            }
            else {
                prompt = Lang.CommLabe_despMoeny;
            }
            JOptionPane.showMessageDialog(button, prompt, Lang.Menu_File_Withdraw,
                    JOptionPane.ERROR_MESSAGE, new ImageIcon());
            return;
        }
        if (!panel.isDeposit()) {
            if (money <= 0) {
                JOptionPane.showMessageDialog(button, Lang.LANG10000, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
                return;
            }
            // This small tolerance absorbs floating-point noise. With money 100.000005 and mymoney
            // 100, the difference is 0.000005, so the request passes. With 100.01 it is rejected,
            // and the message shows the limit to two decimals.
            if (money - mymoney > 0.00001) {
                JOptionPane.showMessageDialog(button, Lang.CommLabel_withdrawEquity
                        + DecimalUtil.formatDoubleParam(mymoney, 2), Lang.Menu_File_Withdraw,
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        else {
            if (money <= 0) {
                JOptionPane.showMessageDialog(button, Lang.LANG10000, Lang.Menu_File_Withdraw, JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        String accountName = panel.getAcName();
        String remit = panel.remitIDField.getText().trim();
        String address1 = panel.getBankAdd();
        String session1 = panel.remarkField.getText().trim();
        String bankName = panel.getBankName();

        WithdrawApplication application = new WithdrawApplication();
        application.setAccount(CommDataUtil.getDefaultAccount());
        application.setAccountName(accountName);
        application.setAmount(money);
        application.setBankAccount(panel.getBankAccount());
        application.setBankAddress(address1);
        application.setDescription(session1);
        // The remit code is only sent while the settings show the remit-code row. Otherwise the
        // field's text is ignored.
        if (panel.isDefaultShowTradeCode()) {
            application.setInternationalCode(remit);
        }
        application.setBankName(bankName);
        // 1 = 入金, 0 = 出金
        application.setType(panel.isDeposit() ? 1 : 0);
        application.setCurrency(CommDataUtil.getDefaultAccountStore().getBasicCurrency());

        // The inputs are disabled before the thread starts so a second click cannot submit another
        // application while one is pending.
        panel.enableComponents(false);
        button.setEnabled(false);
        new SendWithdrawThread(this, application).start();
    }

}
