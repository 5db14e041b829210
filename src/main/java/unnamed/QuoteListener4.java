/*
 * Callback pair that receives relayed quotes and gateway information objects.
 */
package unnamed;

import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import jedi.v7.quote.common.QuoteData;

public interface QuoteListener4 {
  void onQuote(QuoteData data);

  void onQuoteInfor(QuoteGateWayInforFather infor);
}
