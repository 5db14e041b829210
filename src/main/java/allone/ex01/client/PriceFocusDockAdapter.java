/*
 * Docking listener that, when its frame is hidden, also hides PriceFrame and FocusMKTFrame through
 * the main frame before requesting quotes. The other five visibility events only request quotes.
 */
package allone.ex01.client;

import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;

class PriceFocusDockAdapter extends DockableFrameAdapter {
	final MainFrame mainFrame;

	PriceFocusDockAdapter(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	public void dockableFrameHidden(DockableFrameEvent e) {
		// Only hiding is mirrored to the two frames; none of the show events reopen them.
		mainFrame.hideFrame("PriceFrame");
		mainFrame.hideFrame("FocusMKTFrame");
		JEDIUIUtil.requireQuotes();
	}

	public void dockableFrameShown(DockableFrameEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void dockableFrameAutohidden(DockableFrameEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void dockableFrameTabHidden(DockableFrameEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void dockableFrameAutohideShowing(DockableFrameEvent e) {
		JEDIUIUtil.requireQuotes();
	}

	public void dockableFrameTabShown(DockableFrameEvent e) {
		JEDIUIUtil.requireQuotes();
	}
}
