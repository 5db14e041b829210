/*
 * Shows an order table with a context menu and click shortcuts. Three Action fields take the
 * TOrders4CFD found in model column 0 of the popup row and open the edit-order dialog, the
 * instrument-info dialog or a chart. TablePopupMenuCustomizer, returned by
 * createPopupMenuCustomizer, fills the menu with these actions. TableClickListener and
 * TableMotionListener handle plain clicks and the hand cursor on columns 0, 4, 5 and 6. Both the
 * edit action and the click listener go through editOrder, which checks tradability.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.EditOrderDialog;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.frame.FrameKeys;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class AccActivityTable extends MTP3ClientTable
{
	/**
	 * Field initializers run after super(model) and before the constructor body, so the actions
	 * exist before listeners are added; TablePopupMenuCustomizer reads these package-private
	 * fields directly.
	 */
	Action editOrderAction = createEditorOrderAction();
	Action instruInfoAction = createLookInstrumentInfo();

	Action chartAction = createChartAction();

	public AccActivityTable(MTP3SortableTableModel model) {
		super(model);

		addMouseMotionListener();
		addMouseListener();
	}

	private Action createChartAction() {
		Action action = new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				// A null value from the sortable model makes the action do nothing.
				TOrders4CFD order = (TOrders4CFD) (sortableModel
						.getValueAt(popupMenuRowIndex, 0));
				if (order != null) {
					showChartDialog(order.getInstrument());
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
		return action;
	}

	/**
	 * Opens a chart only when the ID is non-null, the registry holds a quote for it and
	 * JEDIContext has a chart panel; otherwise it returns silently.
	 */
	final void showChartDialog(String instrumentId){
		if (instrumentId != null) {
			if (InstrumentRegistry.getInstance().getQuote(
					instrumentId) != null) {
				if (JEDIContext.chartTopPanel != null) {
					JEDIContext.chartTopPanel.addNewChart(instrumentId);
				}
			}
		}
	}

	private Action createLookInstrumentInfo() {
		Action action = new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				TOrders4CFD order = ((TOrders4CFD) sortableModel.getValueAt(
						popupMenuRowIndex, 0));
				if (order != null) {
					InstrumentInfoDialog.showInstrumentInfoDialog(
							order.getInstrument());
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
		return action;
	}

	private void addMouseListener() {
		this.addMouseListener(new TableClickListener(this));
	}

	/**
	 * Returns without opening a dialog when the order is null or CommDataUtil does not report its
	 * instrument as tradable; otherwise it opens EditOrderDialog by order ID.
	 */
	final void editOrder(TOrders4CFD order){
		if (order == null) {
			return;
		}
		if (!CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(order
				.getInstrument()))) {
			return;
		}
		EditOrderDialog.showTradeDialog(order.getOrderID());
	}

	private void addMouseMotionListener() {
		this.addMouseMotionListener(new TableMotionListener(this));
	}

	protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
		return new TablePopupMenuCustomizer(this);
	}

	/**
	 * 创建编辑订单动作
	 * 
	 * @return
	 */
	private Action createEditorOrderAction() {
		Action action = new AbstractAction(){

			public void actionPerformed(ActionEvent e) {
				TOrders4CFD order = ((TOrders4CFD) sortableModel.getValueAt(
						popupMenuRowIndex, 0));

				if (order != null) {
					editOrder(order);
				}
			}

		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_EditOrder);
		return action;
	}

	/**
	 * Returns the general ORDER_TABLE_ID rather than ACC_ACTIVITY_TABLE_ID, so this table shares
	 * its ID with any other table that returns "order".
	 */
	@Override
	public String getTableID() {
		return FrameKeys.ORDER_TABLE_ID;
	}

}
