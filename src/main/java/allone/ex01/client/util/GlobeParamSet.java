/*
 * Looks up display names for instrument symbols and instrument type names in the language pack,
 * returning the key itself when the pack has no entry.
 */
package allone.ex01.client.util;

import unnamed.LoginActionSource;
import unnamed.TradeDataCache;

public class GlobeParamSet implements LoginActionSource {

    public static String getInstrumentTag(String symbol) {
        String tag = TradeDataCache.getLangPack().getInstrumentName(symbol);
        return (tag != null) ? tag : symbol;
    }

    public static String getInstrumentTypeLabel(String typeName) {
        String label = TradeDataCache.getLangPack().getTreeNodeName(typeName);
        return (label != null) ? label : typeName;
    }

}
