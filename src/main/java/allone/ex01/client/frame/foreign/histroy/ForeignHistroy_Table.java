/*
 * Filterable, sortable table over the history model. It offers no popup menu for any cell, because
 * createPopupeMenu returns null. Its table ID, "ForeignHistroyFrame", is the same string as the
 * frame key and the content panel title.
 */
package allone.ex01.client.frame.foreign.histroy;

import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;

public class ForeignHistroy_Table extends JediFilterableSortTable
{

    private static final long serialVersionUID = 2988975598788942577L;

    public ForeignHistroy_Table(JediActualColumnFilterableTableModel dataModel)
    {
        super(dataModel);
    }

    @Override
    protected JPopupMenu createPopupeMenu(Object rowData,
            String columnID, int row, int column)
    {
        return null;
    }

    @Override
    public String getTableID()
    {
        return "ForeignHistroyFrame";
    }
}
