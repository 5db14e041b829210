/*
 * Builds a StripePropertyTableModel from the property rows a subclass returns; a null array gives
 * a null model.
 */
package allone.ex01.client.frame.component;

import java.util.Arrays;

import javax.swing.table.TableModel;

public abstract class PropertyTabbedPaneTablePanel extends TabbedPaneInfoTablePanel
{

	protected TableModel createTableModel()
	{
		PropertyTableParam[] pts = getPropertyTableParams();
		if (pts!=null)
		{
			return new StripePropertyTableModel(Arrays.asList(pts));			
		}
		else
			return null;
	}

	protected abstract PropertyTableParam[] getPropertyTableParams();
}
