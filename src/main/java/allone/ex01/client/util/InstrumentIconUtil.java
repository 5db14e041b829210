/*
 * Picks the header icon that shows an instrument's trade state, and reports whether trading it is
 * forbidden. Both methods first ask TradeDataCache whether the instrument is tradable, then look
 * it up in InstrumentRegistry and apply CommDataUtil's two tests. The four icons are loaded into
 * static fields on the first icon request and reused after that.
 */
package allone.ex01.client.util;

import allone.ex01.client.config.ClientImage;
import allone.ex01.client.frame.util.IconImageFactory;

import javax.swing.ImageIcon;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeDataCache;

public class InstrumentIconUtil {
	private static ImageIcon tradableIcon;

	private static ImageIcon untradableIcon;

	private static ImageIcon forbidTradeIcon;

	private static ImageIcon marketClosedIcon;

	private static boolean iconsLoaded = false;

	public static ImageIcon getInstrumentIcon(String instId) {
		if (!iconsLoaded) {
			loadIcons();
			iconsLoaded = true;
		}

		// The checks run in order: failing CommDataUtil.isTradable gives the forbid icon before
		// the MKT test is looked at, and an id that TradeDataCache rejects always gets the
		// market-closed icon.
		if (TradeDataCache.isTradable(instId)) {
			Instrument instr = InstrumentRegistry.getInstance().findInstrument(instId);
			
			boolean isTradable = CommDataUtil.isTradable(instr);

			boolean isTradableMKT = CommDataUtil.isMKTTradeable(instr);

			if (!isTradable) {
				return forbidTradeIcon;
			}

			if (!isTradableMKT) {
				return untradableIcon;
			}
			return tradableIcon;
		}
		return marketClosedIcon;
	}
	
	/**
	 * Returns true only when TradeDataCache accepts the instrument and CommDataUtil.isTradable
	 * rejects it; every other case returns false, including a closed market and failing only the
	 * MKT test.
	 */
	public static boolean isTradeForbidden(String instId) {
		if (TradeDataCache.isTradable(instId)) {
			Instrument instr = InstrumentRegistry.getInstance().findInstrument(instId);
			
			boolean isTradable = CommDataUtil.isTradable(instr);

			boolean isTradableMKT = CommDataUtil.isMKTTradeable(instr);
			
			if (!isTradable) {
				return true;
			}

			if (!isTradableMKT) {
				return false;
			}
		}
		return false;
	}

	private static void loadIcons() {
		forbidTradeIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_ForbidTrade);
		tradableIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_Tradable);
		untradableIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_Untradable);
		marketClosedIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_MktClosed);
	}
}
