/*
 * Builds a dockable content panel holding a single sortable open position summary table, rendered
 * by OpenPosSummary_TableRender and ordered by OpenPosSummaryComparator. The table and its model
 * are created lazily on first use. The panel has no config file, config handler or top control
 * bar, so those factory methods return null.
 */
package allone.ex01.client.frame.openpossummary;

import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

public class OpenPosSummaryPanel extends AbstractContentPanel {
	
	private static final long serialVersionUID = 8199735496380931055L;
	
	private OpenPosSummary_Table table = null;
	private OpenPosSummary_TableModel tableModel = null;
	
	public OpenPosSummaryPanel(DockPanel dockPanel) {
		super(dockPanel);
	}
	
	@Override
	protected void preInit() {
	}

	/**
	 * Creates the model before the table and runs initJediFilterableSortTable only once, so every
	 * later call returns the same configured table.
	 */
	private OpenPosSummary_Table getTable() {
		if (table == null) {
			table = new OpenPosSummary_Table(getTableModel());
			OpenPosSummary_Table.initJediFilterableSortTable(table, new OpenPosSummary_TableRender(), null
					, new OpenPosSummaryComparator(), null, null, null);
		}
		return table;
	}
	
	private OpenPosSummary_TableModel getTableModel() {
		if (tableModel == null) {
			tableModel = new OpenPosSummary_TableModel();
		}
		return tableModel;
	}
			
	@Override
	protected ContentPanelCfgHandler createCfgHandler(File file) {
		return null;
	}
	
	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}
	
	@Override
	protected JComponent createContentComponent() {
		JPanel p = new JPanel(new BorderLayout());
		p.add(getTable().createContainerScrollPane());
		return p;
	}
	
	@Override
	public JTable[] getTables() {
		// Returns the same lazily built table that createContentComponent places in the panel.
		return new JTable[] { getTable() };
	}
	
	@Override
	protected File getConfigFile(boolean createIfNonExistent) {
		return null;
	}
	
	@Override
	public String getTitle() {
		return "OpenPosSummaryFrame";
	}

	@Override
	public String getShortTitle() {
		return Lang.FrameTitle_OpenPosSummary;
	}

}
