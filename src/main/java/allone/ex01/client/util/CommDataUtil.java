/*
 * Static helpers for the trading client decide whether money accounts and instruments are shown or
 * tradable, and turn server trade and order results into labelled property-table rows. They also
 * read per-account lot limits and derive dates for balance lists and expiry labels. Most lookups
 * go through AccountRegistry, TradeRules, TradeConfigCache and InstrumentRegistry, and several
 * methods treat the first account in AccountRegistry as the default account. The
 * createTradeResultPropertyTableModel overloads pick a private builder by trade-type constant, and
 * each builder adds rows only when the result's return code is 0. The only shared mutable state is
 * the preset trade-units array, parsed once under a lock and then reused.
 */
package allone.ex01.client.util;

import allone.ex01.client.ClickTradeItem;
import allone.ex01.client.ClickTradeManager;
import allone.ex01.client.config.ClientLanguageCaptain;
import allone.ex01.client.config.Configuration;
import allone.ex01.client.config.Lang;
import allone.ex01.client.config.TradeConfig;
import allone.ex01.client.frame.component.PropertyTableParam;
import allone.ex01.client.frame.component.StripePropertyTableModel;

import com.jidesoft.grid.PropertyTableModel;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TOrderHis4CFD;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.UserLogin;

import jedi.v7.quote.common.CycleConstants;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ActionResult;
import unnamed.AccountRegistry;
import unnamed.TradeConfigCache;
import unnamed.CloseResult;
import unnamed.GroupState;
import unnamed.OrderResult;
import unnamed.TradeDataCache;
import unnamed.TradeRules;

/**
 * Holds only static members, so instances carry no state of their own.
 */
public class CommDataUtil implements Serializable{
	
	private static final long serialVersionUID = -431199843608153061L;

	/**
	 * These codes are passed as tradeType to createTradeResultPropertyTableModel: the ActionResult
	 * overload handles 1 and 5, the OrderResult overload handles 2, 3, 4 and 6, and any other
	 * code, 7 included, gives an empty row list.
	 */
	public static final int TradeType_MKTTrade = 1;
	
	public static final int TradeType_OpenOrder = 2;
	
	public static final int TradeType_DelOrder = 3;
	
	public static final int TradeType_Open_CLOSE_1_FIXED_TRADE_ORDER = 4;
	
	public static final int TradeType_CloseOpenPosition = 5;
	
	public static final int TradeType_EditOrder = 6;
	
	public static final int TradeType_Hedge = 7;
	
	/**
	 * 86,400,000 ms, the fixed step getBalanceDateArray moves back by for each day.
	 */
	private static final long dateUnit_Day = 24*60*60*1000L;
	
	/**
	 * Filled on the first call to getPresetTradeUnits and never cleared in this class, so later
	 * config changes are not picked up.
	 */
	private static float[] tradeUnits = null;
	
	/**
	 * Guards the check-and-fill of tradeUnits so two threads cannot both parse the config.
	 */
	private static Object tradesUnitsLock = new Object();
	
	/**
	 * A null account is hidden. An account in its owner's basic currency is always shown. Any
	 * other currency is shown only if at least one balance field is outside the isZero tolerance.
	 */
	public static boolean isMoneyAccountVisible(MoneyAccount ma){
		if(ma != null){
			String basicCurrency = AccountRegistry.getInstance()
				   .getAccount(ma.getAccount()).getBasicCurrency();
			if(ma.getCurrencyName().equalsIgnoreCase(basicCurrency)){
				return true;
			}
			// Float PL and the underscore rollover are summed before the test, so a float PL of 5
			// and a rollover of -5 count as zero together.
			boolean zeroAccount = isZero(ma.get_floatPL() + ma.get_rollover()) &&
						isZero(ma.getBeginBalance()) && isZero(ma.getAdjust()) && isZero(ma.getDeposit()) &&
						isZero(ma.getMargin2()) && isZero(ma.getRollover()) && isZero(ma.getTradePL()) &&
						isZero(ma.getTransfer()) && isZero(ma.getWithdraw());
			
			return !zeroAccount;			
		}else{
			return false;
		}
	}
	
	// demo ids contain a '-'
	public static boolean isDemo(String aeid){
		// A '-' anywhere counts, including the first character.
		return aeid.indexOf('-') >= 0;
	}
	
	/**
	 * Values within 0.00001 of zero on either side count as zero, which absorbs double rounding
	 * noise.
	 */
	private static boolean isZero(double d){
		return Math.abs(d) < 0.00001d; 
	}
	
