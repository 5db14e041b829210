/*
 * Routes an ActionResult to the TradePanelFather. Status 0 switches to the trade result panel with
 * the stored mode, and any other status looks up a localized label for the error code and shows it
 * with the code. A null result does nothing.
 */
package allone.ex01.client.frame.component;

import allone.ex01.client.config.ClientLanguageCaptain;

import unnamed.ActionResult;

class TradeLResultHandler implements Runnable
{

    @Override
    public void run()
    {
        if (result != null)
        {

            switch (result.getStatus())
            {
            case 0:
                father.switchToTradeResultPanel(result, mode);
                break;
            default:
            {
                String msg = ClientLanguageCaptain
                        .getErrorCodeLabel(result.getErrorCode());
                father.showError(result.getErrorCode(), msg);
            }
                break;

            }
        }
    }

    TradeLResultHandler(TradePanelFather originalFather, ActionResult res,
            int m)
    {
        father = originalFather;
        result = res;
        mode = m;
    }

    final TradePanelFather father;
    final ActionResult result;
    final int mode;
}
