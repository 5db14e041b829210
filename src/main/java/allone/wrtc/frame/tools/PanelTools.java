package allone.wrtc.frame.tools;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Layout helpers for the small option panels of the chart dialogs.
 */
public class PanelTools {
	private static final int PANEL_MARGIN = 4;

	/**
	 * Gives a new panel the margin of the chart dialogs.
	 */
	public static void initPanel(JPanel panel) {
		panel.setBorder(BorderFactory.createEmptyBorder(PANEL_MARGIN, PANEL_MARGIN, PANEL_MARGIN,
				PANEL_MARGIN));
	}

	/**
	 * Sizes a filled panel to what its content needs and lays it out.
	 */
	public static void fitPanel(JPanel panel) {
		panel.setSize(panel.getPreferredSize());
		panel.validate();
	}
}
