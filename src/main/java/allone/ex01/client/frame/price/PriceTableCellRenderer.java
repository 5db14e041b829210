/*
 * Renders each cell of the price table: model column 0 shows the instrument tag and icon,
 * left-aligned, and columns 1–9 take apart a QuoteData into a chart icon, mid, bid,
 * spread-adjusted ask, change, percent change, low, high and quote time. Mid, bid and ask cells
 * are drawn by GradientLabel objects cached per instrument in three maps, so each instrument
 * reuses one label per column across repaints. All other cells use the single label returned by
 * the superclass. updateColor resets the start colors of every cached label, and the static icons
 * load at class init and can be reloaded through updateIcon.
 */
package allone.ex01.client.frame.price;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.ClientImage;
import allone.ex01.client.config.ColorUpdatable;
import allone.ex01.client.frame.component.GradientLabel;
import allone.ex01.client.frame.util.IconImageFactory;
import allone.ex01.client.util.CommDataUtil;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.TimeUtil;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.SpreadCache;

/**
 * ClassName: PriceTableCellRenderer
 * Function: 行情面板Table的CellRenderer
 */
public class PriceTableCellRenderer extends DefaultTableCellRenderer implements
		ColorUpdatable {
	
	/**
	 * Static, so every renderer instance shares the same icons; updateIcon replaces all three at
	 * once.
	 */
	private static ImageIcon chartIcon;
	private static ImageIcon riseIcon;
	private static ImageIcon fallIcon;
	
	/**
	 * Each map goes from instrument name to that instrument's cached label (ask, bid, mid). The
	 * getGradientLabel_ methods fill them lazily, and nothing in this class removes entries.
	 */
	private Hashtable labelMap_Buy = new Hashtable();
	private Hashtable labelMap_Sell = new Hashtable();
	private Hashtable labelMap_Middle = new Hashtable();
	
	
	static {
		updateIcon();
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call prepares its shared label for this cell, including selection colors.
		// Cells that are not selected then get the price-table background and the default
		// foreground.
		JLabel quoteLabel = (JLabel) super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			quoteLabel.setBackground(ClientColor.Color_PriceTableCell_bg);
			quoteLabel
					.setForeground(ClientColor.Color_TableCell_Selected_Defaultfg);
		}

		JComponent renderComponent = quoteLabel;
		// Converting to the model index keeps each switch case tied to its data column even after
		// the user drags columns into a different view order.
		int realCol = table.convertColumnIndexToModel(column);
		String text = "";
		// The shared label is reused for every cell, so alignment is reset to center here and only
		// column 0 sets it to left.
		quoteLabel.setHorizontalAlignment(SwingConstants.CENTER);
		if ((value instanceof String) && (realCol == 0)) {
			quoteLabel.setHorizontalAlignment(SwingConstants.LEFT);
			text = GlobeParamSet.getInstrumentTag((String) value);
			quoteLabel
					.setIcon(InstrumentIconUtil.getInstrumentIcon((String) value));
		} else if (value instanceof QuoteData) {
			// Clears any instrument icon left on the shared label by an earlier column-0 cell.
			quoteLabel.setIcon(null);
			QuoteData quote = (QuoteData) value;
			switch (realCol) {
			case 1:
				quoteLabel.setIcon(chartIcon);
				break;
			case 2:
				if (quote != null) {
					// Mid price is the plain average, e.g. bid 1.2000 and ask 1.2004 give 1.2002,
					// then formatted with the instrument's own price format.
					double middlePrice = (quote.getBid() + quote.getAsk())
							/ 2.0D;
					text = InstrumentRegistry.getInstance()
							.getInstrumentDoc(quote.getInstrument())
							.formatPrice(middlePrice);
				}
				// Swaps in the instrument's cached gradient label; its text and font are applied
				// after the switch.
				renderComponent = getGradientLabel_Middle(quote.getInstrument());;
				break;
			case 3:
				text = InstrumentRegistry.getInstance()
						.getInstrumentDoc(quote.getInstrument())
						.formatPrice(quote.getBid());
				renderComponent = getGradientLabel_Sell(quote.getInstrument());
				break;
			case 4:
				// The ask goes through SpreadCache.addSpread with the default account before
				// formatting, while column 3 formats the bid as received.
				double ask = SpreadCache.addSpread(quote.getAsk(),CommDataUtil.getDefaultAccount(), quote.getInstrument());
				text = InstrumentRegistry.getInstance()
						.getInstrumentDoc(quote.getInstrument())
						.formatPrice(ask);
				renderComponent = getGradientLabel_Buy(quote.getInstrument());
				break;
			case 5:
				// Change against the previous close, e.g. bid 1.2050 and close 1.2000 give +0.0050
				// in the rise color. A zero change keeps the foreground set above.
				double change = quote.getBid() - quote.getYclosePrice();
				text = InstrumentRegistry.getInstance()
						.getInstrumentDoc(quote.getInstrument())
						.formatPrice(change);
				if (change < 0.0D) {
					// Columns 5 and 6 never swap components, so this colors the shared label.
					renderComponent.setForeground(ClientColor.Color_Change_Fall);
				} else if (change > 0.0D) {
					renderComponent.setForeground(ClientColor.Color_Change_Rise);
				}
				break;
			case 6:
				double priceChange = quote.getBid() - quote.getYclosePrice();
				// Passes the ratio, e.g. 0.0050 / 1.2000 ≈ 0.00417, to getProfitLossPercent. A
				// previous close of zero makes the double division give infinity or NaN.
				text = DecimalUtil.getProfitLossPercent(priceChange
						/ quote.getYclosePrice());
				if (priceChange < 0.0D) {
					renderComponent.setForeground(ClientColor.Color_Change_Fall);
				} else if (priceChange > 0.0D) {
					renderComponent.setForeground(ClientColor.Color_Change_Rise);
				}
				break;
			case 7:
				text = InstrumentRegistry.getInstance()
						.getInstrumentDoc(quote.getInstrument())
						.formatPrice(quote.getLowPrice());
				break;
			case 8:
				text = InstrumentRegistry.getInstance()
						.getInstrumentDoc(quote.getInstrument())
						.formatPrice(quote.getHighPrice());
				break;

			case 9:
				// The quote time is read as epoch milliseconds through the Date(long) constructor.
				text = TimeUtil.formatToQuoteTime(new Date(quote.getQuoteTime()));

				break;
			default:
				break;
			}
		} else {
			quoteLabel.setIcon(null);
		}
		
		// Text is set on whichever kind of component was chosen for this column.
		if (renderComponent instanceof JLabel) {
			((JLabel) renderComponent).setText(text);
		} else if (renderComponent instanceof GradientLabel) {
			((GradientLabel) renderComponent).setText(text);
		}
		
		// Font is set on every call because cached gradient labels keep whatever font they were
		// last given.
		if (realCol == 2) {
			renderComponent.setFont(ClientFont.Font_PriceTabel_MiddlePrice);
		} else {
			renderComponent.setFont(table.getFont());
		}
		
		return renderComponent;
	}
	
	/**
	 * Returns the ask-column label for the instrument, creating and caching it on first use. The
	 * untradable colors are applied only when the label is created, so a cached label keeps its
	 * first colors until updateColor runs.
	 */
	public GradientLabel getGradientLabel_Buy(String instrument) {
		Object gradientLabel = labelMap_Buy.get(instrument);
		if (gradientLabel instanceof GradientLabel) {
			return (GradientLabel) gradientLabel;
		} else {
			
			GradientLabel label = new GradientLabel();
			label.setPaintType(0);
			boolean isTradable = CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(instrument));
			if (!isTradable) {
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Buy);
				label.setForeground(ClientColor.Color_UnTradeFgColor);
			} 
		
			label.setHorizontalAlignment(SwingConstants.CENTER);
			labelMap_Buy.put(instrument, label);
			return label;

		}
	}
	/**
	 * Same as the other two getters, but an untradable instrument's mid label gets the Sell
	 * background color.
	 */
	public GradientLabel getGradientLabel_Middle(String instrument) {
		Object gradientLabel = labelMap_Middle.get(instrument);
		if (gradientLabel instanceof GradientLabel) {
			return (GradientLabel) gradientLabel;
		} else {
			GradientLabel label = new GradientLabel();
			label.setPaintType(0);
			boolean isTradable = CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(instrument));
			if (!isTradable) {
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
				label.setForeground(ClientColor.Color_UnTradeFgColor);
			} 
		
			label.setHorizontalAlignment(SwingConstants.CENTER);
			labelMap_Middle.put(instrument, label);
			return label;
		}
	}
	/**
	 * Bid-column counterpart of getGradientLabel_Buy, using the Sell background for untradable
	 * instruments.
	 */
	public GradientLabel getGradientLabel_Sell(String instrument) {
		Object gradientLabel = labelMap_Sell.get(instrument);
		if (gradientLabel instanceof GradientLabel) {
			return (GradientLabel) gradientLabel;
		} else {
			GradientLabel label = new GradientLabel();
			label.setPaintType(0);
			boolean isTradable = CommDataUtil.isTradable(InstrumentRegistry.getInstance().findInstrument(instrument));
			if (!isTradable) {
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
				label.setForeground(ClientColor.Color_UnTradeFgColor);
			} 
		
			label.setHorizontalAlignment(SwingConstants.CENTER);
			labelMap_Sell.put(instrument, label);
			return label;
		}
	}
	
	/**
	 * The static initializer calls this once; calling it again reloads all three shared icons.
	 */
	public static void updateIcon() {
		chartIcon = IconImageFactory
				.getImageIcon(ClientImage.Icon_PricePairs_Header_MktClosed);
		riseIcon = IconImageFactory
				.getImageIcon(ClientImage.Icon_PricePairs_QuoteRise);
		fallIcon = IconImageFactory
				.getImageIcon(ClientImage.Icon_PricePairs_QuoteFall);

	}

	/**
	 * Overwrites the start color of every cached label, tradable or not: ask labels get the Buy
	 * background, bid and mid labels the Sell background. Each map has its own try, so an
	 * exception in one loop does not skip the other maps.
	 */
	@Override
	public void updateColor() {
		
		Collection bgcolorLabels = labelMap_Buy.values();
		try {
			for (Iterator iterator = bgcolorLabels.iterator(); iterator.hasNext();) {
				GradientLabel label = (GradientLabel) iterator.next();
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Buy);
		
			}
		} catch (Exception e) {
		}
		
		Collection bgcolorLabels_sell = labelMap_Sell.values();
		try {
			for (Iterator iterator = bgcolorLabels_sell.iterator(); iterator.hasNext();) {
				GradientLabel label = (GradientLabel) iterator.next();
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
		
			}
		} catch (Exception e) {
		}
		
		Collection bgcolorLabels_middle = labelMap_Middle.values();
		try {
			for (Iterator iterator = bgcolorLabels_middle.iterator(); iterator.hasNext();) {
				GradientLabel label = (GradientLabel) iterator.next();
				label.setStartColor(ClientColor.PriceTable_CellColor_bg_Sell);
		
			}
		} catch (Exception e) {
		}

	}
}
