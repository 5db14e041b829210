/*
 * Singleton that lets a dealer fetch quotes and historic data through QuoteService, and send
 * prices and accept decisions through NetManager. syncQuotes pulls all current quotes, stores each
 * one in QuoteCache and then passes it to the trade listener from ListenerRegistry. The two submit
 * methods each build one request and send it. They copy the reply's success flag, error code and
 * message into a new OperationResult.
 */
package unnamed;

import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3002;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3003;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

public class DealerQuoteService
{

    private DealerQuoteService()
    {
    }

    public static DealerQuoteService getInstance()
    {
        return instance;
    }

    /**
     * Any exception from QuoteService is printed and swallowed, so callers get null both when the
     * fetch throws and when the service itself returns null.
     */
    public HistoricData[] getHistoricData(String instrument, int type)
    {
        HistoricData historicDatas[] = null;
        try
        {
            historicDatas = QuoteService.getInstance().getHistoricData(instrument, type);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return historicDatas;
    }

    public OperationResult syncQuotes()
    {
        QuoteData quotes[] = null;
        try
        {
            quotes = QuoteService.getInstance().getQuotes();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        OperationResult result = new OperationResult();
        // A null array means the fetch threw or returned nothing; the result then reports failure
        // with the empty error code and message set by the OperationResult constructor.
        if(quotes == null)
        {
            result.setSucceed(false);
            return result;
        }
        for(int i = 0; i < quotes.length; i++)
        {
            // Each quote is put in the cache before the listener is called, so the cache already
            // holds it when the listener runs.
            QuoteCache.getInstance().putQuote(quotes[i]);
            ListenerRegistry.getTradeListener().onQuote(quotes[i]);
        }

        result.setSucceed(true);
        return result;
    }

    public OperationResult submitAccept(String symble, boolean accept, String hashId)
    {
        IP_DealerServ3003 ip = new IP_DealerServ3003();
        ip.setInstrument(symble);
        ip.setAccept(accept);
        ip.setHashId(hashId);
        // The request is sent and its reply returned in the same call; only the reply's success
        // flag, error code and message are kept.
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        OperationResult result = new OperationResult();
        result.setErrCode(op.getErrCode());
        result.setErrMessage(op.getErrMessage());
        result.setSucceed(op.isSucceed());
        return result;
    }

    public OperationResult submitPrice(String symble, double price)
    {
        IP_DealerServ3002 ip = new IP_DealerServ3002();
        ip.setInstrument(symble);
        ip.setPrice(price);
        OPFather4QT op = NetManager.getInstance().sendRequest(ip);
        OperationResult result = new OperationResult();
        result.setErrCode(op.getErrCode());
        result.setErrMessage(op.getErrMessage());
        result.setSucceed(op.isSucceed());
        return result;
    }

    private static DealerQuoteService instance = new DealerQuoteService();

}
