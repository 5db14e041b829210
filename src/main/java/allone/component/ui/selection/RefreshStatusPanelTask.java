/*
 * Runnable that clears the status panel and re-adds every component from getAllStatusComponent in
 * order. It then revalidates, so the layout is recomputed, before repainting.
 */
package allone.component.ui.selection;

import java.util.List;

import javax.swing.JComponent;

/**
 * Rebuilds the status panel from its current status components.
 */
class RefreshStatusPanelTask implements Runnable
{

	RefreshStatusPanelTask(AbstractSelectorStatusPanel panel)
	{
		super();
		this.panel = panel;
	}

	public void run()
	{
		panel.removeAll();
		for (JComponent comp : (List<JComponent>) panel.getAllStatusComponent())
		{
			panel.add(comp);
		}
		panel.revalidate();
		panel.repaint();
	}

	final AbstractSelectorStatusPanel panel;
}
