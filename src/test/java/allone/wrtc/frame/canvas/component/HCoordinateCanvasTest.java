package allone.wrtc.frame.canvas.component;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The time axis under the charts can be asked for its count before its scale marks are set.
 */
public class HCoordinateCanvasTest {

	@Test
	public void timeAxisWithoutMarksCountsNone() {
		assertEquals(0, new HCoordinateCanvas(null).getCanvasType());
	}
}
