/*
 * Turns each OpenPosSummaryItem into the cell text, alignment and background of the summary table.
 * The base class calls the Object overloads, which cast the row and forward it to the typed
 * versions. getCellText switches on the column ID from the model's list and formats prices per
 * instrument, money in the system currency, and lots with a sign for the side. Every cell gets the
 * same background and the default foreground; only instrument and netBuySell are centred.
 */
package allone.ex01.client.frame.openpossummary;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender;

import java.awt.Color;

import javax.swing.JLabel;

public class OpenPosSummary_TableRender extends
		JediDefaultAbstractTableCellRender {

	private static final long serialVersionUID = 1578949694540080498L;

	protected String getCellText(JediFilterableSortTable jtable,
			OpenPosSummaryItem rowData, int row, int column,
			String columnIdentifier) {
			// Resets the foreground on every call, so a colour set while painting an earlier cell
			// cannot carry over to this one.
			this.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		if(columnIdentifier.equals("instrument")){
			return GlobeParamSet.getInstrumentTag(rowData.getInstrument());

		}else if(columnIdentifier.equals("netBuySell")){
			// A net lot size below 0.0001, including any negative value, counts as flat; for
			// example, 0.00005 shows "--" instead of a side.
			if(rowData.getNetLots()<0.0001)
		    	return "--";
		
			// 1 = buy, 0 = sell
			if(rowData.getNetBuySell() == 1 )
		    	return Lang.CommLabel_Buy;
			else if(rowData.getNetBuySell() == 0)
		    	return Lang.CommLabel_Sell;
			else 
		    	return "Unknown "+rowData.getNetBuySell();

		}else if(columnIdentifier.equals("netLots")){
			// Flat positions show their size unsigned. Otherwise a buy gets "+" and a sell gets
			// "-", so 2.5 net lots on the sell side show "-" followed by the formatted 2.5. Any
			// other side code shows "Unknown ".
			if(rowData.getNetLots()<0.0001){
		    	return DecimalUtil.formatTradeUnits(rowData.getNetLots());

			}else if(rowData.getNetBuySell() == 1 )
		    	return "+"+DecimalUtil.formatTradeUnits(
		    			rowData.getNetLots());
			else if(rowData.getNetBuySell() == 0)
		    	return "-"+DecimalUtil.formatTradeUnits(
		    			rowData.getNetLots());
			else 
		    	return "Unknown ";

		}else if(columnIdentifier.equals("floatSum")){
			// The floating total is the sum of both sides; for example, buy 120.5 and sell -20
			// give 100.5 before formatting.
			return DecimalUtil.formatMoenyToSysCurrency(
					rowData.getBuyProfitLoss()+rowData.getSellProfitLoss());

		}else if(columnIdentifier.equals("netFloatPL")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getNetFloatPL());
		    	
		}else if(columnIdentifier.equals("netFixedPL")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getNetFixedPL());
		    	
		}else if(columnIdentifier.equals("netPrice")){
		    	return DecimalUtil.formatPrice(rowData.getNetPrice(),
		    			rowData.getInstrument());

		}else if(columnIdentifier.equals("totalRollover")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getTotalRollover());

		}else if(columnIdentifier.equals("totalCommission")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getTotalCommission());

		}else if(columnIdentifier.equals("buyLots")){
			// Buy lots always carry "+", and sell lots further down always carry "-", even when
			// the value is zero.
			return "+"+DecimalUtil.formatTradeUnits(rowData.getBuyLots());

		}else if(columnIdentifier.equals("buyAveragePrice")){
		    	return DecimalUtil.formatPrice(rowData.getBuyAveragePrice(),
		    			rowData.getInstrument());

		}else if(columnIdentifier.equals("buyProfitLoss")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getBuyProfitLoss());

		}else if(columnIdentifier.equals("buyRollover")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getBuyRollover());
		
		}else if(columnIdentifier.equals("buyCommission")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getBuyCommission());

		}else if(columnIdentifier.equals("sellLots")){
			return "-"+DecimalUtil.formatTradeUnits(rowData.getSellLots());

		}else if(columnIdentifier.equals("sellAgaragePrice")){
		    	// The ID keeps the model's spelling sellAgaragePrice but reads
		    	// getSellAveragePrice.
		    	return DecimalUtil.formatPrice(rowData.getSellAveragePrice(),
		    			rowData.getInstrument());

		}else if(columnIdentifier.equals("sellProfitLoss")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getSellProfitLoss());

		}else if(columnIdentifier.equals("sellRollover")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getSellRollover());
		
		}else if(columnIdentifier.equals("sellCommission")){
		    	return DecimalUtil.formatMoenyToSysCurrency(
		    			rowData.getSellCommission());
		    	
		}else if(columnIdentifier.equals("realizedPL")){
			return DecimalUtil.formatMoenyToSysCurrency(
					rowData.getRealizedPL());
		
		}
		// Reached for any column ID not matched above.
		return "Unknown";
	}

	protected int getHorizontalAlignment(JediFilterableSortTable jtable,
			OpenPosSummaryItem rowData, int row, int column,
			String columnIdentifier) {
		// Only the instrument and netBuySell columns are centred; every numeric column is
		// right-aligned.
		if(columnIdentifier.equals("instrument")){
			return JLabel.CENTER;
		}else if(columnIdentifier.equals("netBuySell")){
			return JLabel.CENTER;
		}else{
			return JLabel.RIGHT;
		}
	}
	
	protected Color getCellBkColor(JediFilterableSortTable jtable,
			OpenPosSummaryItem rowData, int row, int column,
			String columnIdentifier) {
		// The same background is used for every cell, whatever its row or value.
		return ClientColor.Color_TableScroll_bg;
	}

	@Override
	protected Color getCellBkColor(JediFilterableSortTable jtable,
			Object rowData, int row, int column,
			String columnIdentifier) {
		// The cast throws ClassCastException if a row of another type is passed in; the other two
		// Object overloads cast the same way.
		return getCellBkColor(jtable, (OpenPosSummaryItem) rowData, row, column, columnIdentifier);
	}

	@Override
	protected int getHorizontalAlignment(JediFilterableSortTable jtable,
			Object rowData, int row, int column,
			String columnIdentifier) {
		return getHorizontalAlignment(jtable, (OpenPosSummaryItem) rowData, row, column, columnIdentifier);
	}

	@Override
	protected String getCellText(JediFilterableSortTable jtable,
			Object rowData, int row, int column,
			String columnIdentifier) {
		return getCellText(jtable, (OpenPosSummaryItem) rowData, row, column, columnIdentifier);
	}

}
