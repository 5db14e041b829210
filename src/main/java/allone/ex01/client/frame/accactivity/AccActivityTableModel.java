/*
 * Holds account-activity orders for a table that can be paged. addData files each TOrders4CFD
 * under its order ID in orderMap, appends new IDs to orderIDList to set the row order, and records
 * the instrument in instrumentVec. getValueAt maps a row, through the current page when paging is
 * on, to an ID and returns the whole order for any column; formatting is left to
 * AccActivityTableCellRenderer. resetModel clears the collections directly on the event dispatch
 * thread. From any other thread it hands an AccActivityResetTask to invokeAndWait and blocks until
 * that task runs.
 */
package allone.ex01.client.frame.accactivity;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageTableModel;
import allone.ex01.client.util.RefreshableModel;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;

public class AccActivityTableModel extends PageTableModel implements RefreshableModel{

    /**
     * Order IDs in order of first arrival define the rows; this list and orderMap are filled and
     * cleared together so every listed ID has an order.
     */
    private Vector orderIDList = new Vector();
    private Hashtable orderMap = new Hashtable();
    /**
     * Gets one entry per distinct order, so an instrument used by several orders appears several
     * times until getInstruments removes the duplicates.
     */
    private Vector instrumentVec = new Vector();
    /**
     * The column count comes from this array, one title for each of the renderer's model columns 0 to 8.
     */
    private String[] tableHeader = {
            Lang.TableHeader_Instrument,
            Lang.TableHeader_Account,
            Lang.TableHeader_OrderID,
            Lang.TableHeader_Lots, 
            Lang.TableHeader_OrderPrice,
            Lang.TableHeader_IFDLimitPrice,
            Lang.TableHeader_IFDStopPrice,
            Lang.TableHeader_ExpireTime,
            Lang.TableHeader_OpenTime };
    
    public AccActivityTableModel() {
        this(false);
    }

    public AccActivityTableModel(boolean pageable) {
        super(pageable);
    }

    /**
     * Swing reads the model on the event dispatch thread, so clearing happens there; if
     * invokeAndWait fails, the exception is only printed.
     */
    public void resetModel() {
        if (SwingUtilities.isEventDispatchThread()) {
            instrumentVec.clear();
            orderIDList.clear();
            orderMap.clear();            
            fireTableDataChanged();
        } else {
            try {
                SwingUtilities.invokeAndWait(new AccActivityResetTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String[] getInstruments() {
        HashSet set = new HashSet();
        set.addAll(instrumentVec);
        // The HashSet drops duplicates, so the array's order is unspecified; an empty model gives
        // an empty array.
        return (String[]) set.toArray(new String[0]);
    }

    public String getColumnName(int columnIndex) {
        return tableHeader[columnIndex];
    }

    public int getColumnCount() {
        return tableHeader.length;
    }

    public int getAllRows() {
        return orderIDList.size();
    }

    /**
     * The column index is ignored, so every cell in a row gets the same order object. Example:
     * with paging on, currentPage 2, pageRows 20 and row 3 read list index 43; an index past the
     * end throws inside the try and yields null.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try{
            if (pagable) {
                return orderMap.get(orderIDList
                        .get(currentPage * pageRows + rowIndex));
            }
            return orderMap.get(orderIDList.get(rowIndex));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Files an order under its ID, where getAllRows and getValueAt read the rows; other objects are ignored.
     */
    public void addData(Object data, boolean fireTableDataChanged) {
        if (data instanceof TOrders4CFD) {
            TOrders4CFD order = (TOrders4CFD) data;
            // Hashtable.put returns the previous value, so a repeated ID replaces the stored order
            // in place without adding a row or another instrument entry.
            if (orderMap.put(order.getOrderID(), order) == null) {
                orderIDList.add(order.getOrderID());
                instrumentVec.add(order.getInstrument());
            }
            if (fireTableDataChanged) {
                fireTableDataChanged();
            }
        }
    }

    public void freshUI() {
        // Marks rows 0 to getRowCount() - 1 as updated without changing the row set; with no rows
        // the range is 0 to -1.
        this.fireTableRowsUpdated(0, getRowCount() - 1);
    }
    
    /**
     * By tableHeader, model columns 0 to 2 are instrument, account and order ID.
     */
    public int[] getFixColumns() {
        return new int[]{0, 1,2};
    }
}
