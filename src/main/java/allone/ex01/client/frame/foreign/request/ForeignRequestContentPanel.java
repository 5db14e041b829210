/*
 * Content panel that shows the default account's foreign delivery orders in a sortable, filterable
 * table, with a Query button above it. Clicking the button starts a background thread that calls
 * queryOrders. queryOrders fetches the orders through TradeFacade off the event thread, then hands
 * the rows to the table model, or shows an error dialog, back on the event thread. initTable wires
 * the table, model, renderer and comparator together. The button field is shared with the listener
 * and thread classes that disable and re-enable it.
 */
package allone.ex01.client.frame.foreign.request;

import allone.ex01.client.config.ContentPanelCfgHandler;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.DockPanel;
import allone.ex01.client.panel.AbstractContentPanel;
import allone.ex01.client.panel.TopControlPanel;
import allone.ex01.client.util.CommDataUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;

import unnamed.ListQueryResult;
import unnamed.TradeFacade;

public class ForeignRequestContentPanel extends AbstractContentPanel {
	private ForeignRequest_Table table;
	private ForeignRequest_TableModel tableModel;

	public ForeignRequestContentPanel(DockPanel dockPanel) {
		super(dockPanel);
	}

	@Override
	protected void preInit() {
	}
	
	/**
	 * Must run before the table is used; createContentComponent calls it first, and getTables
	 * returns an array holding null until then.
	 */
	private void initTable() {
		table = new ForeignRequest_Table(getTableModel());
		ForeignRequest_Table.initJediFilterableSortTable(
				table, new ForeignRequest_TableRender(), null, new ForexOrderComparator(), null, null, null);
	}
	
	/**
	 * Created lazily, so initTable and queryOrders share one model instance.
	 */
	private ForeignRequest_TableModel getTableModel() {
		if (null == tableModel) {
			tableModel = new ForeignRequest_TableModel();
		}
		return tableModel;
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File f) {
		return null;
	}

	@Override
	protected TopControlPanel createTopControlPanel() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see allone.ex01.client.panel.AbstractContentPanel#createContentComponent()
	 */
	@Override
	protected JComponent createContentComponent() {
		initTable();
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(createToolbar(), BorderLayout.NORTH);
		panel.add(table.createContainerScrollPane());
		return panel;
	}

	private JPanel createToolbar() {
		JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		toolbar.setOpaque(false);

		toolbar.add(createQueryButton());

		return toolbar;
	}

	/*
	 * (non-Javadoc)
	 * @see allone.ex01.client.panel.AbstractContentPanel#getTables()
	 */
	@Override
	public JTable[] getTables() {
		return new JTable[] { this.table };
	}

	/*
	 * (non-Javadoc)
	 * @see allone.ex01.client.panel.AbstractContentPanel#getConfigFile(boolean)
	 */
	@Override
	protected File getConfigFile(boolean w) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see allone.ex01.client.panel.AbstractContentPanel#getTitle()
	 */
	@Override
	public String getTitle() {
		return "ForeignRequestFrame";
	}

	/*
	 * (non-Javadoc)
	 * @see allone.ex01.client.panel.AbstractContentPanel#getShortTitle()
	 */
	@Override
	public String getShortTitle() {
		return Lang.LANG10076;
	}

	/*********************************
	 * 工具栏控件
	 */

	JButton queryButton;

	/**
	 * Created lazily, so queryOrders can reuse the same button as the error dialog's parent. The
	 * field is package-private because QueryActionListener and QueryDoneTask toggle it.
	 */
	private JButton createQueryButton() {
		if (null == this.queryButton) {
			this.queryButton = new JButton(Lang.CommLabel_Query);
			this.queryButton.addActionListener(new QueryActionListener(this));
		}
		return this.queryButton;
	}
	
	/**
	 * Called from QueryThread, so the blocking fetch runs off the event thread.
	 */
	final void queryOrders() {
		ListQueryResult qr = TradeFacade.getInstance().getOrders(CommDataUtil.getDefaultAccount());
		// The rows and the dialog are changed on the event thread; the query above stays on this
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (qr.isSucceeded()) {
					// The result list is copied into an array of orders; an empty list yields an
					// empty table.
					ForexDeliveryOrder[] orders = (ForexDeliveryOrder[]) qr.getItems().toArray(new ForexDeliveryOrder[0]);
					getTableModel().updateForexDeliveryOrders(orders);
				} else {
					JOptionPane.showMessageDialog(createQueryButton(), Lang.Error_QueryOrderOptionFalied, "", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}
}
