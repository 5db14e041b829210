/*
 * Shows the configuration panel when the display toggle is selected and hides it otherwise; it
 * runs later on the event thread.
 */
package allone.ex01.client.frame.pricewarning;

class CfgPanelVisibilityTask implements Runnable {
	final DisplayToggleActionListener listener;

	CfgPanelVisibilityTask(DisplayToggleActionListener displayToggleActionListener) {
		listener = displayToggleActionListener;
	}

	public void run() {
		listener.panel.cfgPanel
				.setVisible(listener.panel.displayButton.isSelected());
	}
}
