/*
 * Base for panels used as tabs, each giving its title and building its own table model.
 */
package allone.ex01.client.frame.component;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

public abstract class TabbedPaneInfoTablePanel extends JPanel
{

	public abstract String getPanelTitle();

	protected abstract TableModel createTableModel();

}
