/*
 * Table model that holds the current array of foreign delivery orders and declares which columns
 * are shown. updateForexDeliveryOrders replaces the whole array and asks the base model to
 * refresh. The base model reads rows back through getOriginalRowData. Columns are added in
 * initColumnBeforeInitModel from a table of column IDs and header labels.
 */
package allone.ex01.client.frame.foreign.request;

import allone.ex01.client.config.Lang;
import allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;

public class ForeignRequest_TableModel extends JediActualColumnFilterableTableModel {
	private static final long serialVersionUID = 1563099718520778309L;
	/**
	 * Null until the first successful query; each update replaces the array instead of merging
	 * into it.
	 */
	private ForexDeliveryOrder[] forexDeliveryOrders;

	@Override
	protected ForexDeliveryOrder[] getOriginalRowData() {
		return forexDeliveryOrders;
	}
	
	public void updateForexDeliveryOrders(ForexDeliveryOrder[] orders) {
		// The caller's array is kept by reference, not copied.
		this.forexDeliveryOrders = orders; 
		updateTable();
	}

	/**
	 * Pairs of column ID and header label; the order of the pairs is the order in which columns
	 * are added.
	 */
	private String[][] columnIDNameVec;
	
	/**
	 * Built on first use rather than in a field initializer, so it is filled in even if the base
	 * class calls initColumnBeforeInitModel before this subclass's fields are initialized.
	 */
	private String[][] getColumnIDNameVec() {
		if (null == columnIDNameVec) {
			columnIDNameVec = new String[][] { 
					{ ForeignRequestColumns.orderId, /*订单号*/Lang.LANG10064 },
					{ ForeignRequestColumns.currencyName, /*币种KEY*/Lang.CommLabel_Currency },
					{ ForeignRequestColumns.ticket, /*单号*/Lang.TableHeader_ticket },
					{ ForeignRequestColumns.account, /*交易账号*/Lang.Commlabel_Bank_Account },
					{ ForeignRequestColumns.userName, /*用户名*/Lang.CommLabel_UserName },
					{ ForeignRequestColumns.instrument, /*品种*/Lang.TableHeader_MKT },
					{ ForeignRequestColumns.buyCcy, /*买入币种*/Lang.LANG10065 },
					{ ForeignRequestColumns.buySell, /*方向*/Lang.LANG10091 },
					{ ForeignRequestColumns.buyAmount, /*买入金额*/Lang.LANG10066 },
					{ ForeignRequestColumns.sellCcy, /*卖出币种*/Lang.LANG10067 },
					{ ForeignRequestColumns.sellAmount, /*卖出金额*/Lang.LANG10068 },
					{ ForeignRequestColumns.commission, /*手续费*/Lang.CommLabel_AccountStream_Commission },
					{ ForeignRequestColumns.state, /*状态*/Lang.TableHeader_PriceReach },
					{ ForeignRequestColumns.tradeDay, /*交易日*/Lang.LANG10069 },
					{ ForeignRequestColumns.tradeTime, /*交易时间*/Lang.LANG10070 },
					{ ForeignRequestColumns.userComment, /*用户注释*/Lang.LANG10071 }
			};
		}
		return columnIDNameVec;
	}
	
	/**
	 * @see allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel#initColumnBeforeInitModel()
	 */
	@Override
	protected void initColumnBeforeInitModel() {
		for (String[] s : getColumnIDNameVec()) {
			addColumnBeforeInit(s[0], s[1]);
		}
	}

	/**
	 * @see allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel#clearModelBeforeDestroy()
	 */
	@Override
	protected void clearModelBeforeDestroy() {
	}

	/**
	 * @see allone.station.bank.ui.table.model.JediActualColumnFilterableTableModel#initModelOthers()
	 */
	@Override
	protected void initModelOthers() {
	}
}
