/*
 * Keeps one process-wide map from symbol to InstrumentFilter, creating each filter on first use,
 * plus a filter configuration that falls back to a default when none has been set. Single quotes
 * go to the filter's filter method, whose result is returned; batches go to addInstruments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DistanceRegistry {

    private static final DistanceRegistry instance = new DistanceRegistry();

    private FilterConfig defaultProvider;
    private FilterConfig provider;
    private HashMap estimators;

    public static DistanceRegistry getInstance() {
        return instance;
    }

    public DistanceRegistry() {
        defaultProvider = new FilterConfig();
        provider = null;
        estimators = new HashMap();
    }

    public FilterResult addSample(String symbol, double bid, double ask) {
        return getOrCreate(symbol).filter(bid, ask);
    }

    public void addSamples(String symbol, ArrayList samples) {
        getOrCreate(symbol).addInstruments(samples);
    }

    private InstrumentFilter getOrCreate(String symbol) {
        if (estimators.containsKey(symbol)) {
            return (InstrumentFilter) estimators.get(symbol);
        }
        InstrumentFilter tracker = new InstrumentFilter(symbol);
        estimators.put(symbol, tracker);
        return tracker;
    }

    public FilterConfig getProvider() {
        // Passing null to setProvider brings back the default configuration.
        return provider == null ? defaultProvider : provider;
    }

    public void setProvider(FilterConfig provider) {
        this.provider = provider;
    }

}
