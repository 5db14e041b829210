package allone.ex01.client.menubar;

import allone.ex01.client.dialog.TradeDialog;

/**
 * Calls TradeDialog.showOptionTradeDialog with argument 2; the Task1 variant passes 1.
 */
class SystemBarNewOptionTradeTask2 implements Runnable {
    final SystemBarNew$3 outer;

    SystemBarNewOptionTradeTask2(final SystemBarNew$3 outer0) {
        super();
        this.outer = outer0;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(2);
    }
}
