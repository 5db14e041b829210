/*
 * Switches the container's history line type to the string given at construction; "KLINE" gets the
 * candle icon, "POLELINE" the bar icon, and any other string no icon.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;

class ChartSelectAction extends AbstractAction {
	final ActionFactory actionFactory;

	private String param;

	public ChartSelectAction(ActionFactory actionFactory, String lineType) {
		super();
		this.actionFactory = actionFactory;
		this.param = lineType;
		if (lineType.equals("KLINE")) {
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_HisLine_Candle));
		} else if (lineType.equals("POLELINE")) {
			putValue(Action.SMALL_ICON, IconLoader
					.loadImage(WrtcImage.Icon_ActionFactory_HisLine_Bar));
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (param != null) {
			actionFactory.canvasContainer.changeHisDataLineType(param);
		}
	}

	/**
	 * Both language methods are empty, since the action carries an icon but no NAME.
	 */
	public void changeLanguage(Locale locale) {
	}

	public void updateUIText() {
	}
}
