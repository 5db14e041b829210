package allone.wrtc.frame.canvas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The tool bar, the menus and the cross-line keys read the cross-line state back from the chart
 * panel after switching it.
 */
public class ChartPanelToggleTest {

	@Test
	public void crossLineStateFollowsTheSwitch() {
		ChartPanel panel = new ChartPanel(null, false);

		panel.changeDrawCrossState(true);
		assertTrue(panel.isDrawCrossing());
		assertFalse(panel.isSetIndent());

		panel.changeDrawCrossState(false);
		assertFalse(panel.isDrawCrossing());
	}
}
