/*
 * Gives one label cell 0,0 of a default AGridLayout and expects it to cover the whole 200 by 100
 * panel, with no margin or gap.
 */
package allone.component.report.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class AGridLayoutTest {

	@Test
	public void defaultLayoutGivesItsOneCellTheWholePanel() {
		JPanel panel = new JPanel(new AGridLayout());
		JLabel label = new JLabel("x");
		panel.add(label, "0,0");
		panel.setSize(200, 100);
		panel.doLayout();

		assertEquals(new Rectangle(0, 0, 200, 100), label.getBounds());
	}
}
