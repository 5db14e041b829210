package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class DistanceRegistry {

    private static final DistanceRegistry instance = new DistanceRegistry();

    private DefaultDistanceProvider defaultProvider;
    private DistanceProvider provider;
    private HashMap estimators;

    public static DistanceRegistry getInstance() {
        return instance;
    }

    public DistanceRegistry() {
        defaultProvider = new DefaultDistanceProvider();
        provider = null;
        estimators = new HashMap();
    }

    public DistanceResult addSample(String symbol, double bid, double ask) {
        return getOrCreate(symbol).addSample(bid, ask);
    }

    public void addSamples(String symbol, ArrayList samples) {
        getOrCreate(symbol).addSamples(samples);
    }

    private DistanceTracker getOrCreate(String symbol) {
        if (estimators.containsKey(symbol)) {
            return (DistanceTracker) estimators.get(symbol);
        }
        DistanceTracker tracker = new DistanceTracker(symbol);
        estimators.put(symbol, tracker);
        return tracker;
    }

    public DistanceProvider getProvider() {
        return provider == null ? defaultProvider : provider;
    }

    public void setProvider(DistanceProvider provider) {
        this.provider = provider;
    }

}
