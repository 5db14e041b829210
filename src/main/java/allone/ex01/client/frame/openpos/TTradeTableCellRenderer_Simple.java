/*
 * Renders open-position rows of two kinds: a single trade (TTrade4CFD) and a summary totals row
 * (OpenPosSummary). getTableCellRendererComponent only dispatches on the value's type: trades go
 * to getTradeRenderr and summaries to getOpenPosSummary. Both paths reuse the label that
 * DefaultTableCellRenderer prepares, so the trade path must reset the font, icon, alignment and
 * colours that a summary cell may have changed. The instrument, current price, stop loss and take
 * profit cells return one shared toggle button instead of the label. The text is applied last to
 * whichever component the case chose.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.config.ClientColor;
import allone.ex01.client.config.ClientFont;
import allone.ex01.client.config.Lang;
import allone.ex01.client.frame.component.GradientToggleButton;
import allone.ex01.client.frame.price.QuoteDataCache;
import allone.ex01.client.util.DecimalUtil;
import allone.ex01.client.util.GlobeParamSet;
import allone.ex01.client.util.InstrumentIconUtil;
import allone.ex01.client.util.JEDIUIUtil;
import allone.ex01.client.util.TimeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;
import unnamed.TradeRules;

public class TTradeTableCellRenderer_Simple extends DefaultTableCellRenderer
{
	/**
	 * Restored on every trade cell, because summary cells switch the same label to the count font.
	 */
	private Font origFont;
	
	/**
	 * Styles the shared button once, with zero margins and a one-pixel white border. Field
	 * initializers run before the constructor body, so the button already exists here even though
	 * its field is declared further down.
	 */
	public TTradeTableCellRenderer_Simple()
	{
        JEDIUIUtil.initJEDIToggleButtonColor(this.button);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setLabelMargin(new Insets(0,0,0,0));
        this.button.setBorder(BorderFactory.createLineBorder(Color.WHITE, 1));
		origFont = ClientFont.Font_DefaultTableCellRenderer;
	}

	private GradientToggleButton button = new GradientToggleButton();

	/**
	 * Builds one trade cell. The value is cast to TTrade4CFD without a type check, so this method
	 * relies on the caller having tested the type first.
	 */
	public Component getTradeRenderr(JTable table,
		Object value, boolean isSelected, boolean hasFocus,
		int row, int column)
	{
		JLabel renderer = (JLabel) super
			.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		
		JComponent comp = renderer;
		// The icon is cleared first so an instrument icon does not follow the button onto price,
		// stop or limit cells.
		this.button.setIcon(null);
		// Unselected rows alternate stripes by parity (row 0 gets bg1, row 1 gets bg2) and take
		// the default foreground. Selected rows keep the superclass selection colours. The
		// button's selected state mirrors the row.
		if (!isSelected)
		{
			renderer.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);
	        renderer.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
	        this.button.setSelected(false);
		}
		else
		{
	        this.button.setSelected(true);
		}

        renderer.setFont(origFont);
        renderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Cases are keyed on the model column, so reordering view columns does not change what
		// each cell shows.
		int columnType = table.convertColumnIndexToModel(column);		

		String renderString = "";
		renderer.setIcon(null);
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
	    TTrade4CFD trade = null;
		    trade = (TTrade4CFD)value;
    		switch (columnType)
    		{
    		case 14: // open time
    			renderString = TimeUtil.formatToDBTime(trade.getOpenTime());;
    			break;
    		case 0: // ticket
    			// For example, ticket 1001 with split number 2 shows "1001(2)".
    			renderString = trade.getTicket()+ "("+trade.getSplitNo()+")";
    			renderer.setHorizontalAlignment(SwingConstants.CENTER);
    			break;
    		case 1: // instrument
    			renderString = GlobeParamSet.getInstrumentTag(trade.getInstrument());
        		comp =  this.button;
    		    this.button.setHorizontalAlignment(SwingConstants.LEFT);
    		    
    		    this.button.setIcon(InstrumentIconUtil.getInstrumentIcon(trade.getInstrument()));
    			break;
    		case 3: // side
    		    renderString = trade.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell;
    		    break;
    		case 2: // signed lots
    		    // Side code 1 gets "+" and every other code gets "-" in front of the formatted
    		    // lots.
    		    renderString = (trade.getBuySell()==1?"+":"-")+DecimalUtil.formatTradeUnits(trade.getLots());
    		    break;
    		case 4: // original open price
                // Column 4 shows getOriOpenPrice and column 5 shows getOpenPrice, both formatted
                // by the instrument document's price formatter.
                renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(trade.getOriOpenPrice());;
    		    break;
    		case 5: // open price
                renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(trade.getOpenPrice());
    		    break;
    		case 6: // current price
                // The live price is drawn on the centred button. A buy uses the bid, a sell uses
                // the spread-adjusted ask, and no rise or fall colour is applied in this column.
                comp = this.button;
    			QuoteData curQuote = InstrumentRegistry.getInstance().getQuote(trade.getInstrument());
    			QuoteData preQuote = null;
    			if (curQuote != null)
    			{	
	                // A buy shows the bid. A sell shows the ask adjusted by SpreadCache.addSpread
	                // for the account and instrument. Without a quote the cell stays empty.
	                double price = trade.getBuySell() == 1 ? curQuote.getBid() : SpreadCache.addSpread(curQuote.getAsk(), trade.getAccount(), trade.getInstrument());
	                renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(price);;
	                preQuote = QuoteDataCache.getCachedQuoteData(curQuote.getInstrument());
    			}    			
    			this.button.setHorizontalAlignment(SwingConstants.CENTER);

    			break;
		    case 8: // take profit
                comp = this.button;
                this.button.setHorizontalAlignment(SwingConstants.CENTER);
                // The limit price shows only when the order ID is positive, the order is found and
                // its limit price is above 1e-05; otherwise the button stays blank.
                long orderID = trade.getCorOrderID();

                if (orderID > 0)
                {
                    TOrders4CFD order = AccountRegistry.getInstance().getOrder(trade.getCorOrderID());
                    if (order != null)
                    {
                        if (order.getLimitPrice() > 1e-05)
                        {
                            renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(order.getLimitPrice());
                        }
                    }
                }
                break;
            case 7: // stop loss
        		comp =  this.button;
        		this.button.setHorizontalAlignment(SwingConstants.CENTER);
                // Same rules as take profit, but using the order's current stop price.
                orderID = trade.getCorOrderID();
                if (orderID > 0)
                {
                    TOrders4CFD order = AccountRegistry.getInstance().getOrder(trade.getCorOrderID());
                    if (order != null)
                    {
                        if (order.getCurrentStopPrice() > 1e-05)
                        {
                            renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(order.getCurrentStopPrice());;
                        }
                    }
                }
                break;
    		case 9: // floating P/L
    		    // Floating P/L, realized P/L and realized rollover print only once the trade is
    		    // fixed, in the instrument's currency, and show "--" before then. None of them
    		    // gets a sign colour.
    		    if(trade.is_hasBeenFixed())
    		    {   
    		        String openCurrency = InstrumentRegistry.getInstance().findInstrument(trade.getInstrument()).getCurrencyName();
    		        renderString = DecimalUtil.formatMoney(trade.get_floatPL(), openCurrency);
    		        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    		    }else
    		    {
    		        renderString = "--";
    		    }
    			break;
            case 10: // realized P/L
                if (trade.is_hasBeenFixed())
                {
                    String openCurrency = InstrumentRegistry.getInstance().findInstrument(trade.getInstrument()).getCurrencyName();
                    renderString = DecimalUtil.formatMoney(trade.getRealizedPL(), openCurrency);
                    renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                else
                {
                    renderString = "--";
                }
                break;
    		case 11: // margin
    		    // 计算该笔交易本币的保证金
                String accBasicCur = AccountRegistry.getInstance().getAccount(trade.getAccount()).getBasicCurrency();
                // The margin is converted from the commission currency into the account's basic
                // currency. A failed conversion shows "--".
                double marginVal = 0;
                try
                {
                    // The account lookup above this try block is not caught, so only a failure in
                    // this conversion produces "--".
                    marginVal = TradeRules.convertCurrency(trade.getCommision_currency(), trade.get_marginOccupied4OpenTrade(), accBasicCur, trade.getAccount());
    	            renderString = DecimalUtil.formatMoney(marginVal, accBasicCur );
                }
                catch (Exception e)
                {
                    renderString = "--";
                }
    	          renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    			break;
    		case 12: // commission in account currency
				String accBasicCur4Comm = AccountRegistry.getInstance().getAccount(trade.getAccount()).getBasicCurrency();
				// This uses the same conversion as the margin column: a thrown exception shows
				// "--".
				double commVal = 0;
				try
				{
					// Converts the opening commission, not the margin, into the same basic
					// currency, and right-aligns the result either way.
					commVal = TradeRules.convertCurrency(trade.getCommision_currency(), trade.getCommision_4Open(), accBasicCur4Comm, trade.getAccount());
					renderString = DecimalUtil.formatMoney(commVal, accBasicCur4Comm);
				}
				catch (Exception e)
				{
					renderString = "--";
				}
				renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    		    break;
    		case 13: // realized rollover
    		    if(trade.is_hasBeenFixed())
    		    {   
    		        String openCurrency = InstrumentRegistry.getInstance().findInstrument(trade.getInstrument()).getCurrencyName();
    		        renderString = DecimalUtil.formatMoney(trade.getRealizedRollover(), openCurrency);
    		        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    		    }else
    		    {
    		        renderString = "--";
    		    }
    		    break;
    		}

		
		// The text is set last, on whichever of the label or the button the case chose.
		if (comp instanceof JLabel)
		{
		    ((JLabel)comp).setText(renderString);
		}
		else if(comp instanceof JButton)
		{
		    ((JButton)comp).setText(renderString);
		}			

		return comp;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
	    // Trades and summaries each get their own builder. A value of any other type returns null.
	    if (value instanceof TTrade4CFD)
	    {
	        return this.getTradeRenderr(table, value, isSelected, hasFocus, row, column);
	    }
	    else if(value instanceof OpenPosSummary)
	    {
	        return this.getOpenPosSummary(table, value, isSelected, hasFocus, row, column);
	    }
		return null;
	}

	/**
	 * Formats the totals row. Every cell gets a fixed background and the count font, column 0 gets
	 * a label and columns 9 to 13 get money figures; other columns stay blank. The background is
	 * set after the superclass call, so a selected summary row still shows the fixed colour.
	 */
	public Component getOpenPosSummary(JTable table,Object value, boolean isSelected, boolean hasFocus,int row, int column)
	{
        JLabel renderer = (JLabel) super
        .getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);
        renderer.setBackground(ClientColor.Color_OpenPosCountBgColor);
        renderer.setFont(ClientFont.Font_TradeTabel_Count);
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);

        int columnType = table.convertColumnIndexToModel(column);       

        String renderString = "";
        // This CENTER replaces the RIGHT set just above; only the money columns switch back to
        // RIGHT.
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        OpenPosSummary summary = (OpenPosSummary) value;
        switch (columnType)
        {
        case 0:

            renderString = Lang.LANG10056;
            renderer.setHorizontalAlignment(SwingConstants.CENTER);
            break;
        case 9: // floating P/L
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            // Totals go through formatMoenyToSysCurrency, so they appear in the system currency
            // rather than any single account's currency.
            renderString = DecimalUtil.formatMoenyToSysCurrency(summary.getFloatPL());
            break;
        case 10: // realized P/L
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            renderString = DecimalUtil.formatMoenyToSysCurrency(summary.getRealizedPL());
            break;
        case 11: // margin
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            renderString = DecimalUtil.formatMoenyToSysCurrency(summary.getMarginOccupied());
            break;
        case 12: // commission
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            renderString = DecimalUtil.formatMoenyToSysCurrency(summary.getCommission());
            break;
        case 13: // rollover
            renderer.setHorizontalAlignment(SwingConstants.RIGHT);
            renderString = DecimalUtil.formatMoenyToSysCurrency(summary.getRollover());
            break;    
        }
        renderer.setText(renderString);
        return renderer;
	}
	   /**
	    * Reports a quote change. Both quotes must be non-null with different quote times. Then the
	    * ask (if isBuy is true) or the bid must move by more than 0.00001. An ask going from
	    * 1.10000 to 1.10003 qualifies; a move of 0.000004 does not.
	    */
	   private boolean isNeedFlash(QuoteData curQuote, QuoteData preQuote,boolean isBuy)
	    {
	        if(curQuote != null && preQuote != null)
	        {
	            if(curQuote.getQuoteTime() != preQuote.getQuoteTime())
	            {   
	                if(isBuy)
	                {
	                    if (Math.abs(preQuote.getAsk() - curQuote.getAsk()) > 0.00001)
	                    {
	                        return true;
	                    }else
	                        return false;
	                }else
	                {
	                    if (Math.abs(preQuote.getBid() - curQuote.getBid()) > 0.00001)
	                    {
	                        return true;
	                    }else
	                        return false;
	                }
	            }
	        }
	        return false;
	    }

}
