/*
 * Sorts open-position rows by a column, using ColumnComparator's column field to pick the key.
 * Numeric keys count as equal within a small tolerance, mostly 0.0001. Close, stop and limit
 * prices are read live from the quote and order registries through public static helpers, so the
 * order between two trades can shift as quotes move. Money columns 11, 13 and 15 are converted to
 * each account's basic currency before comparing, and a failed conversion counts as 0.
 */
package allone.ex01.client.frame.openpos;

import allone.ex01.client.frame.component.ColumnComparator;
import allone.ex01.client.util.CommDataUtil;

import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountRegistry;
import unnamed.SpreadCache;
import unnamed.TradeRules;

/**
 * Orders two TTrade4CFD or two OpenPosData by this.column. Mixed types and unlisted columns return
 * 0. Trade columns run 0 to 17, row columns 0 to 7.
 */
public class TradeOrderComparator extends ColumnComparator {
	public TradeOrderComparator() {
		super();
	}

	@Override
	public int compare(Object o1, Object o2) {
		if (o1 instanceof TTrade4CFD && o2 instanceof TTrade4CFD) {
			TTrade4CFD v1 = (TTrade4CFD) o1;
			TTrade4CFD v2 = (TTrade4CFD) o2;
			if (v1 == v2)
				return 0;
			if (v1 == null)
				return -1;
			if (v2 == null)
				return 1;
			
			switch (this.column) {
			case 0:
				return v1.getInstrument().compareToIgnoreCase(v2.getInstrument());
			case 1:
				// Longs are compared with branches rather than by subtraction, so a large gap
				// cannot overflow the int result.
				return v1.getTicket() == v2.getTicket() ? 0 : v1.getTicket() > v2.getTicket() ? 1 : -1;
			case 2:
				return v1.getAccount() == v2.getAccount() ? 0 : v1.getAccount() > v2.getAccount() ? 1 : -1;
			case 3:
				double lots1 = getSignedLots(v1);
				double lots2 = getSignedLots(v2);
				// Signed lots make the other side negative, so all of it sorts before side 1, e.g.
				// a 2-lot sell (-2) comes before a 1-lot buy (1).
				return Math.abs(lots1 - lots2) < 0.0001 ? 0 : lots1 > lots2 ? 1 : -1;
			case 4:
				return v1.getBuySell() - v2.getBuySell();
			case 5:
				// Prices within 0.0001 count as equal, e.g. 1.23451 and 1.23458 differ by 0.00007
				// and compare as 0.
				return Math.abs(v1.getOpenPrice() - v2.getOpenPrice()) < 0.0001 ? 0
						: v1.getOpenPrice() > v2.getOpenPrice() ? 1 : -1;
			case 6:
				double close1 = getClosePrice(v1);
				double close2 = getClosePrice(v2);
				// A missing quote gives 0, which sorts below any positive price.
				return Math.abs(close1 - close2) < 0.0001 ? 0 : close1 > close2 ? 1 : -1;
			case 7:
				// Stops and limits come from the linked order; a trade with no linked order, or
				// with one the registry lacks, gives 0.
				double stop1 = getStopPrice(v1);
				double stop2 = getStopPrice(v2);
				return Math.abs(stop1 - stop2) < 0.0001 ? 0
						: stop1 > stop2 ? 1 : -1;
			case 8:
				double limit1 = getLimitPrice(v1);
				double limit2 = getLimitPrice(v2);
				return Math.abs(limit1 - limit2) < 0.0001 ? 0
						: limit1 > limit2 ? 1 : -1;
			case 9:
				// Compares the currency short name derived from the instrument, not a numeric
				// amount.
				return CommDataUtil.getCurrencyShortName(v1.getInstrument())
						.compareToIgnoreCase(
								CommDataUtil.getCurrencyShortName(v2
										.getInstrument()));
			case 10:
				// Unfixed trades sort before fixed ones and tie with each other; only two fixed
				// trades are compared by floating P/L.
				if (!v1.is_hasBeenFixed() && !v2.is_hasBeenFixed()) {
					return 0;
				}
				if(!v1.is_hasBeenFixed()){
					return -1;
				}
				if(!v2.is_hasBeenFixed()){
					return 1;
				}
				return Math.abs(v1.get_floatPL() - v2.get_floatPL()) < 0.0001 ? 0
						: v1.get_floatPL() > v2.get_floatPL() ? 1 : -1;
			// Same fixed-first rule as column 10, then floating P/L is converted from the
			// instrument's currency to the account's basic currency, so trades in different
			// currencies are compared on one scale.
			case 11:			
				if (!v1.is_hasBeenFixed() && !v2.is_hasBeenFixed()) {
					return 0;
				}
				if(!v1.is_hasBeenFixed()){
					return -1;
				}
				if(!v2.is_hasBeenFixed()){
					return 1;
				}
				
				String currencyName1 = InstrumentRegistry.getInstance().findInstrument(v1.getInstrument()).getCurrencyName();
				String basicName1 = AccountRegistry.getInstance().getAccount(v1.getAccount()).getBasicCurrency();
				double floatPL1 = 0;
				try {
					// A failed conversion leaves 0, so that trade sorts as if its P/L were zero.
					floatPL1 = TradeRules.convertCurrency(currencyName1, v1.get_floatPL(), basicName1, v1.getAccount());
				} catch (Exception e) {
				}
				
				String currencyName2 = InstrumentRegistry.getInstance().findInstrument(v2.getInstrument()).getCurrencyName();
				String basicName2 = AccountRegistry.getInstance().getAccount(v2.getAccount()).getBasicCurrency();
				double floatPL2 = 0;
				try {
					floatPL2 = TradeRules.convertCurrency(currencyName2, v2.get_floatPL(), basicName2, v2.getAccount());
				} catch (Exception e) {
				}
				
				return Math.abs(floatPL1 - floatPL2) < 0.0001 ? 0 : floatPL1 > floatPL2 ? 1 : -1;
			case 12:
				return Math.abs(v1.getCommision_4Open()- v2.getCommision_4Open())< 0.0001 ? 0
						: v1.getCommision_4Open() > v2.getCommision_4Open() ?1:-1;
			case 13:
				// Commission is converted to the basic currency the same way as column 11; a
				// failed conversion counts as 0.
				String currencyName3 = InstrumentRegistry.getInstance().findInstrument(v1.getInstrument()).getCurrencyName();
				String basicName3 = AccountRegistry.getInstance().getAccount(v1.getAccount()).getBasicCurrency();
				double commission1 = 0;
				try {
					commission1 = TradeRules.convertCurrency(currencyName3, v1.getCommision_4Open(), basicName3, v1.getAccount());
				} catch (Exception e) {
				}
				
				
				String basicName4 = AccountRegistry.getInstance().getAccount(v2.getAccount()).getBasicCurrency();
				String currencyName4 = InstrumentRegistry.getInstance().findInstrument(v2.getInstrument()).getCurrencyName();
				double commission2 = 0;
				try {
					commission2 = TradeRules.convertCurrency(currencyName4, v2.getCommision_4Open(), basicName4, v2.getAccount());
				} catch (Exception e) {
				}
				
				return Math.abs(commission1 - commission2) < 0.0001 ? 0 : commission1 > commission2 ? 1 : -1;
			case 14:
				return Math.abs(v1.getRollover()- v2.getRollover())< 0.0001 ? 0
						: v1.getRollover() > v2.getRollover() ?1:-1;
			case 15:
				// Rollover is converted to the basic currency in the same way, with 0 on failure.
				String currencyName5 = InstrumentRegistry.getInstance().findInstrument(v1.getInstrument()).getCurrencyName();
				String basicName5 = AccountRegistry.getInstance().getAccount(v1.getAccount()).getBasicCurrency();
				double rollover1 = 0;
				try {
					rollover1 = TradeRules.convertCurrency(currencyName5, v1.getRollover(), basicName5, v1.getAccount());
				} catch (Exception e) {
				}
				
				String basicName6 = AccountRegistry.getInstance().getAccount(v2.getAccount()).getBasicCurrency();
				String currencyName6 = InstrumentRegistry.getInstance().findInstrument(v2.getInstrument()).getCurrencyName();
				double rollover2 = 0;
				try {
					rollover2 = TradeRules.convertCurrency(currencyName6, v2.getRollover(), basicName6, v2.getAccount());
				} catch (Exception e) {
				}
				
				return Math.abs(rollover1 - rollover2) < 0.0001 ? 0 : rollover1 > rollover2 ? 1 : -1;
			case 16:
				return Math.abs(v1.get_marginOccupied4OpenTrade()- v2.get_marginOccupied4OpenTrade())< 0.0001 ? 0
						: v1.get_marginOccupied4OpenTrade() > v2.get_marginOccupied4OpenTrade() ?1:-1;
			case 17:
				// Open times are compared as epoch milliseconds.
				return v1.getOpenTime().getTime()==v2.getOpenTime().getTime() ?0
						:v1.getOpenTime().getTime()>v2.getOpenTime().getTime() ?1:-1;
			}
		}else if(o1 instanceof OpenPosData&&o2 instanceof OpenPosData){
			OpenPosData v1 = (OpenPosData) o1;
			OpenPosData v2 = (OpenPosData) o2;
			if (v1 == v2)
				return 0;
			if (v1 == null)
				return -1;
			if (v2 == null)
				return 1;
			
			// Row columns follow a shorter set: instrument, account, signed lots, open price,
			// close price, float P/L, commission and rollover.
			double value1=0;
			double value2=0;
			switch (this.column) {
			case 0:
				return v1.getInstrument().compareToIgnoreCase(v2.getInstrument());
			case 1:
				return v1.getAccount() == v2.getAccount() ? 0 
						: v1.getAccount() > v2.getAccount() ? 1 : -1;
			case 2:
				value1 = getSignedLots(v1);
				value2 = getSignedLots(v2);
				return Math.abs(value1 - value2) < 0.0001 ? 0 : value1 > value2 ? 1 : -1;
			case 3:
				// Open price here uses a tighter tolerance, 0.00001, than the other numeric
				// columns.
				return Math.abs(v1.getOpenPrice()- v2.getOpenPrice())<0.00001?0:
					v1.getOpenPrice()>v2.getOpenPrice()?1:-1;
			case 4:
				value1 = getClosePrice(v1);
				value2 = getClosePrice(v2);
				return Math.abs(value1 - value2) < 0.0001 ? 0: value1 > value2 ? 1 : -1;
			case 5:
				return Math.abs(v1.getFloatPL()-v2.getFloatPL())<0.0001?0 :
					v1.getFloatPL() > v2.getFloatPL()?1:-1;
			case 6:
				return Math.abs(v1.getCommission()-v2.getCommission())<0.0001?0 :
					v1.getCommission() > v2.getCommission()?1:-1;
			case 7:
				return Math.abs(v1.getRollover()-v2.getRollover())<0.0001?0 :
					v1.getRollover() > v2.getRollover()?1:-1;
			}	
		}
		return 0;
	}
	
