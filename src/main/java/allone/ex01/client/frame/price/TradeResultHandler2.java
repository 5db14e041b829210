/*
 * Shows a trade's outcome on the pair. Return code 0 switches to the trade result panel for the
 * given trade mode. Any other code shows the error code with its localized label, and a null
 * result does nothing.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientLanguageCaptain;

import unnamed.ActionResult;

class TradeResultHandler2
    implements Runnable
{

    TradeResultHandler2(PricePairs pairs, ActionResult result, int tradeMode)
    {
        this.pairs = pairs;
        this.result = result;
        this.tradeMode = tradeMode;
    }

    public void run()
    {
        if(result != null)
            switch(result.getReturnCode())
            {
            default:
                String errorLabel = ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
                pairs.showError(result.getErrorCode(), errorLabel);
                break;

            case 0: // '\0'
                pairs.switchToTradeResultPanel(result, tradeMode);
                break;
            }
    }

    final ActionResult result;
    final int tradeMode;
    final PricePairs pairs;
}
