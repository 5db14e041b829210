/*
 * Price table for the recent-trade list, identified as "recenttrade" with config version 2; it
 * keeps the RecentTradePanel that builds it.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.price.PriceTable;

class RecentTradeTable extends PriceTable{
	final RecentTradePanel owner;
	
	RecentTradeTable(RecentTradePanel parent, MTP3SortableTableModel model,
			int defaultGroupHeight, int defaultRowHeight) {
		super(model, defaultGroupHeight, defaultRowHeight);
		this.owner = parent;
	}

	public String getTableID() {
		return "recenttrade";
	}

	/**
	 * 配置文件版本号
	 * */
	public int getVersion() {
		return 2;
	}
}
