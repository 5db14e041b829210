/*
 * Caches, per account and instrument, the extra spread added to quotes. The first addSpread for a
 * pair computes it from the group and account configs; later calls reuse it until an invalidate
 * method drops it. All access locks the outer map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class SpreadCache {
	
	/**
	 * k = account id, v = (k = instrument, v = spread)
	 */
	private static HashMap cache = new HashMap();
	
	/**
	 * Example: for a 5-digit instrument with group spread 2 and account spread 1, the cached value
	 * is 3 * 10^-5, so 1.10000 becomes 1.10003.
	 */
	public static double addSpread(double quote, long account, String instrument) {
		synchronized (cache) {
			Long accountLong = new Long(account);
			HashMap maps;
			if (cache.containsKey(accountLong)) {
				maps = (HashMap)cache.get(accountLong);
			} else {
				maps = new HashMap();
				cache.put(accountLong, maps);
			}
			if (maps.containsKey(instrument)) {
				return quote + ((Double)maps.get(instrument)).doubleValue();
			}
			Double spread = computeSpread(accountLong, instrument);
			maps.put(instrument, spread);
			return quote + spread.doubleValue();
		}
	}
	
	/**
	 * The instrument and account must exist in their registries, as their digits and group name
	 * are read without a null check. A missing group or account config counts as 0.
	 */
	private static Double computeSpread(Long account, String instrument) {
		synchronized (cache) {
			Instrument inst = InstrumentRegistry.getInstance().findInstrument(instrument);
			AccountStore store = AccountRegistry.getInstance().getAccount(account);
			InstrumentsGroupCfg grpcfg = InstrumentRegistry.getInstance().getGroupCfg(
					store.getGroupName(), instrument);
			InstrumentsAccountCfg acccfg = InstrumentRegistry.getInstance()
					.getAccountCfg(account, instrument);
			double spread = 0d;
			if (grpcfg != null) {
				spread += grpcfg.getSpread2Add();
			}
			if (acccfg != null) {
				spread += acccfg.getSpread2Add();
			}
			return new Double(Math.pow(10, -1 * inst.getDigits()) * spread);
		}
	}
	
	/**
	 * A null instrument drops all cached spreads of that account.
	 */
	public static void invalidateSpread(long account, String instrument) {
		synchronized (cache) {
			Long accountLong = new Long(account);
			if (instrument == null) {
				cache.remove(accountLong);
				return;
			}
			HashMap maps = (HashMap)cache.get(accountLong);
			if (maps != null) {
				maps.remove(instrument);
			}
		}
	}
	
	/**
	 * A null instrument empties the whole cache; otherwise that instrument is removed under every
	 * account.
	 */
	public static void invalidateSymbol(String instrument) {
		synchronized (cache) {
			if (instrument == null) {
				cache.clear();
				return;
			}
			Iterator ite = cache.values().iterator();
			while (ite.hasNext()) {
				HashMap maps = (HashMap)ite.next();
				maps.remove(instrument);
			}
		}
	}
	
	public static void invalidateAll() {
		invalidateSymbol(null);
	}

	/**
	 * Rounds half-up. The 1e-8 pushes 1.005 at two digits from 100.49999… to 101, giving 1.01.
	 * Magnitudes below 1/(10*10^digits), here 0.001, return 0.
	 */
	public static double roundToDigits(double value, int digits){
	    if (digits < 0)
	      throw new IllegalArgumentException("The digits must be a positive integer or zero");
	    double pow = Math.pow(10, digits);
	    double magnitude = Math.abs(value);
	    if (magnitude < 1/(10 * pow))
	       return 0d;
	    return ((long) (magnitude * pow + 1e-8 + 0.5)) / pow;
	}
}
