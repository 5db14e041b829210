/*
 * Action listener that keeps a tool bar reference but takes no action when fired.
 */
package allone.ex01.client.frame.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmptyActionListener implements ActionListener {
	final ChartToolBar toolBar;
	
	EmptyActionListener(ChartToolBar toolBar) {
		super();
		this.toolBar = toolBar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
