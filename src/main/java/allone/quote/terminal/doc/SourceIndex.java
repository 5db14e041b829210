/*
 * One composite index, worked out from other instruments' quotes with a JEval expression. paramMap
 * maps each expression variable to an instrument. instSet holds the distinct instruments, and
 * quoteMap the latest quote for each of them. onRecQuote records a component quote; once every
 * component has a quote, it prices the index in one of two ways, depending on spreadType, and
 * passes the result to the QuoteGateway2 source frame as MarketData named indexName. setParamMap
 * must be called first, because while instSet is empty every quote is ignored.
 */
package allone.quote.terminal.doc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import jedi.v7.quote.common.MarketData;
import jedi.v7.quote.common.QuoteData;

import lombok.SneakyThrows;

import net.sourceforge.jeval.Evaluator;

import unnamed.QuoteGateway2;

public class SourceIndex
    implements Serializable {
    private static final long serialVersionUID = 1820657310908724588L;
    /**
     * Any other spreadType value makes onRecQuote compute nothing.
     */
    public static final int SPREADTYPE_NORMAL = 1;
    public static final int SPREADTYPE_GIVE = 2;
    private String sourceName;
    private String indexName;
    private String function;
    private HashMap paramMap; //key:parameter value:instrument
    /**
     * Two variables can name the same instrument, so this set can be smaller than paramMap; quote
     * completeness is measured against its size.
     */
    private HashSet instSet = new HashSet();
    private HashMap quoteMap = new HashMap();
    /**
     * Last published values, already rounded, used to tell whether a new result differs.
     */
    private double bid;
    private double ask;
    private int digits;
    private int spreadType; //spread计算方式，1:原方式，2:give方式
    private int spread; //点差
    /**
     * Starts at 0, so the first complete calculation is always published.
     */
    private long lastQuoteTime;

    public SourceIndex() {

    }

    public int getSpreadType() {
        return spreadType;
    }

    public void setSpreadType(int spreadType) {
        this.spreadType = spreadType;
    }

    public int getSpread() {
        return spread;
    }

    public void setSpread(int spread) {
        this.spread = spread;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /**
     * Adds to instSet without clearing it, so a second call keeps the instruments of the first map
     * as well.
     */
    public void setParamMap(HashMap paramMap) {
        this.paramMap = paramMap;

        Iterator iter = paramMap.values().iterator();
        while (iter.hasNext()) {
            String s = (String) iter.next();
            instSet.add(s);
        }

    }

    /**
     * 判断是否包含参数
     * @param inst String
     * @return boolean
     */
    public boolean containsInstParam(String inst) {
        return instSet.contains(inst);

    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    /**
     * 初始化，用于设置某报价为此合成指数的参数
     * @param quoteData QuoteData
     */
    public void setQuote(QuoteData quoteData) {
        // Only records a component quote, without computing or publishing; used to seed the index
        // before live quotes arrive.
        if (this.instSet.contains(quoteData.getInstrument())) {
            quoteMap.put(quoteData.getInstrument(), quoteData);
        }

    }

    /**
     * 收到合成指数参数的行情后计算生成合成指数行情
     * @param quoteData QuoteData
     */
    public synchronized void onRecQuote(QuoteData quoteData) {
        if (this.instSet.contains(quoteData.getInstrument())) {
            quoteMap.put(quoteData.getInstrument(), quoteData);
        }
        else {
            return;
        }

        // Waits until every distinct component has a quote. Example: three components with only
        // two quoted so far means no output.
        if (quoteMap.size() != instSet.size()) {
            return;
        }

        switch (spreadType) {
            case SPREADTYPE_NORMAL:
                this.onNormalType(quoteData);
                break;
            case SPREADTYPE_GIVE:
                this.onGiveType(quoteData);
                break;
            default:
                break;
        }

    }

    /**
     * 传统(原)方式计算
     * @param quoteData QuoteData
     */
    @SneakyThrows
    private void onNormalType(QuoteData quoteData) {
        // Evaluates the expression twice, once with every variable set to its component's bid and
        // once with its ask. The results are rounded to digits decimals. Locale.ROOT and no
        // grouping make format produce text that Double.parseDouble can read back. Example: with
        // digits 2, a result of 1.2345 becomes 1.23.
        SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(digits);
        df.setGroupingUsed(false);
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));

        Evaluator bidEvaluator = new Evaluator();
        Evaluator askEvaluator = new Evaluator();

        String instParam;
        QuoteData componentQuote;

        Iterator iter = paramMap.keySet().iterator();
        while (iter.hasNext()) {
            String parameter = (String) iter.next();
            instParam = (String) paramMap.get(parameter);

            componentQuote = (QuoteData) quoteMap.get(instParam);

            bidEvaluator.putVariable(parameter, String.valueOf(componentQuote.getBid()));
            askEvaluator.putVariable(parameter, String.valueOf(componentQuote.getAsk()));

        }

        String funcBid = bidEvaluator.evaluate(function);
        String funcAsk = askEvaluator.evaluate(function);

        double bid = Double.parseDouble(funcBid);
        double ask = Double.parseDouble(funcAsk);

        double dBid = Double.parseDouble(df.format(bid));
        double dAsk = Double.parseDouble(df.format(ask));

        // Publishes when either price changed, or when more than 1000 ms have passed since the
        // last publish, so an unchanged price is re-sent at most about once a second and only when
        // a component quote arrives.
        if ( (System.currentTimeMillis() - lastQuoteTime > 1000)
            || this.bid != dBid || this.ask != dAsk) {
            this.bid = dBid;
            this.ask = dAsk;

            MarketData indexQuote = new MarketData();
            indexQuote.setInstrument(indexName);
            // The triggering quote's time is kept as date and time of day.
            indexQuote.setQuoteTime(format0.format(new Date(quoteData.
                getQuoteTime())));
            indexQuote.setAsk(this.ask);
            indexQuote.setBid(this.bid);

            QuoteGateway2.getSourceFrame().onMarketData(indexQuote);

            this.lastQuoteTime = System.currentTimeMillis();
        }
    }

    /**
     * give方式计算
     * @param quoteData QuoteData
     */
    @SneakyThrows
    private void onGiveType(QuoteData quoteData) {
        // Evaluates the expression once, on each component's mid price, then puts half of the
        // configured spread, in units of 10^-digits, on each side. Example: digits 2, spread 4 and
        // mid 100.0 give a half spread of 0.02, so bid 99.98 and ask 100.02.
        SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(digits);
        df.setGroupingUsed(false);
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));

        Evaluator givenEvaluator = new Evaluator();

        String instParam;
        QuoteData componentQuote;

        Iterator iter = paramMap.keySet().iterator();
        while (iter.hasNext()) {
            String parameter = (String) iter.next();
            instParam = (String) paramMap.get(parameter);

            componentQuote = (QuoteData) quoteMap.get(instParam);
            double mid = (componentQuote.getBid() + componentQuote.getAsk()) / 2;

            givenEvaluator.putVariable(parameter, String.valueOf(mid));

        }

        double mid = Double.parseDouble(givenEvaluator.evaluate(function));

        // This local spread hides the field; the field holds the spread in points, this one the
        // half spread as a price.
        double spread = Math.pow(10, -digits) * this.spread / 2;
        double bid = mid - spread;
        double ask = mid + spread;

        double dBid = Double.parseDouble(df.format(bid));
        double dAsk = Double.parseDouble(df.format(ask));

        // Same publish rule as the normal type: a changed price, or more than 1000 ms since the
        // last publish.
        if ( (System.currentTimeMillis() - lastQuoteTime > 1000)
            || this.bid != dBid || this.ask != dAsk) {
            this.bid = dBid;
            this.ask = dAsk;

            MarketData indexQuote = new MarketData();
            indexQuote.setInstrument(indexName);
            indexQuote.setQuoteTime(format0.format(new Date(quoteData.
                getQuoteTime())));
            indexQuote.setAsk(this.ask);
            indexQuote.setBid(this.bid);

            QuoteGateway2.getSourceFrame().onMarketData(indexQuote);

            this.lastQuoteTime = System.currentTimeMillis();
        }
    }

}
