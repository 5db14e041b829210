/*
 * Forwards each LocalizedText call to the registry's current provider, reading it afresh on every
 * call so that setProvider takes effect at once. It falls back when no provider is set or the
 * provider returns null.
 */
package allone.wrtc.frame;

import allone.wrtc.frame.canvas.LocalizedText;

import java.util.Locale;
import java.util.TimeZone;

class LocaleDelegate implements LocalizedText {
	final CanvasRegistry owner;
	
	LocaleDelegate(CanvasRegistry owner) {
		this.owner = owner;
	}
	
	@Override
	public String localize(String key) {
		LocalizedText p = owner.provider;
		String loc = null;
	    if (p != null) {
	    	loc = p.localize(key);
	    }
	    // Missing text yields the key itself.
	    return loc == null ? key : loc;
	}

	@Override
	public String localizeKey(String key) {
		LocalizedText p = owner.provider;
		String loc = null;
	    if (p != null) {
	    	loc = p.localizeKey(key);
	    }
	    return loc == null ? key : loc;
	}
	
	@Override
	public Locale getLocale() {
		LocalizedText p = owner.provider;
		Locale locale = null;
	    if (p != null) {
	    	locale = p.getLocale();
	    }
	    // The JVM default locale is the fallback here, and the default time zone is the fallback
	    // in getTimeZone.
	    return locale == null ? Locale.getDefault() : locale;
	}
	
	@Override
	public TimeZone getTimeZone() {
		LocalizedText p = owner.provider;
		TimeZone tz = null;
	    if (p != null) {
	    	tz = p.getTimeZone();
	    }
	    return tz == null ? TimeZone.getDefault() : tz;
	}
}
