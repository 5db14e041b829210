/*
 * Runnable that opens the option trade dialog through TradeDialog.showOptionTradeDialog, passing
 * the PreferPanel_OpenOrderCmd constant.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.dialog.TradeDialog;

import javax.swing.Action;

class SystemBarNewOptionTradeTask2 implements Runnable {
    final Action action;

    SystemBarNewOptionTradeTask2(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(TradeDialog.PreferPanel_OpenOrderCmd);
    }
}
