/*
 * Order table that adds three popup actions (edit order, instrument info, chart) and two mouse
 * listeners to MTP3ClientTable. Each action reads the order from column 0 of sortableModel at the
 * inherited popupMenuRowIndex, so it acts on the row the popup was opened on.
 * OrderPopupMenuCustomizer decides which actions appear and whether edit is enabled.
 * TableMouseReleaseListener calls editOrder directly when a cell is clicked.
 */
package allone.ex01.client.frame.openorder;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.config.Lang;
import allone.ex01.client.dialog.EditOrderDialog;
import allone.ex01.client.dialog.InstrumentInfoDialog;
import allone.ex01.client.frame.component.MTP3ClientTable;
import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class TOrderTable extends MTP3ClientTable {
    
    /**
     * Package-private so OrderPopupMenuCustomizer can enable it and add it to the popup.
     */
    Action editOrderAction;

    Action instruInfoAction;

    Action chartAction;
    
    public TOrderTable(MTP3SortableTableModel sortableModel) {
        super(sortableModel);
        editOrderAction = createEditorOrderAction();
        instruInfoAction = createLookInstrumentInfo();
        chartAction = createChartAction();
        addMouseMotionListener();
        addMouseListener();
    }
    
    private Action createChartAction() {
        Action result = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                // Column 0 of the sortable model holds the order object itself rather than a
                // display value.
                TOrders4CFD order = (TOrders4CFD) TOrderTable.this.sortableModel
                        .getValueAt(
                                TOrderTable.this.popupMenuRowIndex, 0);
                if (order != null) {
                    showChartDialog(order.getInstrument());
                }
            }
        };
        result.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
        return result;
    }
    
    /**
     * Does nothing when the id is null, when the registry has no quote for the instrument, or when
     * no chart top panel exists. Otherwise it opens a new chart for the instrument.
     */
    final void showChartDialog(String instrumentID) {
        if (instrumentID == null)
            return;
        if (InstrumentRegistry.getInstance().getQuote(instrumentID) == null)
            return;
        if (JEDIContext.chartTopPanel != null)
            JEDIContext.chartTopPanel.addNewChart(instrumentID);
    }


    private Action createLookInstrumentInfo() {
        Action result = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                TOrders4CFD order = (TOrders4CFD) TOrderTable.this.sortableModel
                        .getValueAt(
                                TOrderTable.this.popupMenuRowIndex, 0);
                if (order != null) {
                    InstrumentInfoDialog.showInstrumentInfoDialog(order
                            .getInstrument());
                }
            }
        };
        result.putValue(Action.NAME,
                Lang.CommLabel_Action_LookInstrumentInfo);
        return result;
    }


    private void addMouseListener() {
        this.addMouseListener(new TableMouseReleaseListener(this));
    }

    
    /**
     * Repeats the tradability test from the popup customizer, because clicks handled by
     * TableMouseReleaseListener reach this method without the popup's disabled edit action.
     */
    final void editOrder(TOrders4CFD order) {
        if (order == null)
            return;
        if (!CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(order.getInstrument())))
            return;
        EditOrderDialog.showTradeDialog(order.getOrderID());
    }


    private void addMouseMotionListener() {
        this.addMouseMotionListener(new TableMouseMotionListener(this));
    }
    
    @Override
    protected PopupMenuCustomizer2 createPopupMenuCustomizer() {
        // Supplies the order-specific popup builder in place of the default one.
        return new OrderPopupMenuCustomizer(this);
    }

    
    private Action createEditorOrderAction() {
        Action result = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                TOrders4CFD order = (TOrders4CFD) TOrderTable.this.sortableModel.getValueAt(
                        TOrderTable.this.popupMenuRowIndex, 0);
                if (order != null)
                    TOrderTable.this.editOrder(order);
            }
        };
        result.putValue(Action.NAME, Lang.CommLabel_Action_EditOrder);
        return result;
    }

    

    @Override
    public String getTableID() {
        // Fixed identifier "order", matching the panel title.
        return "order";
    }

}
