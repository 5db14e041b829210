/*
 * Draws each cell of the closed-position table as a JLabel, choosing its text and alignment from
 * the column tag. The Object overload casts the value to TSettled4CFD and calls the typed
 * overload. That overload resets font and colours to the defaults, ignoring selection and focus,
 * then sets the text through convertToText and the alignment through
 * getHorizontalRendererAlignment. Money columns are formatted in the basic currency of the default
 * account, which is looked up again on every call.
 */
package allone.ex01.client.frame.closeposition;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.TimeUtil;
import allone.station.bank.ui.table.JediFilterableSortTable;
import allone.station.bank.ui.table.render.JediAbstractTableCellRender;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;

import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;

public class ClosePositionTableCellRenderer extends JediAbstractTableCellRender implements TableColumnIds {
	
	/**
	 * Applied to the label on every call, so a label passed in does not keep a font set elsewhere.
	 */
	private Font origFont = ClientFont.Font_DefaultTableCellRenderer;

	public Component getTableCellRendererComponentWithID(JLabel l,
			JediFilterableSortTable table, 
			TSettled4CFD r,
			boolean isSelected, 
			boolean hasFocus, 
			int row, 
			int column, String tag) {
		
		setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		setBackground(ClientColor.Color_TableCell_bg1);

		l.setFont(origFont);
		l.setHorizontalAlignment(JLabel.RIGHT);
		l.setText(convertToText(tag, r));
		l.setHorizontalAlignment(getHorizontalRendererAlignment(tag));

		l.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		l.setBackground(ClientColor.Color_TableCell_bg1);
		
		return l;
	}
	
	private int getHorizontalRendererAlignment(String columnTag) {
		// Ticket, instrument, trade type, both prices and both times are centred; lots,
		// commission, rollover, profit/loss and any other tag fall through to right alignment.
		if (columnTag.equals(ticketColumn) 
				|| columnTag.equals(closePriceColumn)
				|| columnTag.equals(instrumentColumn)
				|| columnTag.equals(tradeTypeColumn)
				|| columnTag.equals(openPriceColumn)
				|| columnTag.equals(openTimeColumn)
				|| columnTag.equals(closeTimeColumn)) {
			return JLabel.CENTER;
		}
		
		return JLabel.RIGHT;
	}
	
	/**
	 * Tags with no branch here, such as reasonColumn, give an empty string. The close-time and
	 * commission branches return directly, which gives the same result as assigning str.
	 */
	private String convertToText(String columnTag, TSettled4CFD r) {
		String str = "";
		
		if (columnTag.equals(ticketColumn)) {
			// For example, ticket 1001 with split number 2 is shown as "1001(2)".
			str = r.getTicket() + "(" + r.getSplitno() + ")";
		} else if (columnTag.equals(instrumentColumn)) {
			str = GlobeParamSet.getInstrumentTag(r.getInstrument());
		} else if (columnTag.equals(closePriceColumn)) {
			// Formatting is done by the instrument's document from InstrumentRegistry, and the
			// result is dereferenced without a check.
			str = InstrumentRegistry.getInstance().getInstrumentDoc(r.getInstrument()).formatPrice(r.getClosePrice());
		} else if (columnTag.equals(closeTimeColumn)) {
			return TimeUtil.formatToDBTime(r.getCloseTime());
		} else if (columnTag.equals(commisionColumn)) {
			long accountID = CommDataUtil.getDefaultAccount();
			String basicCurrency = AccountRegistry.getInstance().getAccount(accountID).getBasicCurrency();
			// Shows the sum of the opening and closing commission, for example 1.5 + 2.0 gives
			// 3.5, formatted in the account's basic currency.
			return DecimalUtil.formatMoney(r.getCommision_4Close() + r.getCommision_4open(), basicCurrency);
		} else if (columnTag.equals(lotsColumn)) {
			// Only buysell 1 gets "+"; any other value gets "-". So a buy of 2 lots shows "+"
			// followed by the formatted 2.
			String tag = r.getBuysell()== 1 ? "+" : "-";
			str = tag + DecimalUtil.formatTradeUnits(r.getLots());
		} else if (columnTag.equals(openPriceColumn)) {
			str = InstrumentRegistry.getInstance().getInstrumentDoc(r.getInstrument()).formatPrice(r.getOpenPrice());
		} else if (columnTag.equals(profitLossColumn)) {
			long accountID = CommDataUtil.getDefaultAccount();
			String basicCurrency = AccountRegistry.getInstance().getAccount(accountID).getBasicCurrency();
			str = DecimalUtil.formatMoney(r.getProfitLoss(), basicCurrency);
		} else if (columnTag.equals(openTimeColumn)) {
			str = TimeUtil.formatToDBTime(r.getOpenTime());
		} else if (columnTag.equals(rolloverColumn)) {
			long accountID = CommDataUtil.getDefaultAccount();
			String basicCurrency = AccountRegistry.getInstance().getAccount(accountID).getBasicCurrency();
			// The text comes from the realized rollover value of the row.
			str = DecimalUtil.formatMoney(r.getRealizedRollover(), basicCurrency);
		} else if (columnTag.equals(tradeTypeColumn)) {
			// The same rule as the lots sign: only 1 maps to the buy label, and every other value
			// maps to the sell label.
			str = r.getBuysell()== 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell;
		}
		
		return str;
	}

	@Override
	public Component getTableCellRendererComponentWithID(JLabel l, JediFilterableSortTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column,
			String tag) {
		// The value must be a TSettled4CFD or the cast throws. A null passes the cast, but
		// convertToText then dereferences it for every tag that has a branch.
		return getTableCellRendererComponentWithID(l, table, (TSettled4CFD)value, isSelected, hasFocus, row, column, tag);
	}
}
