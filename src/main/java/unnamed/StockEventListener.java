/*
 * Callbacks for quotes, quote sizes, information nodes, news, trades over a time span, kick-outs,
 * and start, stop and reset notices. The two dispatcher threads call onInfor and onNews, each with
 * a cast payload.
 */
package unnamed;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

public interface StockEventListener {
    public void onQuotes(QuoteData[] data);

    public void onQuoteSizes(QuoteSizeData[] data);

    public void onInfor(InforFather node);

    public void onStart();

    public void onTrade(long startTime, long endTime, double amount);

    public void onKickOut(KickOutNode kickout);

    public void onStop();

    public void onNews(SimpleNewsNode news);

    public void onReset();
}
