/*
 * Runnable that opens the option trade dialog through TradeDialog.showOptionTradeDialog, passing
 * the PreferPanel_Trade constant.
 */
package allone.ex01.client.menubar;

import allone.ex01.client.dialog.TradeDialog;

import javax.swing.Action;

class SystemBarNewOptionTradeTask1 implements Runnable {
    final Action action;

    SystemBarNewOptionTradeTask1(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(TradeDialog.PreferPanel_Trade);
    }
}
