package allone.wrtc.frame.canvas.doc;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;

import org.junit.Test;

/**
 * The region property dialog writes its fields back to the region when the user presses OK.
 */
public class RegionConfigTest {

	@Test
	public void okWithoutChangesKeepsTheRegionFont() {
		RegionDoc doc = new RegionDoc("region1");
		doc.setLineColor(Color.black);
		doc.setBgColor(Color.white);
		doc.setText("note");
		Font font = doc.getFont();

		// doWork without the dialog: fill the fields from the region, then OK writes them back.
		RegionConfigurPanel panel = doc.getConfigPanel();
		panel.setParam(doc);
		panel.setShapeParam(doc);

		assertEquals(font, doc.getFont());
	}
}
