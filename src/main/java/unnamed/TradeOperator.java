package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;

/**
 * Base class for trade operators. Implementations are loaded by trade ID
 * from this class's package.
 */
public abstract class TradeOperator
{
    private String tradeId;

    /**
     * Returns the package name of operator
     */
    public static String getPackageName()
    {
        return TradeOperator.class.getPackage().getName();
    }

    /**
     * Sets trade id
     * 
     * @param tradeId
     */
    public void setTradeId(String tradeId)
    {
        this.tradeId = tradeId;
    }

    /**
     * Returns the trade ID
     */
    public String getTradeId()
    {
        return tradeId;
    }

    /**
     * Executes the trade for the input packet
     * 
     * @param ip -
     *            Input packet
     */
    public abstract CQTSOPFather execute(CQTSIPFather ip);
}
