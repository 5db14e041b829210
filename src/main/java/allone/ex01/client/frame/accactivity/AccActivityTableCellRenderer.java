package allone.ex01.client.frame.accactivity;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 账户活动CELL render
 * 
 */
public class AccActivityTableCellRenderer extends DefaultTableCellRenderer {
	/**
	 * Captured once and reapplied on every call, because one renderer instance paints all cells.
	 */
	private Font origFont = ClientFont.Font_DefaultTableCellRenderer;

	/**
	 * @param table
	 *            a JTable that is asking the renderer to draw; can be null
	 * @param value
	 *            the value of the cell to be rendered. It is up to the
	 *            specific renderer to interpret and draw the value. eg. if value
	 *            is the string "true", it could be rendered as a string or it
	 *            could be rendered as a check box that is checked. null is a
	 *            permissible value, the renderer should choose a place holder,
	 *            which could be the empty string
	 * @param isSelected
	 *            true if the cell should be rendered in the color used to
	 *            indicate the selection
	 * @param hasFocus
	 *            if true, draw the cell accordingly
	 * @param row
	 *            the row index of the cell being drawn
	 * @param column
	 *            the column index of the cell being drawn
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel comp = (JLabel) super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, column);

		// Selected cells keep the superclass selection colors. Other cells alternate backgrounds
		// by view row, with even rows using bg1.
		if (!isSelected) {
			comp
					.setBackground((row % 2) == 0 ? ClientColor.Color_TableCell_bg1
							: ClientColor.Color_TableCell_bg2);
			comp
					.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
		}

		// Font, icon and alignment are reset on each call so that settings from a previous cell do
		// not carry over.
		comp.setFont(this.origFont);
		String text = "";
		comp.setIcon(null);
		comp.setHorizontalAlignment(SwingConstants.CENTER);

		// Non-order values only get the reset styling and the text set by the superclass.
		if (value instanceof TOrders4CFD) {
			// Switches on the model column, so dragged columns keep their content.
			int colIndex = table.convertColumnIndexToModel(column);

			TOrders4CFD order = (TOrders4CFD) value;
			switch (colIndex) {
			case 0:
				text = GlobeParamSet.getInstrumentTag(order.getInstrument());
				comp.setHorizontalAlignment(SwingConstants.LEFT);
				comp.setIcon(InstrumentIconUtil
						.getInstrumentIcon(order.getInstrument()));
				break;
			case 1:
				text = order.getAccount() + "";
				break;
			case 2:
				// For example, order 1234 with split 2 shows "1234(2)".
				text = order.getOrderID() + "(" + order.getOsplitNo() + ")";
				break;
			case 3:
				// A buysell of 1 shows "+", any other value shows "-". For example, a sell of 5
				// lots shows "-5".
				text = (order.getBuysell() == 1 ? "+" : "-") + order.getLots();
				break;
			case 4:
				// Prices below 0.0001 count as unset. With only a limit set, the limit shows; with
				// only a stop set, the stop shows. With both set, the larger one shows.
				if (order.getLimitPrice() < 0.0001
						&& order.getCurrentStopPrice() < 0.0001) {
					text = "";
				} else if (order.getLimitPrice() >= order.getCurrentStopPrice()) {
					text = InstrumentRegistry.getInstance()
							.getInstrumentDoc(order.getInstrument()).formatPrice(order.getLimitPrice());
				} else {
					// The "(G)" prefix marks a guaranteed stop and is only shown on stop prices.
					String gerName = (order.getIsStopGuaranteed() == 1 ? "(G)"
							: "");
					text = gerName
							+ InstrumentRegistry.getInstance()
							.getInstrumentDoc(order.getInstrument()).formatPrice(
									order.getCurrentStopPrice());
				}
				break;
			case 5:
				// IFD prices use the same 0.0001 threshold for unset, and unset prices show blank.
				if (order.getIFDLimitPrice() < 0.0001) {
					text = "";
				} else {
					text = InstrumentRegistry.getInstance().getInstrumentDoc(
							order.getInstrument()).formatPrice(order.getIFDLimitPrice());
				}
				break;
			case 6:
				if (order.getIFDStopPrice() < 0.0001) {
					text = "";
				} else {
					text = ((order.getIFDisStopGuaranteed() == 1) ? "(G)" : "");
					text += InstrumentRegistry.getInstance()
							.getInstrumentDoc(order.getInstrument()).formatPrice(
									order.getIFDStopPrice());
				}
				break;
			case 7:
				text = CommDataUtil.getOrderExpireTimeStr(order);
				break;
			case 8:
				text = TimeUtil.formatToDBTime(order.getOpenTime());
				break;
			default:
				break;
			}

			comp.setText(text);
		}

		return comp;
	}

}
