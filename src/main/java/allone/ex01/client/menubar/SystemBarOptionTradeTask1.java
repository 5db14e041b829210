package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.dialog.TradeDialog;

/**
 * Calls TradeDialog.showOptionTradeDialog with argument 1; the Task2 variant passes 2.
 */
class SystemBarOptionTradeTask1 implements Runnable {
    final Action outer;

    SystemBarOptionTradeTask1(final Action outer0) {
        super();
        this.outer = outer0;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(1);
    }
}
