/*
 * Cell renderer that turns a ForexDeliveryOrder into display text for each column and centres
 * every cell. The base class calls the Object-typed getCellText and getHorizontalAlignment. These
 * cast the row to ForexDeliveryOrder and delegate to the typed overloads, so a row of any other
 * type raises ClassCastException. Text is chosen by comparing the column ID with the
 * ForeignRequestColumns constants in turn, and an ID that matches none renders as an empty string.
 */
package allone.ex01.client.frame.foreign.request;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.TimeUtil;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender;

import javax.swing.JLabel;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;

public class ForeignRequest_TableRender extends JediDefaultAbstractTableCellRender {
	private static final long serialVersionUID = 1578949694540080498L;

	/**
	 * Cell text of an order for the given column.
	 */
	protected String getCellText(
			JediFilterableSortTable table,
			ForexDeliveryOrder data, int row, int modelColumn,
			String columnID) {
		if (columnID.equals(ForeignRequestColumns.orderId)) {
			return String.valueOf(data.getOrderId());
		} else if (columnID.equals(ForeignRequestColumns.currencyName)) {
			return data.getCurrencyName();
		} else if (columnID.equals(ForeignRequestColumns.ticket)) {
			// Shows the ticket and split number; for example, ticket 1234 with split 2 shows as
			// "1234(2)".
			return data.getTicket() + "(" + data.getSplitno() + ")";
		} else if (columnID.equals(ForeignRequestColumns.account)) {
			return String.valueOf(data.getAccount());
		} else if (columnID.equals(ForeignRequestColumns.userName)) {
			return data.getUserName();
		} else if (columnID.equals(ForeignRequestColumns.userComment)) {
			return data.getUserComment();
		} else if (columnID.equals(ForeignRequestColumns.instrument)) {
			return GlobeParamSet.getInstrumentTag(data.getInstrument());
		} else if (columnID.equals(ForeignRequestColumns.type)) {
			// Only type 1 gets a label; any other value shows blank.
			return data.getType() == 1 ? Lang.LANG10083 : "";
		} else if (columnID.equals(ForeignRequestColumns.quotePrice)) {
			// Both prices are formatted by DecimalUtil.formatPrice, with the order's instrument
			// passed in.
			return DecimalUtil.formatPrice(data.getQuotePrice(), data.getInstrument());
		} else if (columnID.equals(ForeignRequestColumns.deliveryPrice)) {
			return DecimalUtil.formatPrice(data.getDeliveryPrice(), data.getInstrument());
		} else if (columnID.equals(ForeignRequestColumns.sellCcy)) {
			return data.getSellCcy();
		} else if (columnID.equals(ForeignRequestColumns.sellAmount)) {
			// The amount shown depends on direction. With buysell 1 this column shows
			// getSellAmount; otherwise it shows getBuyAmount, so an order with buysell 2 has its
			// buy amount here. The buy amount column below does the reverse.
			return data.getBuysell() == 1 ? DecimalUtil.formatDouble(data.getSellAmount()) : DecimalUtil.formatDouble(data.getBuyAmount());
		} else if (columnID.equals(ForeignRequestColumns.buyCcy)) {
			return data.getBuyCcy();
		} else if (columnID.equals(ForeignRequestColumns.buyAmount)) {
			return data.getBuysell() == 1 ? DecimalUtil.formatDouble(data.getBuyAmount()) : DecimalUtil.formatDouble(data.getSellAmount()) ;
		} else if (columnID.equals(ForeignRequestColumns.commission)) {
			return DecimalUtil.formatDouble(data.getCommission());
		} else if (columnID.equals(ForeignRequestColumns.state)) {
			return Lang.getForeignDeliveryState(data.getState());
		} else if (columnID.equals(ForeignRequestColumns.tradeDay)) {
			return data.getTradeDay();
		} else if (columnID.equals(ForeignRequestColumns.tradeTime)) {
			// Trade time is formatted by TimeUtil.formatToDBTime, whereas trade day is shown as
			// stored.
			return TimeUtil.formatToDBTime(data.getTradeTime());
		} else if (columnID.equals(ForeignRequestColumns.optName)) {
			return data.getOptName();
		} else if (columnID.equals(ForeignRequestColumns.optType)) {
			// The int option type is turned into text by string concatenation.
			return data.getOptType() + "";
		} else if (columnID.equals(ForeignRequestColumns.ipAddress)) {
			return data.getIpAddress();
		} else if (columnID.equals(ForeignRequestColumns.description)) {
			return data.getDescription();
		} else if (columnID.equals(ForeignRequestColumns.buySell)) {
			// Direction 1 maps to LANG10092 and every other value to LANG10093.
			return data.getBuysell() == 1 ? Lang.LANG10092 : Lang.LANG10093;
		}
		return "";
	}

	/**
	 * Horizontal alignment of an order cell.
	 */
	protected int getHorizontalAlignment(JediFilterableSortTable table, ForexDeliveryOrder data,
			int row, int modelColumn, String columnID) {
		// Every column and row is centred.
		return JLabel.CENTER;
	}

	/*
	 * (non-Javadoc)
	 * @see allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender#getHorizontalAlignment(allone.station.bank.ui.table.JediFilterableSortTable, java.lang.Object, int, int, java.lang.String)
	 */
	@Override
	protected int getHorizontalAlignment(JediFilterableSortTable table, Object data,
			int row, int modelColumn, String columnID) {
		return getHorizontalAlignment(table, (ForexDeliveryOrder) data, row, modelColumn, columnID);
	}

	/*
	 * (non-Javadoc)
	 * @see allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender#getCellText(allone.station.bank.ui.table.JediFilterableSortTable, java.lang.Object, int, int, java.lang.String)
	 */
	@Override
	protected String getCellText(JediFilterableSortTable table, Object data,
			int row, int modelColumn, String columnID) {
		// Casting the row to ForexDeliveryOrder makes the compiler pick the typed overload;
		// without the cast, this method would call itself.
		return getCellText(table, (ForexDeliveryOrder) data, row, modelColumn, columnID);
	}
}
