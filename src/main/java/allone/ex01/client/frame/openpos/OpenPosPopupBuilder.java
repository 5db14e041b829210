/*
 * Rebuilds the table's popup menu from the row at popupMenuRowIndex. Detailed trades get edit,
 * close and close-all items, plus foreign delivery when the config enables it, with edit and close
 * enabled by the instrument's tradability. Both trades and net-position rows get instrument-info
 * and chart items, and any other row leaves the menu empty.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.DBClientConfig;
import allone.ex01.client.frame.component.PopupMenuCustomizer2;
import allone.ex01.client.util.CommDataUtil;

import javax.swing.JPopupMenu;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

class OpenPosPopupBuilder implements PopupMenuCustomizer2
{

	final TTradeTable	table;

	OpenPosPopupBuilder(final TTradeTable tTradeTable)
	{
		this.table = tTradeTable;
	}

	@Override
	public void customize(JPopupMenu menu)
	{
		// Cleared first because the same action objects held by the table are added again each
		// time, and leftover items would pile up.
		menu.removeAll();

		// popupMenuRowIndex must name a row of sortableModel when this runs; column 0 is read as
		// the row object itself.
		Object o = table.sortableModel.getValueAt(table.popupMenuRowIndex, 0);
		String product = null;
		if (o instanceof OpenPosData)//净持仓
		{
			product = ((OpenPosData) o).getInstrument();
		}
		else if (o instanceof TTrade4CFD)
		{
			TTrade4CFD trade = (TTrade4CFD) o;
			product = trade.getInstrument();
		}

		if (product != null)
		{
			Instrument instru = InstrumentRegistry.getInstance().findInstrument(product);
			if (o instanceof TTrade4CFD)//明细仓才可以修改&平仓
			{
				boolean isTradeable = CommDataUtil.isTradable(instru);
				boolean isMKTTradeable = CommDataUtil.isMKTTradeable(instru);
				table.editOpenPosAction.setEnabled(isTradeable);
				// Closing needs both general and market tradability, so an instrument that is
				// tradable but not at market keeps edit enabled and close disabled.
				table.closeOpenPosAction.setEnabled(isTradeable && isMKTTradeable);
				menu.add(table.editOpenPosAction);
				menu.add(table.closeOpenPosAction);
				menu.add(table.createCloseAllAction());
				TTrade4CFD cfd = (TTrade4CFD) o;
				// Foreign delivery appears only when DBClientConfig.isUseForeignDelivery() is true
				// and is created for this specific trade.
				if (DBClientConfig.isUseForeignDelivery())
				{
					menu.add(table.createForeignDelivery(cfd));
				}
			}

			menu.add(table.instruInfoAction);
			menu.add(table.chartAction);

		}

	}

}
