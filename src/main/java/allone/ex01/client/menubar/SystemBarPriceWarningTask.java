package allone.ex01.client.menubar;

import allone.ex01.client.frame.pricewarning.PriceWarningDialog;

/**
 * Runnable that shows the single shared price warning dialog instance.
 */
class SystemBarPriceWarningTask implements Runnable {
    final SystemBar$1 outer;

    SystemBarPriceWarningTask(final SystemBar$1 outer0) {
        super();
        this.outer = outer0;
    }

    @Override
    public void run() {
        PriceWarningDialog.getInstance().setVisible(true);
    }
}
