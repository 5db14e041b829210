package allone.ex01.client.frame.accactivity;

import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.PageTableModel;
import allone.ex01.client.util.RefreshableModel;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class AccActivityTableModel extends PageTableModel implements RefreshableModel{

    /**
     * orderIDList fixes row order and orderMap maps each ID to its row object. resetModel clears
     * both together with instrumentVec.
     */
    private Vector orderIDList = new Vector();
    private Hashtable orderMap = new Hashtable();
    private Vector instrumentVec = new Vector();
    /**
     * The column count comes from this array. The renderer fills only model columns 0 to 8.
     */
    private String[] tableHeader = {
            Lang.TableHeader_QuoteTime, 
            Lang.TableHeader_Instrument,
            Lang.TableHeader_Lots, 
            Lang.TableHeader_OpenPrice, 
            "\u01bd\ufffd\u05bc\ufffd", 
            Lang.TableHeader_Currency, 
            Lang.TableHeader_Commision,             
            Lang.TableHeader_Rollover,
            Lang.TableHeader_ProfitLoss,
            Lang.TableHeader_Charge,
            Lang.TableHeader_Adjust, 
            Lang.TableHeader_Margin2,
            "\ufffd\uae7a", 
            "\ufffd\ufffd\ufffd" };
    
    public AccActivityTableModel() {
        this(false);
    }

    public AccActivityTableModel(boolean pageable) {
        super(pageable);
    }

    public void resetModel() {
        // invokeAndWait cannot be called on the event thread, hence the branch. From other threads
        // the caller blocks until the reset has run, and any failure is only printed.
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
        // Duplicates are removed. The order of the returned array is not defined by HashSet.
        HashSet set = new HashSet();
        set.addAll(instrumentVec);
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

    public Object getValueAt(int rowIndex, int columnIndex) {
        // The column index is ignored, and out-of-range rows give null instead of throwing. Paged
        // example: currentPage 2, pageRows 50 and rowIndex 3 read list entry 103.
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

    public void freshUI() {
        this.fireTableRowsUpdated(0, getRowCount() - 1);
    }
    
    public int[] getFixColumns() {
        // Model columns 0 to 2 are fixed.
        return new int[]{0, 1,2};
    }
}