	/**
	 * Side 1 closes at the bid; any other side closes at the ask plus the account's spread from
	 * SpreadCache. With no quote the price is 0.
	 */
	public static double getClosePrice(TTrade4CFD ts) {
		QuoteData data = InstrumentRegistry.getInstance().getQuote(
				ts.getInstrument());
		if (data != null) {
			return ts.getBuySell() == 1 ? data.getBid() : SpreadCache
					.addSpread(data.getAsk(), ts.getAccount(), ts
							.getInstrument());
		}
		return 0d;
	}

	public static double getStopPrice(TTrade4CFD ts) {
		// Only a positive linked order id is looked up; 0 or less means there is no stop.
		if (ts.getCorOrderID() > 0) {
			TOrders4CFD order = AccountRegistry.getInstance().getOrder(
					ts.getCorOrderID());
			return order == null ? 0d : order.getCurrentStopPrice();
		}
		return 0d;
	}

	public static double getLimitPrice(TTrade4CFD ts) {
		if (ts.getCorOrderID() > 0) {
			TOrders4CFD order = AccountRegistry.getInstance().getOrder(
					ts.getCorOrderID());
			return order == null ? 0d : order.getLimitPrice();
		}
		return 0d;
	}

	public static double getSignedLots(TTrade4CFD ts) {
		// Side 1 keeps lots positive and any other side negates them, e.g. 3 lots on the other
		// side give -3.
		return (ts.getBuySell() == 1 ? ts.getLots() : ts.getLots() * -1);
	}
	
	/**
	 * isSelected takes the place of the buy flag for OpenPosData. True closes at the bid.
	 */
	public static double getClosePrice(OpenPosData ts) {
		QuoteData data = InstrumentRegistry.getInstance().getQuote(
				ts.getInstrument());
		if (data != null) {
			return ts.isSelected() ? data.getBid() : SpreadCache.addSpread(data.getAsk(), ts.getAccount(), ts.getInstrument());
		}
		return 0d;
	}
	

	public static double getSignedLots(OpenPosData ts) {
		return (ts.isSelected() ? ts.getLots() : ts.getLots() * -1);
	}
}
