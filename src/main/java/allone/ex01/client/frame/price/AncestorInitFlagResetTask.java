/*
 * Runs on the Swing event queue after the ancestor listener has loaded the click-trade controls,
 * and clears the bottom panel's initFlag so that later spinner edits are saved again.
 */
package allone.ex01.client.frame.price;

class AncestorInitFlagResetTask implements Runnable {

    final PricePairsBottomAncestorListener listener;

    AncestorInitFlagResetTask(PricePairsBottomAncestorListener pricePairsBottomAncestorListener) {
        listener = pricePairsBottomAncestorListener;
    }

    public void run() {

        listener.bottomPanel.initFlag = false;
    }
}