	/**
	 * Dead instruments and those flagged invisible are hidden before any rule check. Otherwise
	 * visibility comes from TradeRules for the default account's group, and with no accounts
	 * loaded nothing is visible.
	 */
	public static boolean isInstrumentVisible(Instrument instrument){
		if(instrument == null || instrument.getIsDead() == 1 || instrument.getIsVisable() == 0){
			return false;
		}else{
			AccountStore acs = getDefaultAccountStore();
			if(acs != null){
				return TradeRules.isVisibleAllowed(acs.getGroupName(), acs.getAccountID(), 
						instrument.getInstrument());
			}else{
				return false;
			}
		}
	}
	
	/**
	 * Builds on isTradable, then also needs the market-trade permission of the first account's
	 * group.
	 */
	public static boolean isMKTTradeable(Instrument instrument){
		if(!isTradable(instrument)){
			return false;
		}
		AccountStore[] aas = AccountRegistry.getInstance().getAccounts(); 
		if(aas != null && aas.length > 0){
			return TradeRules.isMarketTradeAllowed(aas[0].getGroupName(), 
					aas[0].getAccountID(), instrument.getInstrument());
		}else{
			return false;
		}
	}
	
	/**
	 * Four gates apply in order: a non-null instrument, the TradeDataCache flag, a live quote on
	 * an instrument not marked dead, and the trade permission for the first account. With no
	 * accounts loaded the answer is false.
	 */
	public static boolean isTradable(Instrument instrument){
		if(instrument == null){
			return false;
		}
		if(!TradeDataCache.isTradable(instrument.getInstrument())){
			return false;
		}
		if(InstrumentRegistry.getInstance().getQuote(instrument.getInstrument()) == null 
				|| instrument.getIsDead() == 1){
			return false;
		}
		AccountStore[] aas = AccountRegistry.getInstance().getAccounts(); 
		if(aas != null && aas.length > 0){
			if(!TradeRules.isTradeAllowed(aas[0].getGroupName(), 
				aas[0].getAccountID(), instrument.getInstrument())){
				return false;
			}
		}else{
			return false;
		}
		return true;
	}
	
	
	/**
	 * Hour cycles of 1, 1.5 and 3 hours are tagged in minutes (MIN60, MIN90, MIN180), while 2, 4,
	 * 6 and 8 hours use HOUR tags. An unknown cycle gives an empty string.
	 */
	public static String getCycleString(int cycle) {
		switch (cycle) {
		case CycleConstants.CYCLE_TIK:
			return "TIK";
		case CycleConstants.CYCLE_MIN1:
			return "MIN";
		case CycleConstants.CYCLE_MIN5:
			return "MIN5";
		case CycleConstants.CYCLE_MIN10:
			return "MIN10";
		case CycleConstants.CYCLE_MIN15:
			return "MIN15";
		case CycleConstants.CYCLE_MIN30:
			return "MIN30";
		case CycleConstants.CYCLE_HOUR1:
			return "MIN60";
		case CycleConstants.CYCLE_HOUR1_5:
			return "MIN90";
		case CycleConstants.CYCLE_HOUR3:
			return "MIN180";
		case CycleConstants.CYCLE_DAY:
			return "DAY";
		case CycleConstants.CYCLE_WEEK:
			return "WEEK";
		case CycleConstants.CYCLE_MONTH:
			return "MONTH";
		case CycleConstants.CYCLE_HOUR2:
			return "HOUR2";
		case CycleConstants.CYCLE_HOUR4:
			return "HOUR4";
		case CycleConstants.CYCLE_HOUR6:
			return "HOUR6";
		case CycleConstants.CYCLE_HOUR8:
			return "HOUR8";
		default:
			return "";
		}
	}
	
	/**
	 * Resolves the batch currency name from TradeConfigCache, then that currency's short name.
	 */
	public static String getSysCurrencyShortName(){
		return TradeConfigCache.getInstance().getCurrency(
				TradeConfigCache.getInstance().getBatchCurrency()).getShortName();
	}
	
	/**
	 * Any exception on the way, such as an unknown account or currency, yields an empty string
	 * instead of propagating.
	 */
	public static String getCurrencyShortName(Long accountId){
		try{
			AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
			String currencyName = as.getBasicCurrency();
			return TradeConfigCache.getInstance().getCurrency(currencyName)
					.getShortName();
		}catch(Exception exp){
			return "";
		}
	}
	
	/**
	 * Same fallback as the account overload, but the currency comes from the instrument's
	 * definition.
	 */
	public static String getCurrencyShortName(String instrumentName){
		try{
			String currencyName = InstrumentRegistry.getInstance().findInstrument(instrumentName)
					.getCurrencyName();
			return TradeConfigCache.getInstance().getCurrency(currencyName)
					.getShortName();
		}catch(Exception exp){
			return "";
		}
	}
	
