package allone.wrtc.frame.canvas.guides;

import allone.wrtc.frame.canvas.guides.pen.GuidesPen;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How an indicator is shown: the pen that draws it, the ordinate area of its own panel and where
 * it goes (getType 1 on the price chart, 2 in a panel of its own). One instance per indicator is
 * registered under its guides ID.
 */
public abstract class GuidesUI implements Serializable {
	private static final long serialVersionUID = 1L;

	private static ConcurrentHashMap guidesUIMap = new ConcurrentHashMap();

	/**
	 * A second UI with the same ID replaces the first.
	 */
	public static void addGuidesUI(GuidesUI ui) {
		guidesUIMap.put(ui.getGuidesID(), ui);
	}

	public static GuidesUI getGuidesUI(String guidesID) {
		return guidesID == null ? null : (GuidesUI) guidesUIMap.get(guidesID);
	}

	public abstract GuidesPen createGuidesDataLinePen();

	public abstract String getGuidesID();

	public abstract int getType();

	/**
	 * The ordinate area of the indicator's own panel; null for the default one.
	 */
	public GuidesOrdinateArea createGuidesOrdinateArea() {
		return null;
	}
}
