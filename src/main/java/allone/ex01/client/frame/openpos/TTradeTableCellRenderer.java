/*
 * Works out the display text, alignment and colours for each cell of an open-position table, for
 * either a single trade row or an aggregated position row. Each call starts from the label that
 * DefaultTableCellRenderer prepares, applies row striping and selection state, maps the view
 * column to a model column, then branches on the value's type and on that column. A case may
 * return the shared toggle button instead of the label, as the instrument and stop/limit cells do.
 * The chosen string is set on the returned component only at the very end. Current-price cells
 * read a live quote and a cached quote, and colour the price by asking isNeedFlash whether the bid
 * moved.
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

/**
 * Renders open-position tables for two row types: a single trade (TTrade4CFD) or an aggregated
 * OpenPosData. Each row type has its own model column numbering. One label and one toggle button
 * are reused for every cell, so each call must reset any state an earlier cell set.
 */
public class TTradeTableCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * The label's font is reset to this value on every call, so each cell starts from the same
	 * font whatever the previous cell set.
	 */
	private Font origFont;
	/**
	 * This shared button is used for the instrument and stop/limit cells. Its icon, selection and
	 * alignment are overwritten on each call.
	 */
	private GradientToggleButton button = new GradientToggleButton();

	/**
	 * Styles the shared button once: toggle colours, a one-pixel margin, no label margin and a
	 * one-pixel white line border. Nothing else in this class changes these settings, so they hold
	 * for every cell the button renders.
	 */
	public TTradeTableCellRenderer()
	{
        JEDIUIUtil.initJEDIToggleButtonColor(button);
        button.setMargin(new Insets(1, 1, 1, 1));
        button.setLabelMargin(new Insets(0,0,0,0));
        this.button.setBorder(BorderFactory.createLineBorder(Color.WHITE, 1));
		origFont = ClientFont.Font_DefaultTableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus,
		int row, int column)
	{
		// The superclass fills in the text from the value, the selection colours and the focus
		// border, and returns this renderer itself, which is why the cast to JLabel holds. The
		// text is overwritten further down.
		JLabel renderer = (JLabel) super
			.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		
        renderer.setFont(this.origFont);
        // The icon is cleared up front so an instrument icon from an earlier button cell does not
        // appear on a stop or limit cell.
        this.button.setIcon(null);
        
        JComponent comp = renderer;
		// Unselected rows alternate stripe colours by parity: row 4 gets bg1 and row 5 gets bg2.
		// Selected rows keep the selection colours the superclass set. The button's selected state
		// follows the row, so button cells match the row highlight.
		if (!isSelected)
		{			
			renderer.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1 : ClientColor.Color_TableCell_bg2);
	        renderer.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
	        button.setSelected(false);
		}
		else
		{
	        button.setSelected(true);
		}

        renderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Cases are keyed on the model column, so they stay correct when the user drags columns
		// into another order.
		int columnType = table.convertColumnIndexToModel(column);		

		// Any column that no case matches leaves this empty, so that cell renders blank.
		String renderString = "";
		renderer.setIcon(null);
		renderer.setHorizontalAlignment(SwingConstants.CENTER);
	    TTrade4CFD trade = null;
	    OpenPosData opr = null;
		// A value of neither type matches no branch and renders as an empty label.
		if(value instanceof TTrade4CFD )
		{	
		    trade = (TTrade4CFD)value;
    		switch (columnType)
    		{
    		case 12: // open time
    			renderString = TimeUtil.formatToDBTime(trade.getOpenTime());;
    			break;
    		case 2: // account
    		    renderString = trade.getAccount() + "";
    		    break;
    		case 3: // signed lots
    		    // Side code 1 is a buy and gets "+"; any other code gets "-". So a 2-lot sell
    		    // shows "-" in front of the formatted 2.
    		    renderString = (trade.getBuySell()==1?"+":"-")+DecimalUtil.formatTradeUnits(trade.getLots());
    		    break;
    		case 4: // side
    		    renderString = trade.getBuySell() == 1 ? Lang.CommLabel_Buy : Lang.CommLabel_Sell;
    		    break;
    		case 0: // instrument
    			renderString = GlobeParamSet.getInstrumentTag(trade.getInstrument());
                // From here on the shared button, not the label, is returned. Its alignment and
                // icon are set for this cell only.
                comp = this.button;
    		    button.setHorizontalAlignment(SwingConstants.LEFT);
    		    button.setIcon(InstrumentIconUtil.getInstrumentIcon(trade.getInstrument()));
    			break;
    		case 5: // open price
    		    renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(trade.getOpenPrice());;
    		    break;
    		case 6: // current price
                comp = renderer;
    		    QuoteData curQuote = InstrumentRegistry.getInstance().getQuote(trade.getInstrument());
    		    QuoteData preQuote = null;
    		    if (curQuote != null)
    		    {   
    		        // A buy position shows the bid. A sell shows the ask passed through
    		        // SpreadCache.addSpread for that account and instrument. With no quote the
    		        // cell stays empty.
    		        double price = trade.getBuySell() == 1 ? curQuote.getBid() : SpreadCache.addSpread(curQuote.getAsk(), trade.getAccount(), trade.getInstrument());
    		        renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(price);;
    		        // A cached quote for the same instrument is fetched only to compare against
    		        // the live quote.
    		        preQuote = QuoteDataCache.getCachedQuoteData(curQuote.getInstrument());
    		    }
    		    renderer.setHorizontalAlignment(SwingConstants.LEFT);
    		    
    		    // Arguments are passed as (preQuote, curQuote). With isBuy false, isNeedFlash
    		    // compares quote times for inequality and the absolute bid difference, both
    		    // symmetric, so the order does not change the result. A true result also means
    		    // both quotes are non-null, so the bid comparison below is reached only with two
    		    // quotes.
    		    boolean isNeedFlash = isNeedFlash(preQuote, curQuote, false);
    		    if(isNeedFlash)
    		    {	
    		        // For example, a cached bid of 1.2000 and a live bid of 1.2003 give the rise
    		        // colour; a live bid lower than the cached one gives the fall colour.
    		        renderer.setForeground((curQuote.getBid() > preQuote.getBid()) ?  ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall);
    		    }
    		    else
    		    {
    		        // Black is used when there is no quote, the quote times match or the bid moved
    		        // by 0.00001 or less. This replaces the default foreground, even on a selected
    		        // row.
    		        renderer.setForeground(Color.BLACK);
    		    }
    		    
    			break;
    		case 7: // stop loss
                comp = this.button;
    		    // The linked order supplies the stop price. An ID of zero or less, a missing
    		    // order, or a stop price not above 1e-05 leaves the cell blank.
    		    long orderID = trade.getCorOrderID();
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
    		case 8: // take profit
                comp = this.button;
                // Same lookup as the stop column, but it reads the order's limit price under the
                // same blank-cell rules.
                orderID = trade.getCorOrderID();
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
    		case 9: // commission
                renderString = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument()).formatPrice(trade.getCommision_4Open());;
    		    break;
    		case 10: // floating P/L
    		    // Only a trade whose P/L has been fixed gets a figure, formatted in the
    		    // instrument's currency. Otherwise the cell shows "--" in the default colour.
    		    if(trade.is_hasBeenFixed())
    		    {   
    		        String openCurrency = InstrumentRegistry.getInstance().findInstrument(trade.getInstrument()).getCurrencyName();
    		        renderString = DecimalUtil.formatMoney(trade.get_floatPL(), openCurrency);
    		        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    		        // The P/L is scaled by 100000 and rounded so that tiny negatives count as
    		        // zero. -0.000004 becomes -0.4, rounds to 0 and gets the rise colour, while
    		        // -0.000006 rounds to -1 and gets the fall colour.
    		        if(Math.round(trade.get_floatPL()*100000) >= 0)
    		        {
    		            renderer.setForeground(ClientColor.Color_Change_Rise);
    		        }else
    		        {
    		            renderer.setForeground(ClientColor.Color_Change_Fall);
    		        }
    		    }else
    		    {
    		        renderString = "--";
    		    }
    			break;
    		case 11: // margin
    	          // 计算该笔交易本币的保证金
                String accBasicCur = AccountRegistry.getInstance().getAccount(trade.getAccount()).getBasicCurrency();
                double marginVal = 0;
                // The margin is held in the commission currency and converted to the account's
                // basic currency. If the conversion throws, the cell shows "--".
                try
                {
                      marginVal = TradeRules.convertCurrency(trade.getCommision_currency()
                         , trade.get_marginOccupied4OpenTrade()
                        , accBasicCur, trade.getAccount());
    	              renderString = DecimalUtil.formatMoney(marginVal, accBasicCur );
                }
                catch (Exception e)
                {
                    renderString = "--";
                }
    	          renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    			break;
    		case 1: // ticket
    			// For example, ticket 1001 with split number 2 renders as "1001(2)".
    			renderString = trade.getTicket()+ "("+trade.getSplitNo()+")";
    			renderer.setHorizontalAlignment(SwingConstants.CENTER);
    			break;
    		}
		}
		else if(value instanceof OpenPosData)
		{
		    // None of the aggregated-row cases switches to the button, so this branch always
		    // returns the label, with no icon.
		    opr = (OpenPosData) value;
            switch (columnType)
            {
            case 0: // instrument
                renderString = GlobeParamSet.getInstrumentTag(opr.getInstrument());
                renderer.setHorizontalAlignment(SwingConstants.LEFT);
                break;
            case 1: // account
                renderString = opr.getAccount()+"";
                break;
            case 2: // signed lots
                renderString = ((opr.isBuy()?"+":"-") + DecimalUtil.formatTradeUnits(opr.getLots()));
                break;
            case 3: // average price
                renderString = InstrumentRegistry.getInstance().getInstrumentDoc(opr.getInstrument()).formatPrice(opr.getAvgPrice());
                break;
            case 4: // current price
                QuoteData curQuote = InstrumentRegistry.getInstance().getQuote(opr.getInstrument());
                QuoteData preQuote = null;
                if(curQuote !=null)
                {
                    // The price is chosen as in the trade branch, but the side comes from isBuy
                    // instead of a side code. Here the comparison quote comes from
                    // QuoteDataCache.getQuoteData.
                    double price = opr.isBuy() ? curQuote.getBid(): SpreadCache.addSpread(curQuote.getAsk(), opr.getAccount(), opr.getInstrument());
                    renderString = InstrumentRegistry.getInstance().getInstrumentDoc(opr.getInstrument()).formatPrice(price);
                    preQuote = QuoteDataCache.getQuoteData(curQuote.getInstrument());
                }
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                boolean isNeedFlash = isNeedFlash(preQuote, curQuote,false);
                if(isNeedFlash)
                {   
                    renderer.setForeground((curQuote.getBid() > preQuote.getBid()) ?  ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall);
                }else
                {
                    renderer.setForeground(Color.BLACK);
                }
                break;
            case 6: // margin
                // Margin, floating P/L and commission/rollover are taken as the row already holds
                // them and formatted in the account's basic currency, with no conversion in this
                // method.
                String accountbasiCurrency = AccountRegistry.getInstance().getAccount(opr.getAccount()).getBasicCurrency();
                renderString = DecimalUtil.formatMoney(opr.getMargin(), accountbasiCurrency);
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                break;
            case 5: // floating P/L
                String basiCurrency = AccountRegistry.getInstance().getAccount(opr.getAccount()).getBasicCurrency();
                renderString = DecimalUtil.formatMoney(opr.getFloatPL(), basiCurrency);
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                // Same rounding rule as for a trade: anything that rounds to at least 0 after
                // scaling by 100000 counts as a gain.
                if(Math.round(opr.getFloatPL()*100000) >= 0)
                {
                    renderer.setForeground(ClientColor.Color_Change_Rise);
                }else
                {
                    renderer.setForeground(ClientColor.Color_Change_Fall);
                }
                break;
            case 7: // commission / rollover
                String baseCurrency = AccountRegistry.getInstance().getAccount(opr.getAccount()).getBasicCurrency();
                renderString = DecimalUtil.formatMoney(opr.getCommRollover(), baseCurrency);
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                break;
            }
		}
		// The text is applied last, to whichever of the label or the button the case picked.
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
	
    /**
     * Flags a price move. Both quotes must exist and carry different quote times. Then the ask
     * (when isBuy is true) or the bid must differ by more than 0.00001. Bids of 1.20000 and
     * 1.20002 qualify; 1.200000 and 1.200005 do not.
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
