/*
 * Holds a set of configuration field-name keys and one untyped HashMap of changed values; as a
 * BasicDBData subclass with a serialVersionUID, it is serialized as a whole.
 */
package ex.v01.mtp.exchange.api.comm.struct;

import java.util.HashMap;

import jedi.v7.comm.datastruct.DB.BasicDBData;

public class SystemConfigChangeMap extends BasicDBData {
    private static final long serialVersionUID = -5346758873092397482L;

    /**
     * Each constant's value equals its own name, so writer and reader can share these as map keys
     * without spelling mismatches.
     */
    public static final String closeTimeInMil                    =   "closeTimeInMil";
    public static final String openTimeInMil                     =   "openTimeInMil";
    public static final String autoClose                         =   "autoClose";
    public static final String batchCurrency                     =   "batchCurrency";

    public static final String isTradeable                       =   "isTradeable";
    public static final String isMarginUsedIncludeComm           =   "isMarginUsedIncludeComm";
    public static final String marginType                        =   "marginType";
    public static final String hedgedMarginScale                 =   "hedgedMarginScale";
    public static final String lotsDigits                        =   "lotsDigits";
    public static final String firstQuoteStopOrderValidGap       =   "firstQuoteStopOrderValidGap";
    public static final String orderActiveType                   =   "orderActiveType";
    public static final String isOpenTradeable                   =   "isOpenTradeable";
    public static final String isCloseTradeable                  =   "isCloseTradeable";
    public static final String isCanOrder                        =   "isCanOrder";
    public static final String isToAdjustToLiquidationMargin     =   "isToAdjustToLiquidationMargin";
    public static final String isFloatMargin2                    =   "isFloatMargin2";
    public static final String margin2Times                      =   "margin2Times";
    public static final String maxTotalAmount                    =   "maxTotalAmount";

    /**
     * Starts empty and stays non-null unless setChangeMap is given null; the map is untyped, so
     * readers must cast each value themselves.
     */
    private HashMap changeMap = new HashMap();


    public HashMap getChangeMap() {
        return changeMap;
    }

    /**
     * Replaces the whole map reference rather than merging, so entries put into the previous map
     * no longer belong to this object.
     */
    public void setChangeMap(HashMap changeMap) {
        this.changeMap = changeMap;
    }
}
