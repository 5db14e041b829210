/*
 * Builds the rows of a trade table from AccountRegistry: trades first, then an optional divider
 * row, then orders of type 0 or 2. It also keeps a per-ticket selection flag that
 * getSelectedTrades reads. The columns come from a lazily built ID/header table, filtered by
 * TableColumnConfig under "Table_openposition" before the model is initialised. During
 * initialisation the model registers itself with UIRefreshManager and wraps itself in a
 * TradeTableEventListener for API data changes. Every updateTable call clears the selection map,
 * so all rows count as selected again afterwards.
 */
package allone.ex01.client.frame.trade1;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.TableColumnConfig;
import allone.ex01.client.proxy.APIDataChangeListenerProxy;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.RefreshableModel;
import allone.ex01.client.util.UIRefreshManager;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import com.jidesoft.grid.CellSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

import unnamed.AccountRegistry;
import unnamed.OrderColumns;
import unnamed.TradeConfigCache;

public class TradeTableModel extends JediActualColumnFilterableTableModel implements RefreshableModel, OrderColumns {

	/**
	 * Holds only tickets whose flag was set explicitly; a ticket with no entry counts as selected.
	 */
	private Map<Long, Boolean> selectMap = new HashMap(); // ticket >> selected
    /**
     * Controls whether getOriginalRowData inserts the divider row between trades and orders.
     */
    private boolean statPosition = true;
    private String[][] columnIDNameVec;

    public TradeTableModel(boolean isPos) {
        statPosition = isPos;
    }

	@Override
	public boolean isColumnHidable(String columnName) {
		return true;
	}
    
	/**
	 * A missing entry returns true, so new or never-toggled positions are selected by default.
	 */
	public boolean isSelectedPosition(long ticket) {
		if (selectMap.containsKey(ticket)) { 
			return selectMap.get(ticket); 
		} else {
			return true;
		}
	}
    
    /**
     * Walks only the rows currently shown and skips anything that is not a TTrade4CFD, such as the
     * divider and orders.
     */
    public TTrade4CFD[] getSelectedTrades() {
    	List<TTrade4CFD> trades = new ArrayList<TTrade4CFD>();
    	Object[] objs = this.getShowingData().toArray();
    	for (Object o : objs) {
			if (o instanceof TTrade4CFD) {
				TTrade4CFD trade =  (TTrade4CFD) o;
				if (this.isSelectedPosition(trade.getTicket())) {
					trades.add(trade);
				}
			}
    	}
    	return trades.toArray(new TTrade4CFD[0]);
    }

	public void setSelectedPosition(long ticket, boolean selected) {
		selectMap.put(ticket, selected);
		// Refreshes the table so the changed flag is shown right away; the data update that
		// follows clears it again in updateTable.
		refreshTableData();
	}
    
	@Override
	public void updateTable(boolean isNotify) {
		super.updateTable(isNotify);
		selectMap.clear();
	}

	@Override
	protected void initModelOthers() {
		UIRefreshManager.addListener(this);
		APIDataChangeListenerProxy.getInstance().addListener(new TradeTableEventListener(this));
	}
	
