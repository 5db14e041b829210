/*
 * Price table for the focus-market list, identified as "focusmkt" with config version 2; it keeps
 * the FocusMktPanel that builds it.
 */
package allone.ex01.client.frame.trace;

import allone.ex01.client.frame.component.MTP3SortableTableModel;
import allone.ex01.client.frame.price.PriceTable;

class FocusMktTable extends PriceTable {
	final FocusMktPanel owner;
	
	FocusMktTable(FocusMktPanel parent, MTP3SortableTableModel model,
			int defaultGroupHeight, int defaultRowHeight) {
		super(model, defaultGroupHeight, defaultRowHeight);
		this.owner = parent;
	}

	public String getTableID() {
		return "focusmkt";
	}

	/**
	 * 配置文件版本号
	 * */
	public int getVersion() {
		return 2;
	}
}