	/**
	 * Only return code 0 fills rows. Otherwise lst stays null, and the StripePropertyTableModel is
	 * built from null.
	 */
	public static PropertyTableModel createTradeResultPropertyTableModel(
			ActionResult aResult, int tradeType){
		List lst = null;
		if(aResult.getReturnCode() == 0){
			switch(tradeType){
			case TradeType_MKTTrade:
				lst = dealWithMKTTrade(aResult);
				break;
				
			case TradeType_CloseOpenPosition:
				lst = dealWithClosePosition(aResult);
				break;
				
			default:
				lst = new ArrayList();
			}
		}
		
		return new StripePropertyTableModel(lst);
	}

	/**
	 * Same pattern as the ActionResult overload, for pending-order results. A non-zero return code
	 * leaves lst null.
	 */
	public static PropertyTableModel createTradeResultPropertyTableModel(
			OrderResult aResult, int tradeType){
		List lst = null;
		if(aResult.getReturnCode() == 0){

			switch(tradeType){
			case TradeType_OpenOrder:
				lst = dealWithOpenOrder(aResult);
				break;
				
			case TradeType_EditOrder:
				lst = dealWithEditOrder(aResult);
				break;
				
			case TradeType_Open_CLOSE_1_FIXED_TRADE_ORDER:
				lst = dealWithOpen_CLOSE_1_FIXED_TRADE_ORDER(aResult);
				break;
			
			case TradeType_DelOrder:
				lst = dealWithDelOrder(aResult);
				break;
			
			default:
				lst = new ArrayList();
			}
		}
		
		return new StripePropertyTableModel(lst);
	}
	
	/**
	 * Gives one row of closed tickets with ';' separators turned into commas, so "101;102" shows
	 * as "101,102". A non-zero code gives an empty, non-null list.
	 */
	public static PropertyTableModel createTradeResultPropertyTableModel(
			CloseResult aResult){
		List lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			String ticketIDS = aResult.getOrderHistory().getClosedTickets();
			lst.add(new PropertyTableParam(Lang.CommLabel_ClosedTickets, 
					ticketIDS.replace(";", ","), String.class));			
		}
		
