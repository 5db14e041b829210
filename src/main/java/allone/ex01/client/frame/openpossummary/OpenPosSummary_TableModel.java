/*
 * Supplies the rows and columns of the open-position summary table. Rows come from
 * OpenPosSummaryBuilder each time the base class asks for original data, and the constructor
 * starts a threaded update. Columns come from a fixed list of IDs and labels, filtered by
 * TableColumnConfig. A subscription to "DATA_ON_TRADE_CHANGED" makes trade changes call
 * updateTable, and freshUI does the same once a first snapshot exists.
 */
package allone.ex01.client.frame.openpossummary;

import allone.ex01.client.config.Lang;
import allone.ex01.client.config.model.TableColumnConfig;
import allone.ex01.client.util.RefreshableModel;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import unnamed.AppEvent;
import unnamed.EventBus;
import unnamed.BusEventListener;

public class OpenPosSummary_TableModel extends
		JediActualColumnFilterableTableModel implements RefreshableModel,BusEventListener {

	private static final long serialVersionUID = 1563099718520778309L;
	
	private OpenPosSummaryBuilder _oriDataCreator	= new OpenPosSummaryBuilder();
	/**
	 * oriDataLock guards tableCellNodeVec, which holds the latest built rows and stays null until
	 * the first build.
	 */
	private Object oriDataLock = new Object();
	private OpenPosSummaryItem[] tableCellNodeVec = null;
	
	private String[][] columnIDNameVec;
	
	public OpenPosSummary_TableModel() {
		// Starts the base class's threaded update mode with an interval of 500.
		this.startUpdateInThreadModel(500);
	}

	@Override protected OpenPosSummaryItem[] getOriginalRowData() {
		// Each call rebuilds all rows from scratch and keeps them, so freshUI can tell that data
		// has been built at least once.
		synchronized (oriDataLock) {
			tableCellNodeVec = this._oriDataCreator.build();
			return tableCellNodeVec;
		}
	}
	
	private String[][] getColumnIDNameVec() {
		// Built once on first use, so the Lang labels are read at that moment. Each first entry is
		// the column ID the renderer switches on, so IDs such as sellAgaragePrice must stay
		// spelled as the renderer expects.
		if(columnIDNameVec == null){
			columnIDNameVec = new String[][] {
					{"instrument"         , Lang.CommLabel_Instrument},
					{"netBuySell"         , Lang.CommLabel_netBuySell},
					{"netLots"            , Lang.CommLabel_netLots},
					{"floatSum"           , Lang.CommLabel_floatSum},
					{"realizedPL"         , Lang.LANG10059},
					{"netFloatPL"         , Lang.CommLabel_netFloatPL},
					{"netFixedPL"         , Lang.CommLabel_netFixedPL},
					{"netPrice"           , Lang.CommLabel_netPrice},
					{"totalRollover"      , Lang.CommLabel_totalRollover},
					{"totalCommission"    , Lang.CommLabel_totalCommission},
					{"buyLots"            , Lang.CommLabel_buyLots},
					{"buyAveragePrice"    , Lang.CommLabel_buyAveragePrice},
					{"buyProfitLoss"      , Lang.CommLabel_buyProfitLoss},
					{"buyRollover"        , Lang.CommLabel_buyRollover},
					{"buyCommission"      , Lang.CommLabel_buyCommission},
					{"sellLots"           , Lang.CommLabel_sellLots},
					{"sellAgaragePrice"   , Lang.CommLabel_sellAgaragePrice},
					{"sellProfitLoss"     , Lang.CommLabel_sellProfitLoss},
					{"sellRollover"       , Lang.CommLabel_sellRollover},
					{"sellCommission"     , Lang.CommLabel_sellCommission },
					};
		}
		return columnIDNameVec;
	}

	@Override protected void initColumnBeforeInitModel() {
		String[][] columnIDName = getColumnIDNameVec();
		for(String[] strs:columnIDName){
			// Only columns permitted under "Table_openpossuummary" are added, and they keep the
			// order of this list.
			if(TableColumnConfig.getInstance().isColumnAllowed(
					"Table_openpossuummary", strs[0])){
				this.addColumnBeforeInit(strs[0],strs[1]);
			}
		}
	}

	@Override protected void initModelOthers() {
		// The matching unsubscribe is in clearModelBeforeDestroy, and both use the same event
		// name.
		EventBus.getInstance().subscribe(this, "DATA_ON_TRADE_CHANGED");
	}

	@Override public boolean isColumnHidable(String s) {
		return super.isColumnHidable(s);
	}

	@Override public boolean isColumnVisable(String s) {
		// netFloatPL and netFixedPL are always hidden, whatever the base class would report.
		if(s.equals("netFloatPL"))
			return false;
		if(s.equals("netFixedPL"))
			return false;
		return super.isColumnVisable(s);
	}

	@Override protected void clearModelBeforeDestroy() {
		EventBus.getInstance().unsubscribe(this, "DATA_ON_TRADE_CHANGED");
	}

	@Override public void freshUI() {
		synchronized(oriDataLock){
			// No refresh happens until getOriginalRowData has produced rows once; the lock is held
			// only for this check, and updateTable runs outside it.
			if(tableCellNodeVec==null)
				return;
		}
		this.updateTable();
	}

	@Override
	public void onStationEvent(AppEvent e) {
		// Any event on the subscribed topic refreshes the whole table, and the event itself is not
		// inspected.
		this.updateTable();
	}

}
