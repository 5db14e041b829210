package allone.wrtc.frame.canvas;

/**
 * Pixel widths for the eleven zoom steps of a chart (scale index 0 to 10): SECONDARY_STEPS is the
 * width of one data unit, PRIMARY_STEPS the width of the bar drawn in it. Index 2, the default,
 * gives units of 8 pixels with 5-pixel bars.
 */
final class ScaleConstants {

	static final int[] SECONDARY_STEPS = { 3, 5, 8, 10, 12, 15, 18, 22, 26, 30, 36 };

	static final int[] PRIMARY_STEPS = { 1, 3, 5, 7, 9, 11, 13, 17, 21, 25, 29 };

	private ScaleConstants() {
	}
}
