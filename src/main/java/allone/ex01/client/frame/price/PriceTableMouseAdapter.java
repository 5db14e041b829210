/*
 * Handles mouse input on the price table. A click on view column 0, or a release over model
 * columns 2 to 4, opens the trade dialog for market-tradeable instruments or the order command
 * dialog for other tradable ones. A release over model column 1 adds a chart for the row's
 * instrument. The instrument id is read from model column 0, using the view row index.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.JEDIContext;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.JEDIUIUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 表格的鼠标事件监听
 *
 */
class PriceTableMouseAdapter extends MouseAdapter{
	
	final PriceTable table;
	
	PriceTableMouseAdapter(PriceTable table){
		this.table = table;
	}
	
    public void mouseClicked(MouseEvent e) {
		final int colId = table.columnAtPoint(e.getPoint());
		final int rowId = table.rowAtPoint(e.getPoint());
		
		// Here column 0 is the view index; mouseReleased converts to the model index instead.
		if (colId == 0) {
			final Object id = table.getModel().getValueAt(rowId, 0);
			
			final Instrument inst = InstrumentRegistry.getInstance()
				.findInstrument(id + "");
			final boolean isTradable = CommDataUtil.isTradable(inst);
			final boolean isMKTTradeable = CommDataUtil.isMKTTradeable(inst);
			// Instruments that are not tradable open no dialog.
			if (!isTradable)
				return;
			
			if (isMKTTradeable)
				JEDIUIUtil.showTradeDialog(id + "");
			else
				JEDIUIUtil.showOpenCommandDialog(id + "");
		}
    } 
	
    public void mouseReleased(final MouseEvent evt)
    {
    	// Popup-trigger releases are skipped so that they open no trade or chart action.
    	if (evt.isPopupTrigger()) 
			return;
    	
		final int colId = table.columnAtPoint(evt.getPoint());
		final int rowId = table.rowAtPoint(evt.getPoint());
		// Releases outside any cell return before the model is read.
		if (rowId < 0 || colId < 0) 
			return;
		
		final int realColId = table.convertColumnIndexToModel(colId);
		
		final Object id = table.getModel().getValueAt(rowId, 0);
		if (id == null)
			return;
		
	    switch (realColId)
		{
		case 1:
			final String instruId = id.toString();
			// A chart is added only when the chart top panel exists.
			if (instruId != null && JEDIContext.chartTopPanel != null)
			{
				JEDIContext.chartTopPanel.addNewChart(instruId);
			}
			
			break;
		
		case 2:
		case 3:
		case 4:
			// Model columns 2 to 4 use the same tradability rules as a click on column 0.
			final Instrument inst_ = InstrumentRegistry.getInstance().findInstrument(id+"");
			final boolean isTradable_ = CommDataUtil.isTradable(inst_);
			final boolean isMKTTradeable_ = CommDataUtil.isMKTTradeable(inst_);
			if (!isTradable_)
				return;
			if (isMKTTradeable_)
				JEDIUIUtil.showTradeDialog(id+"");
			else
				JEDIUIUtil.showOpenCommandDialog(id+"");
			break;
		}
    } 
}
