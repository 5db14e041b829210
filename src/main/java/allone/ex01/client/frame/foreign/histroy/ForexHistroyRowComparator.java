/*
 * Orders two history rows by a single column ID for table sorting. Each branch uses the base
 * helper that matches the field type: longs, ints, doubles or strings. An ID with no branch
 * returns 0, so every row counts as equal for that column. compareColumnValues casts the base
 * class's Object rows and forwards them here.
 */
package allone.ex01.client.frame.foreign.histroy;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;

import unnamed.BaseColumnComparator;

public class ForexHistroyRowComparator extends BaseColumnComparator
{

    protected int compareColumn(ForexDeliveryOrderHis rowData1,
            ForexDeliveryOrderHis rowData2, String columnID)
    {
        if (columnID.equals(ForeignHistroyColumns.ORDER_ID_COLUMN))
        {
            // Compared as numbers, so order 9 comes before order 10, whereas a text comparison
            // would put "10" first.
            return compareLongs(rowData1.getOrderId(), rowData2.getOrderId());
        }
        if (columnID.equals(ForeignHistroyColumns.CURRENCY_NAME_COLUMN))
        {
            return compareStrings(rowData1.getCurrencyName(),
                rowData2.getCurrencyName());
        }
        if (columnID.equals(ForeignHistroyColumns.TICKET_COLUMN))
        {
            // Only the ticket is compared; the split number shown beside it in the cell is
            // ignored.
            return compareInts(rowData1.getTicket(),rowData2.getTicket());
        }
        if (columnID.equals(ForeignHistroyColumns.ACCOUNT_COLUMN))
        {
            return compareLongs(rowData1.getAccount(), rowData2.getAccount());
        }
        if (columnID.equals(ForeignHistroyColumns.USER_NAME_COLUMN))
        {
            return compareStrings(rowData1.getUserName(),
                rowData2.getUserName());
        }
        if (columnID.equals(ForeignHistroyColumns.USER_COMMENT_COLUMN))
        {
            return compareStrings(rowData1.getUserComment(),
                rowData2.getUserComment());
        }
        if (columnID.equals(ForeignHistroyColumns.INSTRUMENT_COLUMN))
        {
            return compareStrings(rowData1.getInstrument(),
                rowData2.getInstrument());
        }
        if (columnID.equals(ForeignHistroyColumns.TYPE_COLUMN))
        {
            return compareInts(rowData1.getType(), rowData2.getType());
        }
        if (columnID.equals(ForeignHistroyColumns.QUOTE_PRICE_COLUMN))
        {
            return compareDoubles(rowData1.getQuotePrice(),
                rowData2.getQuotePrice());
        }
        if (columnID.equals(ForeignHistroyColumns.DELIVERY_PRICE_COLUMN))
        {
            return compareDoubles(rowData1.getDeliveryPrice(),
                rowData2.getDeliveryPrice());
        }
        if (columnID.equals(ForeignHistroyColumns.SELL_CCY_COLUMN))
        {
            return compareStrings(rowData1.getSellCcy(), rowData2.getSellCcy());
        }
        if (columnID.equals(ForeignHistroyColumns.SELL_AMOUNT_COLUMN))
        {
            return compareDoubles(rowData1.getSellAmount(),
                rowData2.getSellAmount());
        }
        if (columnID.equals(ForeignHistroyColumns.BUY_CCY_COLUMN))
        {
            return compareStrings(rowData1.getBuyCcy(), rowData2.getBuyCcy());
        }
        if (columnID.equals(ForeignHistroyColumns.BUY_AMOUNT_COLUMN))
        {
            return compareDoubles(rowData1.getBuyAmount(),
                rowData2.getBuyAmount());
        }
        if (columnID.equals(ForeignHistroyColumns.COMMISSION_COLUMN))
        {
            return compareDoubles(rowData1.getCommission(),
                rowData2.getCommission());
        }
        if (columnID.equals(ForeignHistroyColumns.STATE_COLUMN))
        {
            return compareInts(rowData1.getState(), rowData2.getState());
        }
        if (columnID.equals(ForeignHistroyColumns.TRADE_DAY_COLUMN))
        {
            // The trade day is compared as a string, so its order follows character order. It
            // matches date order only when every day string has the same width and puts the most
            // significant part first.
            return compareStrings(rowData1.getTradeDay(), rowData2.getTradeDay());
        }
        if (columnID.equals(ForeignHistroyColumns.TRADE_TIME_COLUMN))
        {
            // Compares the getTime values of the two trade times; a null trade time on either row
            // throws NullPointerException here.
            return compareLongs(rowData1.getTradeTime().getTime(),rowData2.getTradeTime().getTime());
        }
        if (columnID.equals(ForeignHistroyColumns.OPT_NAME_COLUMN))
        {
            return compareStrings(rowData1.getOptName(), rowData2.getOptName());
        }
        if (columnID.equals(ForeignHistroyColumns.OPT_TYPE_COLUMN))
        {
            return compareInts(rowData1.getOptType(), rowData2.getOptType());
        }
        if (columnID.equals(ForeignHistroyColumns.IP_ADDRESS_COLUMN))
        {
            return compareStrings(rowData1.getIpAddress(),
                rowData2.getIpAddress());
        }
        if (columnID.equals(ForeignHistroyColumns.DESCRIPTION_COLUMN))
        {
            return compareStrings(rowData1.getDescription(),
                rowData2.getDescription());
        }
        if (columnID.equals(ForeignHistroyColumns.DELIVERY_DEALER_COLUMN))
        {
            return compareStrings(rowData1.getDeliveryDealer(),
                rowData2.getDeliveryDealer());
        }
        if (columnID.equals(ForeignHistroyColumns.DELIVERY_TIME_COLUMN))
        {
            // Same getTime comparison as the trade time, with the same requirement that neither
            // delivery time is null.
            return compareLongs(rowData1.getDeliveryTime().getTime(), rowData2.getDeliveryTime().getTime());
        }
        if (columnID.equals(ForeignHistroyColumns.DELIVERY_IP_COLUMN))
        {
            return compareStrings(rowData1.getDeliveryIp(),
                rowData2.getDeliveryIp());
        }
        // Unknown IDs, including any column added later without a branch here, compare as equal.
        return 0;
    }

    @Override
    protected int compareColumnValues(Object rowData1, Object rowData2,
            String columnID)
    {
        // The casts throw ClassCastException for any row that is not a ForexDeliveryOrderHis.
        return compareColumn((ForexDeliveryOrderHis) rowData1,
            (ForexDeliveryOrderHis) rowData2, columnID);
    }
}
