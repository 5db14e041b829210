/*
 * Listens for docking-frame visibility events. Each of the six handled kinds (hidden, shown,
 * autohidden, tab hidden, autohide showing and tab shown) does the same single thing: it calls
 * JEDIUIUtil.requireQuotes.
 */
package allone.ex01.client;

import allone.ex01.client.util.JEDIUIUtil;

import com.jidesoft.docking.event.DockableFrameAdapter;
import com.jidesoft.docking.event.DockableFrameEvent;

class QuoteDockAdapter extends DockableFrameAdapter {
	final MainFrame mainFrame;

	QuoteDockAdapter(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 * The event argument is ignored, so every handler behaves the same whichever frame fired it.
	 */
	public void dockableFrameHidden(DockableFrameEvent e) {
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
