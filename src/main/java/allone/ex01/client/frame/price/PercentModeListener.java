/*
 * Action listener that sets the owner's profit/loss style to 2 when the panel's percent button is
 * selected.
 */
package allone.ex01.client.frame.price;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 百分比模式的监听
 *
 */
class PercentModeListener implements ActionListener
{
	final PricePairsTopControlPanel	panel;
	
	PercentModeListener(final PricePairsTopControlPanel thePanel)
	{
		panel = thePanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Events where the button is not selected change nothing.
		if (panel.percentButton.isSelected())
		{
			panel.owner.setProfitLossStyle(2);
		}
	}
}
