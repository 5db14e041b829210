/*
 * Runnable that applies a frame-mode flag, fixed at construction, to a ChartTopPanel when it runs.
 */
package allone.ex01.client.frame.chart;

class ChartFrameModeTask implements Runnable {
	final boolean frameMode;
	final ChartTopPanel panel;
	ChartFrameModeTask(ChartTopPanel panel,boolean frameMode){
		this.panel=panel;
		this.frameMode=frameMode;
	}
	public void run() {
		panel.setFrameMode(frameMode);
	}
}
