/*
 * Runnable that makes the dialog returned by PriceWarningDialog.getInstance() visible, without
 * replacing any of its content first.
 */
package allone.ex01.client.menubar;

import javax.swing.Action;
import allone.ex01.client.frame.pricewarning.PriceWarningDialog;

class SystemBarPriceWarningTask implements Runnable {
    final Action action;

    SystemBarPriceWarningTask(final Action action) {
        super();
        this.action = action;
    }

    @Override
    public void run() {
        PriceWarningDialog.getInstance().setVisible(true);
    }
}
