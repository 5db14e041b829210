/*
 * Handles the query button by disabling the panel's query controls and starting a new
 * ReloadThread, which receives this listener.
 */
package allone.ex01.client.frame.foreign.histroy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForeignHistroyQueryListener implements ActionListener
{
	final ForeignHistroyContentPanel panel;
	ForeignHistroyQueryListener(ForeignHistroyContentPanel reportPanel)
	{
		this.panel = reportPanel;
	}
		
	@Override
	public void actionPerformed(ActionEvent e)
	{
	    panel.setQueryEnabled(false);
		new ReloadThread(this).start();
	}
}
