/*
 * Builds a selector with two items on the Swing event thread, selects one, and reads the filter
 * panel's checkbox before and after typing the other item into the filter field.
 */
package allone.component.ui.selection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The filter row of a multi-item selector: the box shows one item and the checkbox whether it is
 * selected.
 */
public class DefaultSelectorFilterPanelTest {

	@Test
	public void checkboxFollowsTheItemTheFilterLeavesShown() throws Exception {
		// An array lets the Runnable pass results out, since it can only capture final locals.
		final boolean[] checked = new boolean[2];
		// Swing components are made and read on the event thread; invokeAndWait returns only after
		// run ends, so the asserts see both values.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				AbstractMultItemSelector selector = new AbstractMultItemSelector() {
					protected JComponent createSelectorStatusPanel() {
						return new JPanel();
					}

					protected JComponent createSelectorCtrlPanel() {
						return new JPanel();
					}

					protected Comparator createComparator() {
						return null;
					}

					protected DataTranslator createDataTranslator() {
						return null;
					}
				};
				selector.initDataSet(new HashSet(Arrays.asList("AUD", "EUR")));
				selector.setSelected("AUD", true);
				DefaultSelectorFilterPanel panel = (DefaultSelectorFilterPanel) selector
						.getSelectorFilterPanel();
				checked[0] = panel.selectStatusBox.isSelected();
				panel.filterField.setText("EUR");
				checked[1] = panel.selectStatusBox.isSelected();
			}
		});
		assertTrue(checked[0]);
		assertFalse(checked[1]);
	}
}
