package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.dialog.TradeDialog;

/**
 * Calls TradeDialog.showOptionTradeDialog with argument 2; the Task1 variant passes 1.
 */
class SystemBarOptionTradeTask2 implements Runnable {
    final Action outer;

    SystemBarOptionTradeTask2(final Action outer0) {
        super();
        this.outer = outer0;
    }

    @Override
    public void run() {
        TradeDialog.showOptionTradeDialog(2);
    }
}
