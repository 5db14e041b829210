/*
 * Holds two process-wide settings, the quote line type and the cycle transfer strategy, as static
 * fields that start at BID and DEFAULT. loadConfig parses an XML file with VTD. parseWrtcCfg then
 * overwrites either setting from attributes of a Wrtc element, and the strategy is handed to
 * CycleTransferConfigurer whatever the outcome.
 */
package allone.wrtc.frame.canvas.config;

import allone.wrtc.datastore.setting.CycleTransferConfigurer;
import allone.wrtc.datastore.setting.CycleTransferStrategy;
import allone.wrtc.frame.canvas.chart.QuoteLineType;

import java.util.Locale;

import com.ximpleware.VTDGen;
import com.ximpleware.NavException;
import com.ximpleware.VTDNav;

public class WrtcConfig {
	private static QuoteLineType quoteLineType = QuoteLineType.BID;
	private static CycleTransferStrategy cycleTransferStrategy = CycleTransferStrategy.DEFAULT;

	public static QuoteLineType getQuoteLineType() {
		return quoteLineType;
	}

	public static CycleTransferStrategy getCycleTransferStrategy() {
		return cycleTransferStrategy;
	}

	/**
	 * Parses the given XML configuration file; the cycle transfer strategy is applied in any case.
	 */
	public static boolean loadConfig(String localfile) {   
		// The finally block runs on every exit, including a failed parse, so the strategy
		// currently held (newly loaded or the earlier value) is always applied.
		try{
	        VTDGen vg = new VTDGen();
	        boolean parseResult = vg.parseFile(localfile,false);
	        if(!parseResult){
	        	return parseResult;
	        }
		    else{
		    	VTDNav vn = vg.getNav();	 
		        try {
		        	parseWrtcCfg(vn);
		        }
		        catch(Exception ble){
		        	ble.printStackTrace();
		        	return false;
		        }
		    }  
		    return true;
		}
		finally {
			CycleTransferConfigurer.applyStrategy(cycleTransferStrategy);
		}
   }   
	
    protected static void parseWrtcCfg(VTDNav vn) throws NavException {
		if (vn.toElement(VTDNav.FC, "Wrtc")) {
			int i = vn.getAttrVal("quoteLineType");
			if (i >= 0) {
				// Attribute text is trimmed and upper-cased with Locale.ROOT to match enum
				// constant names, so " bid " selects BID. An unknown name makes valueOf throw,
				// which loadConfig turns into false while keeping any value already set here.
				quoteLineType = QuoteLineType.valueOf(vn.toString(i).trim().toUpperCase(Locale.ROOT));
			}
			
			i = vn.getAttrVal("cycleTransferStrategy");
			if (i >= 0) {
				cycleTransferStrategy = CycleTransferStrategy.valueOf(vn.toString(i).trim().toUpperCase(Locale.ROOT));
			}
			vn.toElement(VTDNav.P);
		}
	}
}
