/*
 * A sortable, filterable Swing table whose rows are either open positions (TTrade4CFD) or pending
 * orders (TOrders4CFD), each read back as the object at column 0. When the table is built with
 * canTrade, it creates a set of shared Actions and installs cursor and click listeners. Clicks on
 * particular columns open edit, close or stop-move dialogs. A right-click menu offers those
 * Actions, with their enabled state refreshed from instrument tradability each time it opens.
 * Columns are rebuilt from the model, skipping any that the model marks as not visible.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.ui.ConfigurableFilterableSortTable;
import allone.ex01.client.dialog.DialogHelper;
import allone.ex01.client.dialog.DialogType;
import allone.ex01.client.dialog.EditMktOrderDialog;
import allone.ex01.client.dialog.EditOrderDialog;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.frame.foreign.ForeignDeliveryPanel;
import allone.ex01.client.frame.trade.deliveryPlat.Trade_ShopDeliveryDialog;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.OrderColumns;
import unnamed.TradeDataCache;

public class TradeTable extends ConfigurableFilterableSortTable implements
		OrderColumns {
	private Action editOpenPosAction;
	private Action closeOpenPosAction;
	private Action instruInfoAction;
	private Action chartAction;
	private Action editOrderAction;
	private Action closeAllAction;
	private Action hedgeAction;
	/**
	 * Fixed at construction; while false, no Actions exist, and createPopupeMenu returns before
	 * touching the null Action fields.
	 */
	private boolean canTrade;
	private boolean selectable;

	/**
	 * Listeners are only added here, so canTrade and selectable cannot be switched on later for an
	 * existing table.
	 */
	public TradeTable(JediActualColumnFilterableTableModel actualModel,
			boolean canTrade, boolean selectable) {
		super(actualModel);
		this.canTrade = canTrade;
		this.selectable = selectable;
		if (canTrade) {
			initAction();
			registerListener();
		}
		if (selectable)
			addSelectMouseListener();
	}

	private void addSelectMouseListener() {
		addMouseListener(new TradeRowSelectListener(this));
	}

	public boolean isSelectable() {
		return selectable;
	}

	private void registerListener() {
		addMouseMotionListener(new TradeCellCursorListener(this));
		addMouseListener(new TradeCellClickListener(this));
	}

	private void initAction() {
		editOpenPosAction = createEditorOpenPosAction();
		closeOpenPosAction = createCloseOpenPosAction();
		instruInfoAction = createLookInstrumentInfo();
		chartAction = createChartAction();
		editOrderAction = createEditorOrderAction();
		closeAllAction = createCloseAllAction();
		hedgeAction = createHedgeAction();
	}

	private Action createHedgeAction() {
		Action hedgeAction = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// currentSelectedRow is inherited. The cast assumes a trade row, which holds
				// because this Action is only added to the menu for TTrade4CFD rows.
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow, 0);
				if (null != trade) {
					TradeHedgePanel panel = new TradeHedgePanel(trade
							.getInstrument());
					JEDIUIUtil.showAtDialog(MainFrame.getInstance(), panel,
							Lang.Hedge, true);
				}
			}
		};
		hedgeAction.putValue(AbstractAction.NAME, Lang.Hedge);
		return hedgeAction;
	}

	private Action createCloseAllAction() {
		Action closeAllAction = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				if (null != trade) {
					// A getBuySell() value of 1 is passed as true and any other value as false.
					// The panel gets the whole instrument and side rather than this single ticket.
					TradesBatchHandlePanel panel = new TradesBatchHandlePanel(
							trade.getInstrument(), trade.getBuySell() == 1);
					JEDIUIUtil.showAtDialog(MainFrame.getInstance(), panel,
							Lang.BatchClosePosition, true);
				}
			}
		};
		closeAllAction.putValue(AbstractAction.NAME,
				Lang.BatchClosePosition);
		return closeAllAction;
	}

	private Action createEditorOrderAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TOrders4CFD order = (TOrders4CFD) getValueAt(currentSelectedRow,
						0);
				if (order != null)
					editOrder(order);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.CommLabel_Action_EditOrder);
		return action;
	}

	/**
	 * Shared by the order menu Action and by order cell clicks. It returns silently when the order
	 * is null or its instrument is not tradable.
	 */
	final void editOrder(TOrders4CFD order) {
		if (null == order)
			return;
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(order.getInstrument());
		if (!CommDataUtil.isTradable(instrument))
			return;
		EditOrderDialog.showTradeDialog(order.getOrderID());
	}

	private Action createChartAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Unlike the edit Actions, this checks the row type, because the chart item is
				// appended to both the trade menu and the order menu.
				Object rowData = getValueAt(currentSelectedRow, 0);
				String instrument = null;
				if (rowData instanceof TTrade4CFD)
					instrument = ((TTrade4CFD) rowData).getInstrument();
				else if (rowData instanceof TOrders4CFD)
					instrument = ((TOrders4CFD) rowData).getInstrument();
				if (instrument != null)
					showChartDialog(instrument);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.CommLabel_Action_Chart);
		return action;
	}

	final void showChartDialog(String instrument) {
		// Nothing happens unless the instrument has a quote and a chart panel has been registered
		// in JEDIContext, so an unquoted instrument never opens an empty chart.
		if (instrument != null
				&& InstrumentRegistry.getInstance().getQuote(instrument) != null
				&& JEDIContext.chartTopPanel != null) {
			JEDIContext.chartTopPanel.addNewChart(instrument);
		}
	}

	private Action createLookInstrumentInfo() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Same dual-type handling as the chart Action, since instrument info is also
				// offered on both kinds of row.
				Object rowData = getValueAt(currentSelectedRow, 0);
				String instrument = null;
				if (rowData instanceof TOrders4CFD)
					instrument = ((TOrders4CFD) rowData).getInstrument();
				else if (rowData instanceof TTrade4CFD)
					instrument = ((TTrade4CFD) rowData).getInstrument();
				if (instrument != null)
					InstrumentInfoDialog.showInstrumentInfoDialog(instrument);
			}
		};
		action.putValue(AbstractAction.NAME,
				Lang.CommLabel_Action_LookInstrumentInfo);
		return action;
	}

	private ActionListener createStopMoveActionListener(
			final JTextField stopMoveField, TTrade4CFD trade) {
		return new MoveStopListener(this, stopMoveField, trade);
	}

	/**
	 * Opens the stop-move dialog for a trade's linked order, found through getCorOrderID(). It
	 * returns without showing anything if that order is unknown, if the order's guaranteed-stop
	 * flag is 1, or if the instrument is not registered.
	 */
	private void editStopMove(TTrade4CFD trade) {
		final TOrders4CFD corOrder = AccountRegistry.getInstance().getOrder(
				Long.valueOf(trade.getCorOrderID()));
		if (corOrder == null)
			return;
		if (corOrder.getIsStopGuaranteed() == 1)
			return;
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(trade.getInstrument());
		if (instrument == null)
			return;

		final JTextField stopMoveField = new JTextField(10);
		final ActionListener okActionListener = createStopMoveActionListener(
				stopMoveField, trade);
		// The document listener and the Enter key are attached before the initial text is set, so
		// that listener also sees the prefilled value.
		initStopMoveField(stopMoveField, trade, okActionListener);
		// start with the larger of the order's gap and the instrument's minimum gap
		int stopMoveGap = corOrder.getStopMoveGap();
		int moveStopMinGap = instrument.getMoveStopMinGap();
		// For example, an order gap of 5 with an instrument minimum of 8 prefills "8", while a gap
		// of 12 prefills "12".
		stopMoveField.setText((moveStopMinGap > stopMoveGap ? moveStopMinGap
				: stopMoveGap) + "");
		JPanel contentPane = new JPanel(new BorderLayout());
		JPanel inputStopMovePanel = new JPanel(new FlowLayout(
				FlowLayout.LEFT, 5, 3));
		inputStopMovePanel.add(stopMoveField);
		inputStopMovePanel.add(
				new JLabel(">=" + instrument.getMoveStopMinGap()), //$NON-NLS-1$
				BorderLayout.EAST);
		// The OK, Cancel and Delete buttons live in this panel, and the OK listener is the same
		// one that Enter in the text field fires.
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 3));
		JButton okBtn = new JButton(Lang.CommLabel_OK); //$NON-NLS-1$
		okBtn.addActionListener(okActionListener);
		JButton cancelBtn = new JButton(Lang.CommLabel_Cancel); //$NON-NLS-1$
		cancelBtn.addActionListener(new CloseWindowListener2(this, cancelBtn));
		JButton deleteBtn = new JButton(Lang.CommLabel_Delete);
		deleteBtn
				.addActionListener(new StopMoveConfirmListener(this, trade,
						stopMoveField));
		buttonPanel.add(okBtn);
		buttonPanel.add(cancelBtn);
		buttonPanel.add(deleteBtn);
		contentPane.add(inputStopMovePanel);
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		contentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 15));
		// The empty options array leaves the option pane with no buttons of its own, so the
		// panel's buttons are the only controls. The call blocks until the dialog closes.
		JOptionPane.showOptionDialog(getParent(), new Object[] { contentPane },
				Lang.TableHeader_StopMove, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, new ImageIcon(), new String[0], null);
	}

	private void initStopMoveField(JTextField stopMoveField, TTrade4CFD trade,
			ActionListener okActionListener) {
		// StopMoveInputListener and MoveStopListener both receive this table, the field and the
		// trade, so they work on the same input.
		stopMoveField.getDocument().addDocumentListener(
				new StopMoveInputListener(this, stopMoveField, trade));
		stopMoveField.addActionListener(okActionListener);

	}

	/**
	 * This checks tradability by instrument name through TradeDataCache, whereas closeOpenPosition
	 * looks up the Instrument and uses CommDataUtil.
	 */
	final void editOpenPosition(TTrade4CFD trade) {
		if (trade == null)
			return;
		if (!TradeDataCache.isTradable(trade.getInstrument()))
			return;
		// Same dialog and ticket as closeOpenPosition. Only the preferred panel differs.
		EditMktOrderDialog.showTradeDialog(trade.getTicket(), EditMktOrderDialog.PreferPanel_EditOpenPos);
	}

	/**
	 * Uses the same dialog and ticket as editOpenPosition, but prefers the close panel. The menu
	 * additionally requires market tradability before enabling this, but cell clicks do not check
	 * it.
	 */
	final void closeOpenPosition(TTrade4CFD trade) {
		if (trade == null)
			return;
		Instrument instrument = InstrumentRegistry.getInstance()
				.findInstrument(trade.getInstrument());
		if (!CommDataUtil.isTradable(instrument))
			return;
		EditMktOrderDialog.showTradeDialog(trade.getTicket(), EditMktOrderDialog.PreferPanel_CloseOpenPos);
	}

	/**
	 * columnID must be non-null. This set of columns must stay the same as in setCursor_Order, so
	 * that the hand cursor appears only where a click does something.
	 */
	final void clickTable(TOrders4CFD order, String columnID) {
		if (//
		columnID.equals("Account") || //
				columnID.equals("Instrument") || //
				columnID.equals("Limit") || //
				columnID.equals("Stop") || //
				columnID.equals("MktPrice") //
		)
			editOrder(order);
	}

	/**
	 * Limit and Stop open the edit panel, StopMove opens the stop-move dialog, and Account,
	 * MktPrice and Instrument open the close panel. Any other column does nothing.
	 */
	final void clickTable(TTrade4CFD trade, String columnID) {
		if (//
		columnID.equals("Limit") || //
				columnID.equals("Stop")//
		)
			editOpenPosition(trade);
		else if (columnID.equals("StopMove")) {
			editStopMove(trade);
		} else if (columnID.equals("Account") || //
				columnID.equals("MktPrice") || //
				columnID.equals("Instrument") //
		) {

			closeOpenPosition(trade);

		}
	}

	/**
	 * This is the union of every column handled by clickTable for trades. Adding a clickable trade
	 * column means adding it here too.
	 */
	final void setCursor_Trade(String columnID) {
		if (//
		columnID.equals("Account") || //
				columnID.equals("Instrument") || //
				columnID.equals("Limit") || //
				columnID.equals("Stop") || //
				columnID.equals("StopMove") || //
				columnID.equals("MktPrice") //
		)
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		else
			setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * This matches clickTable for orders, which has no StopMove branch.
	 */
	final void setCursor_Order(String columnID) {
		if (//
		columnID.equals("Account") || //
				columnID.equals("Instrument") || //
				columnID.equals("Limit") || //
				columnID.equals("Stop") || //
				columnID.equals("MktPrice") //
		)
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		else
			setCursor(Cursor.getDefaultCursor());
	}

	private Action createEditorOpenPosAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The cast relies on this Action being offered only on TTrade4CFD rows. A null row
				// is passed through, and editOpenPosition ignores it.
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				editOpenPosition(trade);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.CommLabel_Action_EditOpenPos);
		return action;
	}

	private Action createCloseOpenPosAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				closeOpenPosition(trade);
			}
		};
		action.putValue(AbstractAction.NAME,
				Lang.CommLabel_Action_CloseOpenPos);
		return action;
	}

	// 持久化 表格 TableId
	@Override
	public String getTableID() {
		return null;
	}

	// 表格 右键 弹出点击 事件 JPopupMenu
	@Override
	protected JPopupMenu createPopupeMenu(Object obj, String columnID, int row,
			int column) {
		// Returning null here also protects against the Action fields, which are never initialised
		// when trading is disabled.
		if (!canTrade)
			return null;
		JPopupMenu menu = new JPopupMenu();
		if (obj instanceof TTrade4CFD) {
			TTrade4CFD trade = (TTrade4CFD) obj;
			Instrument instrument = InstrumentRegistry.getInstance()
					.findInstrument(trade.getInstrument());
			boolean tradable = CommDataUtil.isTradable(instrument);
			boolean mktTradeable = CommDataUtil.isMKTTradeable(instrument);
			// The Actions are shared across popups, so their enabled state must be reset for each
			// row. Closing needs both general and market tradability, while editing needs only the
			// former.
			editOpenPosAction.setEnabled(tradable);
			closeOpenPosAction.setEnabled(tradable && mktTradeable);
			menu.add(editOpenPosAction);
			menu.add(closeOpenPosAction);
			menu.add(closeAllAction);
			TTrade4CFD trade1 = (TTrade4CFD) obj;
			if (DBClientConfig.isUseForeignDelivery()) {
				// This Action is built fresh for each popup so that it captures this specific
				// trade, unlike the shared Actions.
				menu.add(createForeignDelivery(trade1));
			}
			// Hedging is enabled only when the currently showing rows hold both sides of this
			// instrument.
			hedgeAction.setEnabled(isHasHedgeTrades(trade
					.getInstrument()));
			menu.add(hedgeAction);
		} else if (obj instanceof TOrders4CFD) {
			menu.add(editOrderAction);
		} else {
			// Rows that are neither trades nor orders get no menu, and the info and chart items
			// are skipped.
			return null;
		}
		menu.add(instruInfoAction);
		menu.add(chartAction);
		return menu;
	}

	/**
	 * Only getShowingData() is scanned, so rows hidden by a filter do not count. For example, two
	 * rows of the same instrument with getBuySell() values 1 and 2 give true, while two rows both
	 * with 1 give false. Each matching row's instrument must be non-null, because equals is called
	 * on it.
	 */
	private boolean isHasHedgeTrades(String instrument) {
		boolean buyFlag = false;
		boolean saleFlag = false;
		for (Object obj : getActualModel().getShowingData()) {
			if (obj instanceof TTrade4CFD
					&& ((TTrade4CFD) obj).getInstrument().equals(instrument)) {
				if (((TTrade4CFD) obj).getBuySell() == 1)
					buyFlag = true;
				else
					saleFlag = true;
			}
		}
		return (buyFlag & saleFlag);// 都有
	}

	private Action createDeliveryPlatformAction(final TTrade4CFD trade) {
		Action action = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// createDeliveryPlatformAction, createShopPlatformAction and
				// createShopDeliveryAction each capture the trade and open
				// Trade_ShopDeliveryDialog, differing only in the dialog type constant and the
				// label.
				Trade_ShopDeliveryDialog
						.showDialog(
								trade,
								Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_PTTH);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.LANG10032);
		return action;
	}

	private Action createShopPlatformAction(final TTrade4CFD trade) {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Trade_ShopDeliveryDialog
						.showDialog(
								trade,
								Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPTH);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.LANG10033);
		return action;
	}

	private Action createShopDeliveryAction(final TTrade4CFD trade) {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Trade_ShopDeliveryDialog
						.showDialog(
								trade,
								Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPJH);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.LANG10034);
		return action;
	}

	private Action createForeignDelivery(final TTrade4CFD trade) {
		Action action = new AbstractAction() {

			private static final long serialVersionUID = 3884248288985446614L;

			@Override
			public void actionPerformed(ActionEvent e) {
				ForeignDeliveryPanel panel = new ForeignDeliveryPanel(trade);
				panel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				// The table itself is passed as the parent. The dialog kind and title come from
				// DialogType.ForeignDelivery and Lang.LANG10080.
				DialogHelper.showDialog(TradeTable.this, panel,
						DialogType.ForeignDelivery,
						Lang.LANG10080);
			}
		};
		action.putValue(AbstractAction.NAME, Lang.LANG10080);
		return action;
	}

	@Override
	public void createDefaultColumnsFromModel() {

		// With no actualModel set yet, the existing columns are left untouched.
		if (actualModel == null)
			return;

		TableColumnModel tableModel = getColumnModel();
		// Remove any current columns
		while (tableModel.getColumnCount() > 0) {
			// Index 0 is removed each time, because every removal shifts the remaining columns
			// down.
			tableModel.removeColumn(tableModel.getColumn(0));
		}

		// Create new columns from the data model info
		for (int i = 0; i < actualModel.getColumnCount(); i++) {
			String columnID = actualModel.getColumnIDFromColumnIndex(i);
			// Hidden columns are skipped, and their IDs are printed to standard output.
			if (!actualModel.isColumnVisable(columnID)) {
				System.out.println(columnID);
				continue;
			}
			// Each view column keeps its model index i, so skipping columns does not misalign
			// data. For example, with model columns A, B and C and B hidden, the view shows model
			// indices 0 and 2.
			TableColumn newColumn = new TableColumn(i);
			newColumn.setIdentifier(columnID);
			addColumn(newColumn);
		}
	}
}
