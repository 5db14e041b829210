/*
 * Pairs an instrument with a screen rectangle: one entry of the saved float-block layout.
 */
package allone.ex01.client.floatBlock;

import java.awt.Rectangle;

public class BlockPriceInfo {
	private String instrument;
	private Rectangle bounds;

	public BlockPriceInfo(String instrument, Rectangle bounds) {
		this.instrument = instrument;
		this.bounds = bounds;
	}
	public String getInstrument() {
		return instrument;
	}
	public Rectangle getBounds() {
		return bounds;
	}
}
