/*
 * Passes every action event on to the limit/stop price container, which reacts to a change of its
 * selected panel.
 */
package allone.ex01.client.frame.component.new2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContainerChangeListener implements ActionListener {

	final LimitStopPriceSetPanelContainer container;
	ContainerChangeListener(final LimitStopPriceSetPanelContainer container) {
		this.container = container;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		this.container.onSelectedPanelChanged();
	}
}
