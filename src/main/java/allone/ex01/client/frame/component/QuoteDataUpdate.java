/*
 * Holds one QuoteData snapshot and hands it to the order panel's recQuoteData when run, so a
 * received quote can be queued and applied later.
 */
package allone.ex01.client.frame.component;

import jedi.v7.quote.common.QuoteData;

class QuoteDataUpdate implements Runnable
{

    @Override
    public void run()
    {
        panel.recQuoteData(data);
    }

    QuoteDataUpdate(OpenOrderCommandPanel openOrderCommandPanel, QuoteData data2)
    {
        panel = openOrderCommandPanel;
        data = data2;
    }

    final OpenOrderCommandPanel panel;
    final QuoteData data;
}
