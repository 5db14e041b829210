/*
 * Static helpers that turn guide names, cycle IDs, currency types and instrument IDs into display
 * text. Each one builds a prefixed key and looks it up in WrtcLangCaptain or CanvasRegistry.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.frame.CanvasRegistry;
import allone.wrtc.frame.canvas.TagPrefixes;

import java.io.Serializable;

public class GlobeParamSet implements
		TagPrefixes,
		Serializable {

	public static String getGuidesNameTag(String guidesName) {
		return WrtcLangCaptain.getLangItem("GuidesName_"
				+ guidesName);
	}

	/**
	 * Cycle ID 5 looks up "WRTC_CycleTag_5". If there is no language entry, defaultTag is returned
	 * instead.
	 */
	public static String getCycleTag(int cycleID, String defaultTag) {
		String tag = WrtcLangCaptain.getLangItem("WRTC_CycleTag_" + cycleID);
		if (tag == null) {
			return defaultTag;
		} else {
			return tag;
		}
	}
	
	/**
	 * Same lookup with no fallback, so callers can receive null.
	 */
	public static String getCycleTag(int cycleID) {
		String tag = WrtcLangCaptain.getLangItem("WRTC_CycleTag_" + cycleID);
			return tag;
	}
	
	public static String getCurrencyTag(String currencyType) {
		return CanvasRegistry
				.translate("CurrencyTag_" + currencyType);
	}
	
	public static String getInstrumentTag(String instrumentID) {
		return CanvasRegistry.translateKey(instrumentID);
	}
}
