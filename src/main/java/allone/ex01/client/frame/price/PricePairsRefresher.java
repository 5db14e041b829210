/*
 * Runnable that rebuilds the price-pairs scroll pane. It walks the panel's ordered instrument
 * codes for the current page, adds the PricePairs component mapped to each id, then validates and
 * repaints the pane.
 */
package allone.ex01.client.frame.price;

/**
 * 刷新任务
 * 
 */
class PricePairsRefresher implements Runnable
{
	final PricePairsPanel	panel	;
	
	PricePairsRefresher(final PricePairsPanel thePanel)
	{
		panel = thePanel;
	}
	
	public void run()
	{
		panel.scrollPane.removeAll();

		if (panel.isPaginationEnabled())
		{
			// Page index times rows per page gives the first list index; for example, page 2 with
			// 10 rows starts at index 20. The size check stops the loop on a short last page.
			final int offset = panel.pageRows * panel.currentPage;
			for (int i = 0; i < panel.getCurrentPageRows() && (i + offset) < panel.instrumentCodes.size(); i++)
			{
				final String instId = (String) panel.instrumentCodes.get(i + offset);
				if (instId != null)
				{
					Object pp = panel.pricePairsMap.get(instId);
					// Null ids, and map values that are not PricePairs, are skipped.
					if (pp instanceof PricePairs)
						panel.scrollPane.add((PricePairs) pp);
				}
			}
		}
		else
		{

			// This loop has no size guard, so it depends on getCurrentPageRows not exceeding the
			// size of instrumentCodes.
			for (int i = 0; i < panel.getCurrentPageRows(); i++)
			{
				final String instId = (String) panel.instrumentCodes.get(i);
				if (instId != null)
				{
					Object pp = panel.pricePairsMap.get(instId);
					if (pp instanceof PricePairs)
						panel.scrollPane.add((PricePairs) pp);
				}
			}
		}
		panel.scrollPane.validate();
		panel.scrollPane.repaint();
	}
}
