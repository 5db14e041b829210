/*
 * Table model for the order history. It keeps the most recent array of rows and defines the
 * visible columns as ID and label pairs, added in order during initialisation. It registers with
 * UIRefreshManager in initModelOthers and unregisters in clearModelBeforeDestroy. A new array, a
 * refresh tick or any bus event all end in updateTable over the array stored here.
 */
package allone.ex01.client.frame.foreign.histroy;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.UIRefreshManager;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;

import unnamed.AppEvent;
import unnamed.BusEventListener;

public class ForeignHistroy_TableModel extends
        JediActualColumnFilterableTableModel implements RefreshableModel, BusEventListener
{

    private static final long serialVersionUID = 1563099718520778309L;
    /**
     * Null until the first successful query, so getOriginalRowData returns null before then.
     */
    private ForexDeliveryOrderHis[] forexDeliveryOrderHisVec;
    private String[][] columnIDNameVec;

    public void updateForexDeliveryOrderHis(
            ForexDeliveryOrderHis[] forexDeliveryOrderHisVec)
    {
        // Only the reference is stored, not a copy, so later changes to the caller's array appear
        // on the next updateTable.
        this.forexDeliveryOrderHisVec = forexDeliveryOrderHisVec;
        updateTable();
    }

    @Override
    protected ForexDeliveryOrderHis[] getOriginalRowData()
    {
        return this.forexDeliveryOrderHisVec;
    }

    private String[][] getColumnIDNameVec()
    {
        if (null == this.columnIDNameVec)
        {
            // Built once and cached. Each entry is {column ID, header label}, and the entry order
            // is the column order, 19 columns with buy before sell. An ID that the renderer and
            // comparator do not recognise would show empty text and sort every row as equal.
            this.columnIDNameVec = new String[][] {
                    {
                            ForeignHistroyColumns.ORDER_ID_COLUMN,
                            Lang.LANG10064 },
                    {
                            ForeignHistroyColumns.CURRENCY_NAME_COLUMN,
                            Lang.CommLabel_Currency },
                    {
                            ForeignHistroyColumns.TICKET_COLUMN,
                            Lang.TableHeader_ticket },
                    {
                            ForeignHistroyColumns.ACCOUNT_COLUMN,
                            Lang.Commlabel_Bank_Account },
                    {
                            ForeignHistroyColumns.USER_NAME_COLUMN,
                            Lang.CommLabel_UserName },
                    {
                            ForeignHistroyColumns.USER_COMMENT_COLUMN,
                            Lang.LANG10071 },
                    {
                            ForeignHistroyColumns.INSTRUMENT_COLUMN,
                            Lang.TableHeader_MKT },
                    {
                            ForeignHistroyColumns.BUY_CCY_COLUMN,
                            Lang.LANG10065 },
                    {
                            ForeignHistroyColumns.BUY_AMOUNT_COLUMN,
                            Lang.LANG10066 },
                    {
                            ForeignHistroyColumns.SELL_CCY_COLUMN,
                            Lang.LANG10067 },
                    {
                            ForeignHistroyColumns.SELL_AMOUNT_COLUMN,
                            Lang.LANG10068 },
                    {
                            ForeignHistroyColumns.COMMISSION_COLUMN,
                            Lang.CommLabel_AccountStream_Commission },
                    {
                            ForeignHistroyColumns.STATE_COLUMN,
                            Lang.TableHeader_PriceReach },
                    {
                            ForeignHistroyColumns.TRADE_DAY_COLUMN,
                            Lang.LANG10069 },
                    {
                            ForeignHistroyColumns.TRADE_TIME_COLUMN,
                            Lang.LANG10070 },
                    {
                            ForeignHistroyColumns.DESCRIPTION_COLUMN,
                            Lang.LANG10072 },
                    {
                            ForeignHistroyColumns.DELIVERY_DEALER_COLUMN,
                            Lang.LANG10073 },
                    {
                            ForeignHistroyColumns.DELIVERY_TIME_COLUMN,
                            Lang.LANG10075 },
                    {
                            ForeignHistroyColumns.DELIVERY_IP_COLUMN,
                            Lang.LANG10074 }, };
        }
        return this.columnIDNameVec;
    }

    @Override
    protected void initColumnBeforeInitModel()
    {
        for (String[] columnIDName : getColumnIDNameVec())
        {
            // Adds the columns in array order, using element 0 as the ID and element 1 as the
            // header.
            addColumnBeforeInit(columnIDName[0], columnIDName[1]);
        }
    }

    @Override
    protected void initModelOthers()
    {
        // Must stay paired with the removal in clearModelBeforeDestroy, or the manager keeps
        // calling freshUI on a destroyed model.
        UIRefreshManager.addListener(this);
    }

    @Override
    public boolean isColumnHidable(String columnID)
    {
        return super.isColumnHidable(columnID);
    }

    @Override
    public boolean isColumnVisable(String columnID)
    {
        return super.isColumnVisable(columnID);
    }

    @Override
    protected void clearModelBeforeDestroy()
    {
        UIRefreshManager.removeListener(this);
    }

    @Override
    public void freshUI()
    {
        // Rebuilds from the stored array; nothing is fetched again.
        updateTable();
    }

    @Override
    public void onStationEvent(AppEvent event)
    {
        // The event is not inspected, so every bus event triggers a rebuild from the current
        // array.
        updateTable();
    }
}
