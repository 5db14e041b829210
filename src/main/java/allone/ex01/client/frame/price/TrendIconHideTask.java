/*
 * Hides the button's trend icon and repaints the button.
 */
package allone.ex01.client.frame.price;

class TrendIconHideTask implements Runnable {

    final PricePairsButton button;

    TrendIconHideTask(PricePairsButton pricePairsButton) {
        this.button = pricePairsButton;
    }

    public void run() {

        button.trendIconLabel.setVisible(false);
        button.repaint();
    }
}
