/*
 * Action listener that sets the owner's profit/loss style to 1 when the panel's absolute button is
 * selected.
 */
package allone.ex01.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 绝对行情的监听
 *
 */
class AbsoluteModeListener implements ActionListener
{
	final PricePairsTopControlPanel	panel;

	AbsoluteModeListener(final PricePairsTopControlPanel thePanel)
	{
		panel = thePanel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Events where the button is not selected change nothing.
		if (panel.absButton.isSelected()){
			panel.owner.setProfitLossStyle(1);
		}
	}
}
