package allone.ex01.client.menubar;

import allone.ex01.client.dialog.TradeDialog;

import javax.swing.Action;

/**
 * Calls TradeDialog.showOptionTradeDialog with argument 1; the Task2 variant passes 2.
 */
class SystemBarNewOptionTradeTask1 implements Runnable {
    final Action outer;

    SystemBarNewOptionTradeTask1(final Action outer0) {
        super();
        this.outer = outer0;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(1);
    }
}
