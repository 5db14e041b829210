/*
 * Converts one ForexDeliveryOrderHis row into the text for a cell, chosen by column ID, and
 * centers every cell. The base class calls the Object overloads, which cast the row and forward to
 * the typed ones, so a row of another type throws ClassCastException. Numbers go through
 * DecimalUtil, times through TimeUtil, the state through Lang, and the remaining fields are
 * returned as stored. A column ID with no branch shows an empty string.
 */
package allone.ex01.client.frame.foreign.histroy;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.TimeUtil;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediDefaultAbstractTableCellRender;

import javax.swing.SwingConstants;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;

public class ForeignHistroy_TableRender extends JediDefaultAbstractTableCellRender
{

    private static final long serialVersionUID = 1578949694540080498L;

    protected String getCellText(JediFilterableSortTable table,
            ForexDeliveryOrderHis        rowData,
            int row, int column, String columnID)
    {
        // IDs are compared with equals on columnID, so a null ID throws NullPointerException. The
        // order of the checks does not matter because all IDs are distinct.
        if(columnID.equals(ForeignHistroyColumns.ORDER_ID_COLUMN))
        {
            return String.valueOf(rowData.getOrderId());
        }
        if(columnID.equals(ForeignHistroyColumns.CURRENCY_NAME_COLUMN))
        {
            return rowData.getCurrencyName();
        }
        if(columnID.equals(ForeignHistroyColumns.TICKET_COLUMN))
        {
            // Shows the ticket with its split number in parentheses: ticket 1234 with split 2
            // shows as "1234(2)". The comparator sorts on the ticket alone, so rows that differ
            // only in split number sort as equal.
            return rowData.getTicket()+"("+rowData.getSplitno()+")";
        }
        if(columnID.equals(ForeignHistroyColumns.ACCOUNT_COLUMN))
        {
            return String.valueOf(rowData.getAccount());
        }
        if(columnID.equals(ForeignHistroyColumns.USER_NAME_COLUMN))
        {
            return rowData.getUserName();
        }
        if(columnID.equals(ForeignHistroyColumns.USER_COMMENT_COLUMN))
        {
            return rowData.getUserComment();
        }
        if(columnID.equals(ForeignHistroyColumns.INSTRUMENT_COLUMN))
        {
            return rowData.getInstrument();
        }
        if(columnID.equals(ForeignHistroyColumns.TYPE_COLUMN))
        {
            // Concatenating with an empty string turns the value into text without any formatting.
            return rowData.getType()+"";
        }
        if(columnID.equals(ForeignHistroyColumns.QUOTE_PRICE_COLUMN))
        {
            // formatPrice receives the row's instrument together with the price; amounts and
            // commission below go through formatDouble, which takes no instrument.
            return DecimalUtil.formatPrice(rowData.getQuotePrice(),rowData.getInstrument());
        }
        if(columnID.equals(ForeignHistroyColumns.DELIVERY_PRICE_COLUMN))
        {
            return DecimalUtil.formatPrice(rowData.getDeliveryPrice(), rowData.getInstrument());
        }
        if(columnID.equals(ForeignHistroyColumns.SELL_CCY_COLUMN))
        {
            return rowData.getSellCcy();
        }
        if(columnID.equals(ForeignHistroyColumns.SELL_AMOUNT_COLUMN))
        {
            return DecimalUtil.formatDouble(rowData.getSellAmount());
        }
        if(columnID.equals(ForeignHistroyColumns.BUY_CCY_COLUMN))
        {
            return rowData.getBuyCcy();
        }
        if(columnID.equals(ForeignHistroyColumns.BUY_AMOUNT_COLUMN))
        {
            return DecimalUtil.formatDouble(rowData.getBuyAmount());
        }
        if(columnID.equals(ForeignHistroyColumns.COMMISSION_COLUMN))
        {
            return DecimalUtil.formatDouble(rowData.getCommission());
        }
        if(columnID.equals(ForeignHistroyColumns.STATE_COLUMN))
        {
            // The label comes from Lang, but the comparator sorts by the raw state value, so the
            // sorted order follows those values, not the label text.
            return Lang.getForeignDeliveryState(rowData.getState());
        }
        if(columnID.equals(ForeignHistroyColumns.TRADE_DAY_COLUMN))
        {
            // The trade day is shown exactly as stored, while the trade time and delivery time are
            // formatted by TimeUtil.formatToDBTime.
            return rowData.getTradeDay();
        }
        if(columnID.equals(ForeignHistroyColumns.TRADE_TIME_COLUMN))
        {
            return TimeUtil.formatToDBTime(rowData.getTradeTime());
        }
        if(columnID.equals(ForeignHistroyColumns.OPT_NAME_COLUMN))
        {
            return rowData.getOptName();
        }
        if(columnID.equals(ForeignHistroyColumns.OPT_TYPE_COLUMN))
        {
            return rowData.getOptType()+"";
        }
        if(columnID.equals(ForeignHistroyColumns.IP_ADDRESS_COLUMN))
        {
            return rowData.getIpAddress();
        }
        if(columnID.equals(ForeignHistroyColumns.DESCRIPTION_COLUMN))
        {
            return rowData.getDescription();
        }
        if(columnID.equals(ForeignHistroyColumns.DELIVERY_DEALER_COLUMN))
        {
            return rowData.getDeliveryDealer();
        }
        if(columnID.equals(ForeignHistroyColumns.DELIVERY_TIME_COLUMN))
        {
            return TimeUtil.formatToDBTime(rowData.getDeliveryTime());
        }
        if(columnID.equals(ForeignHistroyColumns.DELIVERY_IP_COLUMN))
        {
            return rowData.getDeliveryIp();
        }
        return "";
    }

    protected int getHorizontalAlignment(
            JediFilterableSortTable table,
            ForexDeliveryOrderHis              rowData, int row,
            int column, String columnID)
    {
        // Every column is centered, whatever the row or column.
        return SwingConstants.CENTER;
    }

    @Override
    protected int getHorizontalAlignment(JediFilterableSortTable table,
            Object rowData, int row, int column, String columnID)
    {
        // Bridge from the base signature; the cast fails for any row that is not a
        // ForexDeliveryOrderHis.
        return getHorizontalAlignment(table, (ForexDeliveryOrderHis) rowData, row, column, columnID);
    }

    @Override
    protected String getCellText(JediFilterableSortTable table,
            Object rowData, int row, int column, String columnID)
    {
        return getCellText(table, (ForexDeliveryOrderHis) rowData, row, column, columnID);
    }
}