	/**
	 * Built once and cached, so the batch currency in the "(...)" suffix is read only on the first
	 * call and later changes to it are not picked up.
	 */
	private String[][] getColumnIDNameVec() {
        if (columnIDNameVec == null) {
            String d = "(" + TradeConfigCache.getInstance().getBatchCurrency() + ")";
            columnIDNameVec = new String[][] {
                {"Account", Lang.TableHeader_Account},							// 0
                {"OrderID", Lang.TableHeader_OrderID},
                {"Instrument", Lang.TableHeader_Instrument},
                {"TradeType", Lang.TableHeader_TradeType},
                {"Lots", Lang.TableHeader_Lots},
                {"OpenPrice", Lang.TableHeader_OpenPrice},						// 5
                {"SettlementPrice", Lang.SettlementPrice},						// 6
                {"MktPrice", Lang.TableHeader_MktPrice},
                {"Stop", Lang.TableHeader_Stop},
                {"Limit", Lang.TableHeader_Limit},
                {"StopMove", Lang.TableHeader_StopMove},						// 10
                {"BalanceCurrency", Lang.TableHeader_BalanceCurrency},			
                {"FloatPL", Lang.TableHeader_FloatPL},
                {"FloatPL_BalanceCurrency", Lang.TableHeader_FloatPL+d},
                {"Settlement", Lang.LANG10058},
                {"UsedMargin", Lang.TableHeader_UsedMargin},					// 15
                {"UsedMargin_BalanceCurrency", Lang.TableHeader_UsedMargin+d},
                {"Commision", Lang.TableHeader_Commision},
                {"Commision_BalanceCurrency", Lang.TableHeader_Commision+d},
                {"Rollover", Lang.TableHeader_Rollover},
                {"Rollover_BalanceCurrency", Lang.TableHeader_Rollover+d},
                {"OpenTime", Lang.TableHeader_OpenTime},
                {"ExpireTime", Lang.TableHeader_ExpireTime},
            };
        }
        return columnIDNameVec;
    }
	
	@Override
	protected void initColumnBeforeInitModel() {
		for (String[] ss : getColumnIDNameVec()) {
			// Columns are added in array order, and any column the config disallows is skipped.
			if (TableColumnConfig.getInstance().isColumnAllowed("Table_openposition", ss[0])) {
				addColumnBeforeInit(ss[0], ss[1]);
			}
		}
	}
	
	protected TTrade4CFD[] getOriginalTrades() {
		return AccountRegistry.getInstance().getTrades();
	}

	protected TOrders4CFD[] getOriginalOrders() {
		return AccountRegistry.getInstance().getOrders();
	}

	@Override
	protected Object[] getOriginalRowData() {
		TTrade4CFD[] trades = getOriginalTrades();
		TOrders4CFD[] orders = getOriginalOrders();

		// The capacity covers every trade, every order and the one divider, so the list never
		// grows even when all orders pass the type filter.
		List<Object> datas = new ArrayList<Object>(trades.length + orders.length + 1);
		
		datas.addAll(Arrays.asList(trades));
		
		if (statPosition) {
			datas.add(CommDataUtil.getDefaultAccount());	// divider-line of active / pending positions in same table
		}
		
		// Only orders of type 0 or 2 are kept. For example, 3 trades plus 5 orders of which 2
		// qualify give 3 + 1 + 2 = 6 rows when statPosition is true.
		for (TOrders4CFD o : orders) {
			if (o.getType() == 2 ||
				o.getType() == 0) {
				
				datas.add(o);
			}
		}
		return datas.toArray();
	}

	@Override
	protected void clearModelBeforeDestroy() {}
	
	public boolean isCellSpanOn() {
		return true;
	}
	
    /**
     * One shared instance is changed and returned on every call, so a caller must read it before
     * the next call to getCellSpanAt.
     */
    private CellSpan cs = new CellSpan(0, 0, 1, 1);

    public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
        Object value = getValueAt(rowIndex, columnIndex);
        // A Long cell makes its whole row one span, from column 0 across all columns; any other
        // value returns null, meaning no span.
        if (value instanceof Long) {
        	cs.setColumn(0);
        	cs.setRow(rowIndex);
        	cs.setRowSpan(1);
        	cs.setColumnSpan(this.getColumnCount());
        	return cs;
        } else {
        	return null;
        }

    }
    
    public Object getValueAt(int row, int column) {
        return super.getValueAt(row, column);
    }
    
    private TTrade4CFD[] getFilterTrades() {
        List<TTrade4CFD> rets = new ArrayList<TTrade4CFD>();
        
        // Reads the model's full row data rather than only the showing rows, keeping just the
        // trades.
        for (Object x : this.tableRowDataVec) {
            if (x instanceof TTrade4CFD) {
                rets.add((TTrade4CFD)x);
            }
        }
        return rets.toArray(new TTrade4CFD[0]);
    }
    
    public void freshUI() {
    	// Refreshes the table data with the argument -1 each time the UI refresh fires.
    	this.refreshTableData(-1);
    }

}
