/*
 * Checks that a KMTextField built with the text 1500 reports 1500 as its numeric value.
 */
package allone.component.ui.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KMTextFieldTest {

	@Test
	public void theInitialTextIsTheFieldValue() {
		assertEquals(1500, new KMTextField(null, "1500", 10, 2).getFieldValue(), 0);
	}
}
