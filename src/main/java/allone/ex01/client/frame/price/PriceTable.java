/*
 * A sortable price table whose popup menu offers per-row actions: trade, order command, chart,
 * instrument info, price warning, adding or removing the instrument from the focus market frame,
 * and choosing instruments. Each action is built once in the constructor, and all but instrument
 * choosing read the instrument code from model column 0 at popupMenuRowIndex when fired, so that
 * index must be set before the action runs. Column 1 is held at a fixed 18 pixels, and mouse and
 * mouse-motion listeners are attached to the table.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.MainFrame;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.frame.pricewarning.PriceWarningDialog;
import allone.ex01.client.frame.trace.FocusMKTFramePanel;
import allone.ex01.client.panel.FramePanel;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

public class PriceTable extends MTP3ClientTable implements ChartModeConstants,
		PriceSortKeys {

	Action tradeAction;

	Action orderCommandAction;

	private Action appendFocusMktAction;

	Action removeFocusMktAction;

	Action chartAction;

	private Action instruInfoAction;

	Action priceWarningAction;

	Action instruChooseAction;

	/**
	 * Both defaults are overwritten by the constructor arguments.
	 */
	int priceType = 1;

	int tableType = 0;

	public PriceTable(MTP3SortableTableModel model, int priceType, int tableType) {
		super(model);
		this.priceType = priceType;
		this.tableType = tableType;
		// Column widths are fixed before the actions and listeners are created.
		resetAllTableColumn();
		tradeAction = createTradeAction();
		orderCommandAction = createOrderCommandAction();
		appendFocusMktAction = createAppendFocusMktAction();
		removeFocusMktAction = createRemoveFocusMktAction();
		chartAction = createChartAction();
		instruInfoAction = createLookInstrumentInfo();
		priceWarningAction = createPriceWarningAction();
		instruChooseAction = createInstruChooseAction();
		addMouseMotionListener();
		addMouseListener();
	}

	@Override
	public void resetAllTableColumn() {
		// Model column 1 is mapped to its view position so the width lock still applies after the
		// user reorders columns.
		TableColumn tc = getColumnModel().getColumn(convertColumnIndexToView(1));
		// Min, max and preferred are all 18 and resizing is off, so the column can neither grow
		// nor shrink.
		tc.setResizable(false);
		tc.setMaxWidth(18);
		tc.setMinWidth(18);
		tc.setPreferredWidth(18);
		sizeColumnsToFit(0);
		// The superclass reset runs last, after this column is fixed.
		super.resetAllTableColumn();
	}

	private void addMouseListener() {
		addMouseListener(new PriceTableMouseAdapter(this));
	}

	private Action createChartAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String instrument = (String) sortableModel
						.getValueAt(popupMenuRowIndex, 0);
				// No chart opens when chartTopPanel is null.
				if (JEDIContext.chartTopPanel != null) {
					JEDIContext.chartTopPanel.addNewChart(instrument);
				}
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
		return a;
	}

	private void addMouseMotionListener() {
		addMouseMotionListener(new PriceTableCursorListener(this));
	}

	private Action createLookInstrumentInfo() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				InstrumentInfoDialog.showInstrumentInfoDialog((String) sortableModel
						.getValueAt(popupMenuRowIndex, 0));
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
		return a;
	}

	private Action createTradeAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JEDIUIUtil.showTradeDialog((String) sortableModel.getValueAt(
						popupMenuRowIndex, 0));
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_Trade);
		return a;
	}

	private Action createRemoveFocusMktAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String instrumentCode = (String) sortableModel.getValueAt(
						popupMenuRowIndex, 0);
				// A null code in column 0 does nothing.
				if (instrumentCode != null) {
					// Looks up the dock frame named FocusMKTFrame; the removal goes through only
					// if its panel is a FocusMKTFramePanel.
					FramePanel fp = MainFrame.getInstance()
							.getJEDIDockFrame(
									"FocusMKTFrame")
							.getFramePanel();
					if (fp instanceof FocusMKTFramePanel) {
						((FocusMKTFramePanel) fp)
								.removeInstrumentToFocusMkt(instrumentCode);
					}
				}
			}
		};
		a
				.putValue(Action.NAME,
						Lang.CommLabel_Action_RemoveFocusMktAction);
		return a;
	}

	private Action createAppendFocusMktAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String instrumentCode = (String) sortableModel.getValueAt(
						popupMenuRowIndex, 0);
				// Same lookup and null check as the remove action, but the instrument is appended
				// instead.
				if (instrumentCode != null) {
					FramePanel fp = MainFrame.getInstance()
							.getJEDIDockFrame(
									"FocusMKTFrame")
							.getFramePanel();
					if (fp instanceof FocusMKTFramePanel) {
						((FocusMKTFramePanel) fp)
								.appendInstrumentToFocusMkt(instrumentCode);
					}
				}
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_AppendFocusMktAction);
		return a;
	}

	private Action createOrderCommandAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JEDIUIUtil.showOpenCommandDialog((String) sortableModel
						.getValueAt(popupMenuRowIndex, 0));
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_OpenOrderCommand);
		return a;
	}

	private Action createPriceWarningAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				PriceWarningDialog.showDialog((String) sortableModel
						.getValueAt(popupMenuRowIndex, 0), true);
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_PriceWarning);
		return a;
	}

	private Action createInstruChooseAction() {
		Action a = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The task is queued rather than run now.
				SwingUtilities.invokeLater(new OpenInforSettingTask());
			}
		};
		a.putValue(Action.NAME, Lang.CommLabel_Action_InstruChoose);
		return a;
	}

	@Override
	protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
		// The popup menu is built around this table, so it can reach the actions held in these
		// fields.
		return new PriceTablePopupMenu(this);
	}

	@Override
	public String getTableID() {
		return "price";
	}
}
