package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientLanguageCaptain;

import unnamed.ActionResult;

// Referenced classes of package allone.ex01.client.frame.price:
//            PricePairs

class TradeResultHandler2
    implements Runnable
{

    TradeResultHandler2(PricePairs pricepairs, ActionResult actionresult, int j)
    {
        pairs = pricepairs;
        result = actionresult;
        tradeMode = j;
    }

    /**
     * A null result does nothing. Result code 0 shows the trade result panel; any other code shows
     * the localized text for its error code.
     */
    public void run()
    {
        if(result != null)
            switch(result.getReturnCode())
            {
            default:
                String s = ClientLanguageCaptain.getErrorCodeLabel(result.getErrorCode());
                pairs.showError(result.getErrorCode(), s);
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
