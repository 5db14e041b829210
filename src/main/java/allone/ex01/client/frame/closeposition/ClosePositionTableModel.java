/*
 * Table model whose rows are the settled positions in TradeDataCache, with eleven columns declared
 * before model init. It refreshes from two sources. UIRefreshManager calls freshUI, which reloads
 * with refreshTableData(-1). EventBus events named "NAME_ON_TSETTLED4CFD_CHANGED" reach
 * updateTable through ModelRefreshListener. Every column may be hidden.
 */
package allone.ex01.client.frame.closeposition;

import allone.ex01.client.config.Lang;
import allone.ex01.client.util.UIRefreshManager;
import allone.ex01.client.util.RefreshableModel;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import java.util.HashMap;
import java.util.Map;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;

import unnamed.TradeDataCache;
import unnamed.EventBus;

public class ClosePositionTableModel extends JediActualColumnFilterableTableModel implements TableColumnIds, RefreshableModel{
	
	private Map selectMap = new HashMap();
	private String[][] columnIDNameVec;

	@Override
	public void freshUI() {
		refreshTableData(-1);
	}

	@Override
	public boolean isColumnHidable(String columnID) {
		return true;
	}
	
	@Override
	protected void initModelOthers() {
		UIRefreshManager.addListener(this);
		// The listener keeps a reference to this model; clearModelBeforeDestroy does nothing, so
		// no unsubscribe happens in this class.
		EventBus.getInstance().subscribe(new ModelRefreshListener(this), "NAME_ON_TSETTLED4CFD_CHANGED");
		
	}

	@Override
	protected void initColumnBeforeInitModel() {
		// Each entry is {column tag, header label}, and the array order sets the column order.
		for (String[] item : getColumnIDNameVec()) {
			addColumnBeforeInit(item[0], item[1]);
		}
	}
	
	/**
	 * Built on the first call and cached, so the header labels are read from Lang only once.
	 * reasonColumn is not among the columns.
	 */
	private String[][] getColumnIDNameVec() {
		if (columnIDNameVec == null) {
			columnIDNameVec = new String[][]{
					{ticketColumn, Lang.TableHeader_ticket},
					{instrumentColumn, Lang.TableHeader_Instrument},
					{tradeTypeColumn, Lang.TableHeader_TradeType},
					{lotsColumn, Lang.TableHeader_Lots},
					{openPriceColumn, Lang.TableHeader_OpenPrice},
					{closePriceColumn, Lang.PricePairs_Button_ClosePosition_Sell},
					{commisionColumn, Lang.TableHeader_Commision},
					{rolloverColumn, Lang.TableHeader_Rollover},
					{profitLossColumn, Lang.TableHeader_ProfitLoss},
					{openTimeColumn, Lang.Reason},
					{closeTimeColumn, Lang.TableHeader_CloseTime},
			};
		}
		return columnIDNameVec;
	}
	
	@Override
	protected TSettled4CFD[] getOriginalRowData() {
		// Copies the cached settled positions into a new array each time rows are requested; an
		// empty cache gives no rows.
		return (TSettled4CFD[]) TradeDataCache.getSettledCfds().toArray(new TSettled4CFD[0]);
	}

	@Override
	protected void clearModelBeforeDestroy() {}
}