		return new StripePropertyTableModel(lst);
	}
	
	/**
	 * Rows for trade type 4: instrument, account, optional stop, limit, IFD stop and IFD limit
	 * prices, then expiry, id and type. No trade-units row is added, and the type label reuses the
	 * open-order text.
	 */
	private static List dealWithOpen_CLOSE_1_FIXED_TRADE_ORDER(OrderResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrders4CFD order = aResult.getOrder();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account,
					order.getAccount()+"", String.class));
			
			// A price at or below 0.00005 is treated as unset, so a zero stop adds no row. The
			// guaranteed label is appended only when the flag is exactly 1.
			if(order.getCurrentStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						  doc.formatPrice(order.getCurrentStopPrice()) + " " + 
						  (order.getIsStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}
			
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			if(order.getIFDStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDStopPrice, 
						  doc.formatPrice(order.getIFDStopPrice()) + " " + 
						  (order.getIFDisStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}	
			if(order.getIFDLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDLimitPrice, 
						doc.formatPrice(order.getIFDLimitPrice()), String.class));
			}			
			lst.add(new PropertyTableParam(Lang.CommLabel_ExpireTime, 
					getOrderExpireTimeStr(order), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeID, 
					order.getOrderID()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_OpenOrder, String.class));
		}
		
		return lst;
	}
	
	/**
	 * Builds the close-position rows from the order-history record carried by the ActionResult.
	 */
	private static List dealWithClosePosition(ActionResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrderHis4CFD order = aResult.getOrderHistory();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account,
					order.getAccount()+"", String.class));
			// The value under the open-price label is read from getCloseprice of the history
			// record.
			lst.add(new PropertyTableParam(Lang.CommLabel_OpenPrice, 
					doc.formatPrice(order.getCloseprice()), String.class));

			// Ticket rows are skipped when the string is null or only whitespace.
			String openTickets = order.getOpenedticket();
			if(openTickets != null && openTickets.trim().length() > 0){
				lst.add(new PropertyTableParam(Lang.CommLabel_OpenedTickets, 
						openTickets, String.class));
			}
			String closeTickets = order.getClosedTickets();
			if(closeTickets != null && closeTickets.trim().length() > 0){
				lst.add(new PropertyTableParam(Lang.CommLabel_ClosedTickets, 
						closeTickets, String.class));
			}
			// Lots are formatted with the DecimalFormat that DecimalUtil builds for argument 1.
			DecimalFormat df = DecimalUtil.createDecimalFormat(1);
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeUnits, 
					df.format(order.getLots()) + "", String.class));
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			// Unlike the market-trade rows, the stop row here never shows the guaranteed label,
			// and the limit row comes before it.
			if(order.getCurrentStopPrice() > 0.00005){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						doc.formatPrice(order.getCurrentStopPrice()), String.class));
			}			
			// The id row uses the table-header order-id label, not the trade-id label the other
			// builders use.
			lst.add(new PropertyTableParam(Lang.TableHeader_OrderID, 
					order.getOrderID()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_ClosePosition, String.class));
		}
		
		return lst;
	}
	
	/**
	 * Market-trade rows follow the close-position layout, but the stop comes before the limit and
	 * carries the guaranteed label. They end with the trade-id and open-position labels.
	 */
	private static List dealWithMKTTrade(ActionResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrderHis4CFD order = aResult.getOrderHistory();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account, 
					order.getAccount()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_OpenPrice, 
					doc.formatPrice(order.getCloseprice()), String.class));

			String openTickets = order.getOpenedticket();
			if(openTickets != null && openTickets.trim().length() > 0){
				lst.add(new PropertyTableParam(Lang.CommLabel_OpenedTickets, 
						openTickets, String.class));
			}
			String closeTickets = order.getClosedTickets();
			if(closeTickets != null && closeTickets.trim().length() > 0){
				lst.add(new PropertyTableParam(Lang.CommLabel_ClosedTickets, 
						closeTickets, String.class));
			}
			DecimalFormat df = DecimalUtil.createDecimalFormat(1);
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeUnits, 
					df.format(order.getLots()) + "", String.class));
			if(order.getCurrentStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						  doc.formatPrice(order.getCurrentStopPrice()) + " " + 
						  (order.getIsStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}	
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeID, 
					order.getOrderID() + "", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_OpenPosition, String.class));
		}
		
		return lst;
	}	
		
	/**
	 * Pending-order rows add the optional IFD stop and limit prices, trade units and the expiry
	 * text from getOrderExpireTimeStr.
	 */
	private static List dealWithOpenOrder(OrderResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrders4CFD order = aResult.getOrder();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account,
					order.getAccount()+"", String.class));
			
			if(order.getCurrentStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						  doc.formatPrice(order.getCurrentStopPrice()) + " " + 
						  (order.getIsStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}
			
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			if(order.getIFDStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDStopPrice, 
						  doc.formatPrice(order.getIFDStopPrice()) + " " + 
						  (order.getIFDisStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}	
			if(order.getIFDLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDLimitPrice, 
						doc.formatPrice(order.getIFDLimitPrice()), String.class));
			}

			DecimalFormat df = DecimalUtil.createDecimalFormat(1);
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeUnits, 
					df.format(order.getLots()) + "", String.class));			
			lst.add(new PropertyTableParam(Lang.CommLabel_ExpireTime, 
					getOrderExpireTimeStr(order), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeID, 
					order.getOrderID()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_OpenOrder, String.class));
		}
		
		return lst;
	}
	
	/**
	 * Deleted-order rows put trade units before the prices and never include IFD prices.
	 */
	private static List dealWithDelOrder(OrderResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrders4CFD order = aResult.getOrder();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account,
					order.getAccount()+"", String.class));
			
			DecimalFormat df = DecimalUtil.createDecimalFormat(1);
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeUnits, 
					df.format(order.getLots()) + "", String.class));
			
			if(order.getCurrentStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						  doc.formatPrice(order.getCurrentStopPrice()) + " " + 
						  (order.getIsStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}	
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			lst.add(new PropertyTableParam(Lang.CommLabel_ExpireTime, 
					getOrderExpireTimeStr(order), String.class));
			
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeID, 
					order.getOrderID()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_DelOrder, String.class));
		}
		
		return lst;
	}	
	
	/**
	 * Edited-order rows have the same fields and order as dealWithOpenOrder. Only the trade-type
	 * label differs.
	 */
	private static List dealWithEditOrder(OrderResult aResult){
		ArrayList lst = new ArrayList();
		if(aResult.getReturnCode() == 0){
			TOrders4CFD order = aResult.getOrder();
			InstrumentDoc doc = InstrumentRegistry.getInstance().
					getInstrumentDoc(order.getInstrument());
			
			lst.add(new PropertyTableParam(Lang.CommLabel_Instrument, 
					GlobeParamSet.getInstrumentTag(order.getInstrument()), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_Account,
					order.getAccount()+"", String.class));
			
			if(order.getCurrentStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_StopPrice, 
						  doc.formatPrice(order.getCurrentStopPrice()) + " " + 
						  (order.getIsStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}
			
			if(order.getLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_LimitPrice, 
						doc.formatPrice(order.getLimitPrice()), String.class));
			}
			if(order.getIFDStopPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDStopPrice, 
						  doc.formatPrice(order.getIFDStopPrice()) + " " + 
						  (order.getIFDisStopGuaranteed() == 1 ? Lang.CommLabel_Guaranteed : ""), 
						  String.class));
			}	
			if(order.getIFDLimitPrice() > 0.00005d){
				lst.add(new PropertyTableParam(Lang.CommLabel_IFDLimitPrice, 
						doc.formatPrice(order.getIFDLimitPrice()), String.class));
			}

			DecimalFormat df = DecimalUtil.createDecimalFormat(1);
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeUnits, 
					df.format(order.getLots()) + "", String.class));			
			lst.add(new PropertyTableParam(Lang.CommLabel_ExpireTime, 
					getOrderExpireTimeStr(order), String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeID, 
					order.getOrderID()+"", String.class));
			lst.add(new PropertyTableParam(Lang.CommLabel_TradeType, 
					Lang.CommLabel_TradeType_EditOrder, String.class));
		}
		
		return lst;
	}
	
	/**
	 * The group name needed by TradeRules comes from the account. An unknown account gives an
	 * empty string.
	 */
	public static String formatMinLots(long accountId, String instrument){
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		if(as != null){
			return DecimalUtil.formatTradeUnits(
					TradeRules.getMinLots(as.getGroupName(), 
							accountId, instrument));
		}
		return "";
	}

	public static String formatMaxLots(long accountId, String instrument){
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		if(as != null){
			return DecimalUtil.formatTradeUnits(
					TradeRules.getMaxLots(as.getGroupName(), 
							accountId, instrument));
		}
		return "";
	}

	/**
	 * Returns -1 for an unknown account. The maximum is an int here, while getMinLots returns a
	 * double.
	 */
	public static int getMaxLots(long accountId, String instrument){
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		if(as != null){
			return TradeRules.getMaxLots(as.getGroupName(), 
							accountId, instrument);
		}
		return -1;		
	}
	
	public static double getMinLots(long accountId, String instrument){
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		if(as != null){
			return TradeRules.getMinLots(as.getGroupName(), 
							accountId, instrument);
		}
		return -1;		
	}
	
	/**
	 * The default account is whichever account AccountRegistry lists first. -1 means none is
	 * loaded.
	 */
	public static long getDefaultAccount(){
		AccountStore[] aas = AccountRegistry.getInstance().getAccounts();
		if(aas != null && aas.length > 0){
			return aas[0].getAccountID();
		}
		return -1;
	}
	
	/**
	 * Same choice as getDefaultAccount, but returns the whole store, or null when none is loaded.
	 */
	public static AccountStore getDefaultAccountStore(){
		AccountStore[] aas = AccountRegistry.getInstance().getAccounts();
		if(aas != null && aas.length > 0){
			return aas[0];
		}
		return null;		
	}
	
	/**
	 * A null instrument gives an empty string. A blank expiry date gives the year label. A date
	 * that fails to parse or format is returned raw after its stack trace is printed.
	 */
	public static String getInstrumentExpireTime(Instrument instrument){
		if(instrument != null){
			String expire = instrument.getExpireDate();
			if(expire != null && expire.trim().length() > 0){
				try{
					return TimeUtil.formatToInstrumentExpireTime(
							TimeUtil.parseDayStr(expire));
				}catch(Exception exp){
					exp.printStackTrace();
					return expire;
				}
			}else{
				return Lang.CommLabel_ExpireTime_Year;
			}
		}else{
			return "";
		}
	}
	
	/**
	 * Collects up to maxSize weekdays, going back from the current trade day
	 * to the account's open trade day.
	 */
	public static Date[] getBalanceDateArray(AccountStore accountStore, int maxSize) throws ParseException{
		// A null store gives null, not an empty array.
		if(accountStore == null){
			return null;
		}
		ArrayList arrayList = new ArrayList();
		String openDay = accountStore.getStrategy().getOpenTradeDay();
		Date openDate = null;
		// Without an open trade day, endDate becomes 0, so in practice only maxSize stops the
		// loop.
		if(openDay != null){
			openDate = TimeUtil.parseDayStr(openDay);
		}
		String tradeDay = TradeConfigCache.getInstance().getSystemConfig().getTradeDay();		
		// The walk starts at the system's current trade day, which is included if it is a weekday.
		long cursorDate = TimeUtil.parseDayStr(tradeDay).getTime();
		
		long endDate = openDate == null ? 0 : openDate.getTime();
		// Weekdays are judged in the configured time zone and locale, so the same instant can fall
		// on a different day elsewhere.
		Calendar cal = Calendar.getInstance(Configuration.getTimeZone(), 
				   ClientLanguageCaptain.getCurrentLocale());
		while(cursorDate >= endDate){
			cal.setTimeInMillis(cursorDate);
			int week = cal.get(Calendar.DAY_OF_WEEK);
			if(week != Calendar.SATURDAY && week != Calendar.SUNDAY){
				arrayList.add(cal.getTime()); 
			}
			
			// The size check runs after each day, so maxSize 3 from a Monday gives Monday, Friday
			// and Thursday. A maxSize of 0 or less still returns that first day if it is a
			// weekday.
			if(arrayList.size() >= maxSize){
				break;
			}
			
			cursorDate -= dateUnit_Day;
		}
		
		// Dates come out newest first, in the order they were collected.
		Date[] result = (Date[]) arrayList.toArray(new Date[0]);
		
		return result;
	}
	
	/**
	 * All twelve fields are simply added, so withdrawals, charges and commissions lower the total
	 * only when they are stored as negative values.
	 */
	public static double calcCurrencySummary(MoneyAccount currencyEntity){
		return currencyEntity.getBeginBalance() + 
			  currencyEntity.getDeposit() +
			  currencyEntity.getWithdraw() +
			  currencyEntity.getCharge() +
			  currencyEntity.getAdjust() +
			  currencyEntity.getTransfer() +
			  currencyEntity.getCommision() +
			  currencyEntity.getRollover() +
			  currencyEntity.getTradePL() +
			  currencyEntity.getMargin2() +
			  currencyEntity.get_floatPL() + 
			  currencyEntity.get_rollover();
	}
	
	/**
	 * The client config value "TradeUnitsList" is split on ';' and each part is parsed as a float.
	 * Unparseable parts are skipped with a stack trace, so "1;2;x;5" gives {1, 2, 5}.
	 */
	public static float[] getPresetTradeUnits(){
		synchronized(tradesUnitsLock){
			if(tradeUnits == null){
				//初始化它
				String vv = TradeDataCache.getClientConfig("TradeUnitsList").getValue();
				String[] ss = vv.split(";");
				ArrayList lst = new ArrayList();
				for(int i = 0; i < ss.length; i++){
					try{
						lst.add(Float.parseFloat(ss[i]));
					}catch(Exception exp){
						exp.printStackTrace();
					}
				}		
				
				float[] anFloat = new float[lst.size()];
				for(int i = 0; i < lst.size(); i++){
					anFloat[i] = (Float) lst.get(i);
				}	
				tradeUnits = anFloat;
			}
		}

		// Callers get the cached array itself, so writing into it changes what every later call
		// returns.
		return tradeUnits;
	}	

	/**
	 * 判断一个手数是否可合法输入
	 * 没有超出最大最小范围
	 * 符合步长
	 * @param iv
	 * @return -1手数过大，或不符合整数步长
	 * @return 0手数合法
	 * @return 1手数过小，或不符合步长
	 */
	public static int isTradeUnitsValid(double iv, String instrument){
		// Checks against the limits of the default account.
		return isTradeUnitsValid(iv, instrument, getDefaultAccount());
	}

	/**
	 * Amounts and limits are compared in tenths after rounding, so only one decimal place matters.
	 */
	private static int isTradeUnitsValid(double iv, String instrument, long acID){
		String is = iv + "";
		// The step mode is whole-number when the minimum rounds to a whole number of lots: a
		// minimum of 1.0 gives 10 % 10 == 0, while 0.1 gives 1 % 10 != 0.
		boolean amountStep = (Math.round(getMinLots(acID, instrument) * 10)) % 10 == 0;
		//大于最大，最小
		if(Math.round(iv * 10) > 
				Math.round(getMaxLots(acID, instrument) * 10)){
			return -1;
		}
		if(Math.round(iv * 10) < 
			Math.round(getMinLots(acID, instrument) * 10)){
			return 1;
		}
		// In whole-number mode a fractional part above 0.001 gives -1. Otherwise the rounded
		// amount must be a multiple of the minimum, so with a minimum of 2, 6 gives 0 and 5 gives
		// 1.
		if(amountStep){
			double check = Math.abs(iv - Math.round(iv));
			if(check > 1e-3){
				return -1;
			}else{
				return Math.round(iv) % Math.round(getMinLots(acID, instrument)) == 0 ? 0 : 1;
			}
		}else{
			// In decimal mode every branch computes the same test of tenths modulo the minimum's
			// tenths: with a minimum of 0.5, 1.5 gives 15 % 5 == 0 and returns 0, and 1.2 gives 12
			// % 5 == 2 and returns 1.
			String[] ret = is.split("\\.");
			if(ret.length == 2){
				if(ret[1] != null && ret[1].length() > 0){
					return (Math.round(iv * 10)) % 
							Math.round(getMinLots(acID, instrument) * 10) == 0 ? 0 : 1;
				}
				return (Math.round(iv * 10)) % 
						Math.round(getMinLots(acID, instrument) * 10) == 0 ? 0 : 1;
			}else if(ret.length == 1){
				return (Math.round(iv * 10)) % 
						Math.round(getMinLots(acID, instrument) * 10) == 0 ? 0 : 1;
			}else{
				return -1;
			}
		}
	}
	
	/**
	 * Starts from the minimum, then takes the configured default if it lies within [min, max],
	 * rounded down to a multiple of the minimum. With a minimum of 0.5 and a default of 1.7, 17 /
	 * 5 = 3 gives 1.5.
	 */
	public static float getDefaultTradeUnits(long accountId, String instrument){
		int iMax = getMaxLots(accountId, instrument);
		double iMin = getMinLots(accountId, instrument);
		float interest = (float) iMin;
		TradeConfig cfg = Configuration.getTradeConfig();
		if(cfg != null && cfg.getDefaultUnits() <= iMax && 
				cfg.getDefaultUnits() >= iMin){
			int ret = (int) (Math.round(cfg.getDefaultUnits() * 10) / Math.round(iMin * 10));
			// A quotient of 0 keeps the minimum as the result.
			if(ret > 0){
				interest = (float) (ret * iMin);
			}
		}
		return interest;
	}
	
	/**
	 * A stored click-trade amount is used only when it passes isTradeUnitsValid, which checks
	 * against the limits of accountId.
	 */
	public static float getClickTradeUnits(long accountId, String instrument){
		ClickTradeItem cti = ClickTradeManager.getInstance().getInstrument(instrument);
		// A missing click-trade entry, or an amount that is not exactly valid (code 0), falls back
		// to getDefaultTradeUnits.
		if(cti != null && CommDataUtil.isTradeUnitsValid(cti.getTradeUnits(), instrument, accountId) == 0){
			return (float) cti.getTradeUnits();
		}
		return getDefaultTradeUnits(accountId, instrument);
	}
	
	/**
	 * Null when either the account or its login record is unknown.
	 */
	public static String getRealNameByAccount(Long account){
		AccountStore as = AccountRegistry.getInstance().getAccount(account);
		if(as != null){
			return getRealNameByAeid(as.getAeid());
		}
		return null;
	}
	
	public static String getRealNameByAeid(String aeid){
		UserLogin ul = AccountRegistry.getInstance().getLogin(aeid);
		if(ul != null){
			return ul.getRealName();
		}
		return null;
	}

	public static String getAeidByAccount(Long account){
		AccountStore as = AccountRegistry.getInstance().getAccount(account);
		if(as != null){
			return as.getAeid();
		}
		return null;
	}

	/**
	 * Returns 0 when the account or its strategy is missing.
	 */
	public static long getIBACByAccount(Long account){
		AccountStore as = AccountRegistry.getInstance().getAccount(account);
		if(as != null && as.getStrategy() != null){
			return as.getStrategy().getIBAC();
		}
		return 0;
	}
	
	/**
	 * Returns "" when the account or strategy is missing, but null when the IB account itself has
	 * no known login.
	 */
	public static String getIBRealNameByAccount(Long account){
		AccountStore as = AccountRegistry.getInstance().getAccount(account);
		if(as != null && as.getStrategy() != null){
			long ibAC = as.getStrategy().getIBAC();
			return getRealNameByAccount(ibAC);
		}
		return "";
	}
	
	/**
	 * Null when the account has no group state or the state has no config.
	 */
	public static String getGroupNameByAccount(Long account){
		GroupState gs = AccountRegistry.getInstance().getGroupByAccount(account);
		if(gs != null){
			GroupConfig gc = gs.getConfig();
			if(gc != null){
				return gc.getGroupName();
			}
		}
		return null;
	}
	
	/**
	 * Entries that are not Numbers, nulls included, are skipped, so {1, "x", 2.5, null} sums to
	 * 3.5. An empty array gives 0.
	 */
	public static  double sum(Object[] data){
		double ret = 0d;
		for(int j = 0; j < data.length; j++){
			Object o = data[j];
			if(o instanceof Number){
				Number n = (Number)o;
				ret += n.doubleValue();
			}
		}
		return ret;
	}	
	
	public static double getOpenMarginPercentage(long accountId, String instrument){
		AccountStore as = AccountRegistry.getInstance().getAccount(accountId);
		if(as != null){
			return TradeRules.getOpenMarginPercentage(as.getGroupName(), 
							accountId, instrument);
		}
		return -1;			
	}
	
	/**
	 * The close time is read as milliseconds after local midnight, and the stamp is set 30 minutes
	 * before it.
	 */
	public static String getCurrentDayTradeDayTime(){
		long closeTimeCfg = TradeConfigCache.getInstance().
				getSystemConfig().getCloseTimeInMil();
		// Uses the JVM default time zone, unlike getBalanceDateArray, which uses
		// Configuration.getTimeZone().
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY,0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long when = c.getTimeInMillis();
		long delta = System.currentTimeMillis() - when;
		// With a close of 61,200,000 ms (17:00), half_time is 59,400,000 (16:30). Math.abs turns a
		// close under 30 minutes, such as 10 minutes, into 20 minutes.
		long half_time = Math.abs(closeTimeCfg - 30 * 60 * 1000);
		Date timestamp;
		//上半段，设置为当天
		if(delta < closeTimeCfg){
			timestamp = new Date(when + half_time);
		}else{//下半段，设置为第二天
			long target = when + half_time + 1000 * 60 * 60 * 24;
			timestamp = new Date(target);
		}		
		
		return TimeUtil.formatOrderPositionTime(timestamp);
	}
	
	/**
	 * Moves the trade day to the end of its week and adds the stamp offset. A Friday trade day
	 * delegates to getCurrentDayTradeDayTime.
	 */
	public static String getCurrentWEEKTradeDayTime(){
		SystemConfig sc = TradeConfigCache.getInstance().getSystemConfig();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		final int big_cycle = 24 * 60 * 60 * 1000;
		// Unlike the daily version, a close under 30 minutes clamps the offset to 0 instead of
		// taking the absolute value.
		int half_time = Math.max(sc.getCloseTimeInMil() - 30 * 60 * 1000, 0);
		// If the trade day fails to parse, the calendar keeps the current time of day, so the
		// offset is added to now rather than to midnight.
		try {
			date = sdf.parse(sc.getTradeDay());
			c.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY){
			return getCurrentDayTradeDayTime();
		}
		// big_cycle / 2 is 43,200,000 ms (noon). An open time before noon moves to Saturday,
		// otherwise to Friday, within the week of the default locale's calendar.
		if(sc.getOpenTimeInMil() < big_cycle / 2){
			c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		}else{
			c.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
		}
		Date timestamp = new Date(c.getTimeInMillis() + half_time);		
		return TimeUtil.formatOrderPositionTime(timestamp);
	}	
	
	/**
	 * An explicit expiry time wins. Otherwise the system order-active type picks the label: 3 and
	 * 1 give LANG10037, 4 and 2 give LANG10038, and any other value gives GTC. Any exception
	 * yields "".
	 */
	public static String getOrderExpireTimeStr(TOrders4CFD order){
		try{
			if(order.getExpiryTime() != null){
				return TimeUtil.formatToDBTime(order.getExpiryTime());	
			}else{
				int expireTimeConfig = TradeConfigCache.getInstance().
							getSystemConfig().getOrderActiveType();
				if(expireTimeConfig == 3){
					return Lang.LANG10037;
					
				}else if(expireTimeConfig == 4){
					return Lang.LANG10038;
					
				}else if(expireTimeConfig == 1){
					//an order of a type other than 2 that closes tickets stays GTC
					if(order.getType() != 2 
							&& order.getToCloseTickets() != null && order.getToCloseTickets().length() != 0)
					{
						return Lang.GTC;
					}
					return Lang.LANG10037;
					
				}else if(expireTimeConfig == 2){
					//an order of a type other than 2 that closes tickets stays GTC
					if(order.getType() != 2 
							&& order.getToCloseTickets() != null && order.getToCloseTickets().length() != 0)
					{
						return Lang.GTC;
					}
					return Lang.LANG10038;
					
				}else{
					return Lang.GTC;
				}				
			}
		}catch(Exception exp){
			exp.printStackTrace();
		}
		
		return "";
	}
}
