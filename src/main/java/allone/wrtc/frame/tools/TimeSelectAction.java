/*
 * Selects a time cycle for the chart: the cycle code given at construction picks the icon, and a
 * click queues a TimeSelectRunnable built with this action on the Swing event thread.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.SwingUtilities;

class TimeSelectAction extends WrtcAction {
	final ActionFactory actionFactory;

	int cycle;

	public TimeSelectAction(ActionFactory actionFactory, int cycle) {
		super();
		this.actionFactory = actionFactory;
		this.cycle = cycle;
		// Only 309, 310, 302 and 305 have icons; any other code leaves the action without one.
		switch (cycle) {
		case 309:
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_Time_Day));
			break;
		case 310:
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_Time_WEEK));
			break;
		case 302:
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_Time_MIN5));
			break;
		case 305:
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_Time_MIN30));
			break;
		}
	}

	public void actionPerformed(ActionEvent e) {
		// invokeLater returns at once; the runnable runs after the current event has been handled.
		SwingUtilities.invokeLater(new TimeSelectRunnable(this));
	}

	public void changeLanguage(Locale locale) {
	}

	public void updateUIText() {

	}

}
