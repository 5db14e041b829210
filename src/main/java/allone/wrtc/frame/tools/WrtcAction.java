package allone.wrtc.frame.tools;

import java.util.Locale;

import javax.swing.AbstractAction;

/**
 * Base of the chart actions: an action whose name and icon follow the chart language.
 */
public abstract class WrtcAction extends AbstractAction {
	private static final long serialVersionUID = 1L;

	public WrtcAction() {
		super();
	}

	public abstract void changeLanguage(Locale locale);

	public abstract void updateUIText();
}
