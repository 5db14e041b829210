/*
 * Shows one table of settled positions (TSettled4CFD rows) inside a dockable frame. preInit builds
 * the model and table and attaches the cell renderer and column comparator. createContentComponent
 * then wraps the table's scroll pane in a BorderLayout panel, so the table field must already
 * exist when it is called. No top control panel, config file or config handler is supplied; each
 * of these methods returns null.
 */
package allone.ex01.client.frame.closeposition;

import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;
import allone.station.bank.ui.table.JediFilterableSortTable;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

public class ClosePositionContentPanel extends AbstractContentPanel {

	private ClosePositionTable table;
	private ClosePositionTableModel tableModel;

	public ClosePositionContentPanel(DockPanel dp) {
		super(dp);
	}

	@Override
	protected void preInit() {
		initTable();
	}

	private void initTable() {
		tableModel = new ClosePositionTableModel();
		table = new ClosePositionTable(tableModel);

		// The renderer formats each cell by its column tag and the comparator orders rows when
		// sorting; the other hooks are passed null.
		JediFilterableSortTable.initJediFilterableSortTable(table,
				new ClosePositionTableCellRenderer(), null,
				new ColumnComparator(), null, null, null);
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel p = new JPanel(new BorderLayout());
		p.add(table.createContainerScrollPane());

		return p;
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public String getTitle() {
		// The frame panel selects this panel with changeCurentContentPanel using this exact
		// string, so both must stay in step.
		return "ClosedPosition";
	}

	@Override
	public String getShortTitle() {
		return Lang.ContentPanelLabel_ClosedPosition;
	}
	
	@Override
	protected File getConfigFile(boolean isTeamMode) {
		return null;
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File file) {
		return null;
	}
}
