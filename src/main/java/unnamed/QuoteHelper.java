/*
 * Static helpers: a global flag that account handlers check before re-scanning accounts, a
 * pass-through of quotes to InstrumentRegistry, and thin wrappers over Codec.
 */
package unnamed;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class QuoteHelper {

	/**
	 * Off until setEnabled(true) is called.
	 */
	private static boolean enabled = false;
	
	public static void setEnabled(boolean b) {
		enabled = b;
	}
	
	public static void updateQuote(QuoteData q) {
		InstrumentRegistry.getInstance().updateQuote(q);
	}
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static String encodeLong(long value) {
		return Codec.encode(value);
	}
	
	public static String encodeString(String value) {
		return Codec.encode(value);
	}
	
	public static byte[] toBytes(String str) {
		return Codec.toBytes(str);
	}
	
	public static byte[] toBytesFromLong(long value) {
		return Codec.toBytes(value);
	}
	
}
