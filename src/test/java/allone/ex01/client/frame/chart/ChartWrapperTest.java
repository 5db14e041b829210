/*
 * Checks that a ChartWrapper moves its CanvasAreaContainer into the content pane of the latest
 * internal frame it was given. It also checks that two wrappers around one container count as one
 * entry in a set.
 */
package allone.ex01.client.frame.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import allone.wrtc.frame.canvas.CanvasAreaContainer;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JInternalFrame;

import org.junit.Test;

/**
 * A chart moves between its dock panel and its internal frame.
 */
public class ChartWrapperTest {

	@Test
	public void chartShowsInAFrameSetWhileItWasAttached() {
		CanvasAreaContainer container = new CanvasAreaContainer(false, false);
		ChartWrapper wrapper = new ChartWrapper(1, container);
		wrapper.setInternalFrame(new JInternalFrame());
		// Attaching to a first frame and then to a second checks that the container ends up in the
		// frame set last rather than staying in the first.
		wrapper.attachToInternalFrame();

		JInternalFrame frame = new JInternalFrame();
		wrapper.setInternalFrame(frame);
		wrapper.attachToInternalFrame();

		assertSame(frame.getContentPane(), container.getParent());
	}

	@Test
	public void wrappersOfOneContainerAreOneEntryInASet() {
		CanvasAreaContainer container = new CanvasAreaContainer(false, false);
		Set<ChartWrapper> charts = new HashSet<ChartWrapper>();
		charts.add(new ChartWrapper(container));
		charts.add(new ChartWrapper(container));
		assertEquals(1, charts.size());
	}
}
