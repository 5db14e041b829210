/*
 * Runnable that opens the option trade dialog through TradeDialog.showOptionTradeDialog, passing
 * the PreferPanel_OpenOrderCmd constant.
 */
package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.dialog.TradeDialog;

class SystemBarOptionTradeTask2 implements Runnable {
    final Action action;

    SystemBarOptionTradeTask2(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(TradeDialog.PreferPanel_OpenOrderCmd);
    }
}
