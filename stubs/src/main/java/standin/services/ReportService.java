// Stand-in for the report server (SERV_MTP4_REPORTSERVER): the client's reports 2018, 2301 and 2302 from the trade stand-in's accounts.
package standin.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import allone.CADTS.comm.CADTSTradeIPData;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.FundAccountStream;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.report.server.ipop.IP_REPORT2018;
import jedi.v7.report.server.ipop.IP_REPORT2301;
import jedi.v7.report.server.ipop.IP_REPORT2302;
import jedi.v7.report.server.ipop.OP_REPORT2018;
import jedi.v7.report.server.ipop.OP_REPORT2301;
import jedi.v7.report.server.ipop.OP_REPORT2302;
import jedi.v7.report.server.struct.AccountSummaryDetails;
import jedi.v7.report.server.struct.ClosedPositionsDetails;
import jedi.v7.report.server.struct.FundCapitalDetails;
import jedi.v7.report.server.struct.MoneyAccountStreamDetails;
import jedi.v7.report.server.struct.OpenOrdersDetails;
import jedi.v7.report.server.struct.OpenPositionsDetails;
import jedi.v7.trade.service.doc.instrument.CrossCurrency;
import jedi.v7.trade.service.doc.instrument.InstrumentDoc;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import standin.cadts.CadtsService;
import standin.trade.TradeState;

/**
 * Answers the report requests from an account's history in the trade state. Report 2018 gives
 * the tables the request's table set names, keyed as the report dialog reads them: 1 account
 * summary, 3 positions closed in the trade days asked, 4 open positions, 5 the fund stream of
 * those days (of the types asked, all when none), 6 open orders; each table has a summary map
 * under the same key. 2301 lists the account's money accounts, 2302 its fund stream between the
 * dates.
 */
public class ReportService implements CadtsService
{
	private final TradeState state;

	public ReportService(TradeState state)
	{
		this.state = state;
	}

	public Object serve(CADTSTradeIPData request, Object packet) throws Exception
	{
		if (packet instanceof IP_REPORT2018)
		{
			return report2018((IP_REPORT2018) packet);
		}
		if (packet instanceof IP_REPORT2301)
		{
			return report2301((IP_REPORT2301) packet);
		}
		if (packet instanceof IP_REPORT2302)
		{
			return report2302((IP_REPORT2302) packet);
		}
		OPFather op = new OPFather((IPFather) packet);
		op.setSucceed(false);
		op.setErrCode("ERR_Unknown");
		op.setErrMessage("The report server serves no " + ((IPFather) packet).get_ID());
		return op;
	}

	private OP_REPORT2018 report2018(IP_REPORT2018 ip)
	{
		long account = ip.getAccount();
		OP_REPORT2018 op = new OP_REPORT2018(ip);
		if (state.findAccount(account) == null)
		{
			return refuse(op, account);
		}
		HashSet tables = ip.getTableSet() == null ? new HashSet(Arrays.asList(1, 3, 4, 5, 6)) : ip.getTableSet();
		HashMap tableMap = new HashMap();
		HashMap summaryMap = new HashMap();
		List<ClosedPositionsDetails> closed = closedPositions(account, ip.getFromTradeDay(), ip.getToTradeDay());
		if (tables.contains(1))
		{
			AccountSummaryDetails summary = new AccountSummaryDetails();
			double tradePL = 0;
			double commission = 0;
			for (ClosedPositionsDetails c : closed)
			{
				tradePL += c.getProfitLossInBasicCur();
				commission += c.getCommision_4CloseInBasicCur() + c.getCommision_4openInBasicCur();
			}
			summary.setTradePL(tradePL);
			summary.setCommision(commission);
			summary.setEquity(state.getEquity(account));
			summary.setMargin2(state.getUsedMargin(account));
			tableMap.put(1, new ArrayList<AccountSummaryDetails>(Arrays.asList(summary)));
			summaryMap.put(1, summary(account, 1, tradePL));
		}
		if (tables.contains(3))
		{
			double total = 0;
			for (ClosedPositionsDetails c : closed)
			{
				total += c.getProfitLossInBasicCur();
			}
			tableMap.put(3, new ArrayList<ClosedPositionsDetails>(closed));
			summaryMap.put(3, summary(account, closed.size(), total));
		}
		if (tables.contains(4))
		{
			List<OpenPositionsDetails> open = openPositions(account);
			double total = 0;
			for (OpenPositionsDetails o : open)
			{
				total += o.getFloatPL();
			}
			tableMap.put(4, open);
			summaryMap.put(4, summary(account, open.size(), total));
		}
		if (tables.contains(5))
		{
			List<MoneyAccountStreamDetails> stream = fundStream(account, day(ip.getFromTradeDay()),
					day(ip.getToTradeDay()), ip.getAccountStreamTypes());
			double total = 0;
			for (MoneyAccountStreamDetails s : stream)
			{
				total += s.getAmount();
			}
			tableMap.put(5, stream);
			summaryMap.put(5, summary(account, stream.size(), total));
		}
		if (tables.contains(6))
		{
			List<OpenOrdersDetails> orders = openOrders(account);
			tableMap.put(6, orders);
			summaryMap.put(6, summary(account, orders.size(), 0));
		}
		op.setTableMap(tableMap);
		op.setSummaryMap(summaryMap);
		op.setSucceed(true);
		return op;
	}

	private OP_REPORT2301 report2301(IP_REPORT2301 ip)
	{
		OP_REPORT2301 op = new OP_REPORT2301(ip);
		if (state.findAccount(ip.getAccount()) == null)
		{
			return refuse(op, ip.getAccount());
		}
		MoneyAccount[] money = state.getMoneyAccounts(ip.getAccount());
		FundCapitalDetails[] details = new FundCapitalDetails[money.length];
		for (int i = 0; i < details.length; i++)
		{
			details[i] = new FundCapitalDetails();
		}
		HashMap summary = summary(ip.getAccount(), details.length, state.getBalance(ip.getAccount()));
		summary.put("equity", state.getEquity(ip.getAccount()));
		summary.put("margin", state.getUsedMargin(ip.getAccount()));
		op.setFundCapitalDetailsVec(details);
		op.setSummaryMap(summary);
		op.setSucceed(true);
		return op;
	}

	private OP_REPORT2302 report2302(IP_REPORT2302 ip)
	{
		OP_REPORT2302 op = new OP_REPORT2302(ip);
		if (state.findAccount(ip.getAccount()) == null)
		{
			return refuse(op, ip.getAccount());
		}
		List<MoneyAccountStreamDetails> stream = fundStream(ip.getAccount(), day(ip.getFromDate()), day(ip.getToDate()),
				ip.getTypeVec());
		FundAccountStream[] rows = new FundAccountStream[stream.size()];
		double total = 0;
		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = new FundAccountStream();
			total += stream.get(i).getAmount();
		}
		op.setFundAccountStreamVec(rows);
		op.setSummaryMap(summary(ip.getAccount(), rows.length, total));
		op.setSucceed(true);
		return op;
	}

	private <T extends OPFather> T refuse(T op, long account)
	{
		op.setSucceed(false);
		op.setErrCode("ERR_AccountNotFind");
		op.setErrMessage("No account " + account);
		return op;
	}

	private HashMap summary(long account, int count, double total)
	{
		HashMap summary = new HashMap();
		summary.put("account", account);
		summary.put("currency", state.getCurrency(account));
		summary.put("count", count);
		summary.put("total", total);
		return summary;
	}

	/**
	 * A trade day or date as yyyyMMdd, so that "2026-12-14" and "20261214" compare alike; null
	 * or empty leaves that end open.
	 */
	private static String day(String text)
	{
		if (text == null || text.trim().length() == 0)
		{
			return null;
		}
		String digits = text.replaceAll("[^0-9]", "");
		return digits.length() >= 8 ? digits.substring(0, 8) : digits;
	}

	private static boolean within(String tradeDay, String from, String to)
	{
		String d = day(tradeDay);
		return d == null || ((from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0));
	}

	/**
	 * The fund stream of the days asked; types filter by stream type (none or empty: all).
	 */
	private List<MoneyAccountStreamDetails> fundStream(long account, String from, String to, int[] types)
	{
		List<MoneyAccountStreamDetails> found = new ArrayList<MoneyAccountStreamDetails>();
		for (MoneyAccountStreamDetails s : state.getFundStream(account))
		{
			boolean typeAsked = types == null || types.length == 0;
			for (int i = 0; !typeAsked && i < types.length; i++)
			{
				typeAsked = types[i] == s.getType();
			}
			if (typeAsked && within(s.getTradeDay(), from, to))
			{
				found.add(s);
			}
		}
		return found;
	}

	/**
	 * The settled trades closed in the trade days asked. A settled trade's trade day is that of
	 * the fund stream entry its close booked (same ticket, lots and close price, in order).
	 */
	private List<ClosedPositionsDetails> closedPositions(long account, String fromDay, String toDay)
	{
		String from = day(fromDay);
		String to = day(toDay);
		String currency = state.getCurrency(account);
		List<MoneyAccountStreamDetails> closes = new ArrayList<MoneyAccountStreamDetails>();
		for (MoneyAccountStreamDetails s : state.getFundStream(account))
		{
			if (s.getType() == TradeState.STREAM_TRADE)
			{
				closes.add(s);
			}
		}
		List<ClosedPositionsDetails> found = new ArrayList<ClosedPositionsDetails>();
		for (TSettled4CFD settled : state.getClosedPositions(account))
		{
			String tradeDay = null;
			for (int i = 0; i < closes.size(); i++)
			{
				MoneyAccountStreamDetails s = closes.get(i);
				if (s.getTicket() == settled.getTicket() && Math.abs(s.getLots() - settled.getLots()) < 1e-9
						&& Math.abs(s.getCloseprice() - settled.getClosePrice()) < 1e-9)
				{
					tradeDay = s.getTradeDay();
					closes.remove(i);
					break;
				}
			}
			if (!within(tradeDay, from, to))
			{
				continue;
			}
			ClosedPositionsDetails c = new ClosedPositionsDetails();
			c.setTicket(settled.getTicket());
			c.setSplitno(settled.getSplitno());
			c.setInstrument(settled.getInstrument());
			c.setAccount(account);
			c.setLots(settled.getLots());
			c.setOpenPrice(settled.getOpenPrice());
			c.setOriOpenPrice(settled.getOpenPrice());
			c.setClosePrice(settled.getClosePrice());
			c.setCurrency(currency);
			c.setCommision_4open(settled.getCommision_4open());
			c.setCommision_4openInBasicCur(settled.getCommision_4open());
			c.setOpenCommision_currency(currency);
			c.setCommision_4Close(settled.getCommision_4Close());
			c.setCommision_4CloseInBasicCur(settled.getCommision_4Close());
			c.setCloseCommision_currency(currency);
			c.setRollover(settled.getRollover());
			c.setRolloverInBasicCur(settled.getRollover());
			c.setProfitLoss(settled.getProfitLoss());
			c.setProfitLossInBasicCur(settled.getProfitLoss());
			c.setOpenTime(settled.getOpenTime());
			c.setCloseTime(settled.getCloseTime());
			c.setReason(settled.getReason());
			found.add(c);
		}
		return found;
	}

	private List<OpenPositionsDetails> openPositions(long account)
	{
		String currency = state.getCurrency(account);
		AccountStrategy strategy = state.findAccount(account);
		List<OpenPositionsDetails> found = new ArrayList<OpenPositionsDetails>();
		for (TTrade4CFD trade : state.getOpenPositions(account))
		{
			OpenPositionsDetails o = new OpenPositionsDetails();
			o.setTicket(String.valueOf(trade.getTicket()));
			o.setInstrument(trade.getInstrument());
			o.setBuySell(trade.getBuySell());
			o.setLots(trade.getLots());
			o.setOpenPrice(trade.getOpenPrice());
			o.setOriOpenPrice(trade.getOriOpenPrice());
			o.setCurrency(currency);
			o.setCommision_4open(trade.getCommision_4Open());
			o.setOpenCommision_currency(trade.getCommision_currency());
			o.setRollover(trade.getRollover());
			o.setFloatPL(floatPL(trade, strategy));
			o.setMarginUsed(trade.get_marginOccupied4OpenTrade());
			o.setOpenTime(trade.getOpenTime());
			o.setCorOrderId(trade.getCorOrderID());
			o.setAccount(account);
			o.setOsplitNo(trade.getOsplitNo());
			for (TOrders4CFD order : state.getOrders(account))
			{
				if (order.getCorrespondingTicket() == trade.getTicket())
				{
					if (order.getLimitPrice() > 0)
					{
						o.setLimitPrice(order.getLimitPrice());
					}
					if (order.getCurrentStopPrice() > 0)
					{
						o.setStopPrice(order.getCurrentStopPrice());
					}
				}
			}
			found.add(o);
		}
		return found;
	}

	/**
	 * A position's floating P/L at the last quote in the account's currency, as the trade state
	 * books it on a close: the instrument's price snapshot with the group's and the account's
	 * spread, converted from the instrument's currency.
	 */
	private double floatPL(TTrade4CFD trade, AccountStrategy strategy)
	{
		Long account = Long.valueOf(strategy.getAccount());
		Instrument inst = state.findInstrument(trade.getInstrument());
		QuoteData quote = state.getQuote(trade.getInstrument());
		InstrumentDoc doc = InstrumentRegistry.getInstance().getInstrumentDoc(trade.getInstrument());
		CrossCurrency cross = inst == null ? null
				: InstrumentRegistry.getInstance().getCrossCurrency(inst.getCurrencyName(), strategy.getBasicCurrency());
		if (quote == null || doc == null || cross == null)
		{
			return 0;
		}
		PriceSnapshot snapshot = doc.createSnapshot(quote.getBid(), quote.getAsk());
		snapshot.setGroupSpread(doc.getGroupSpread(strategy.getGroupName()));
		snapshot.setAccountSpread(doc.getAccountSpread(account));
		return cross.convert(snapshot.calcFloatPL(trade.getLots() * inst.getAmountPerLot(), trade.getOpenPrice(),
				trade.getBuySell()), account);
	}

	private List<OpenOrdersDetails> openOrders(long account)
	{
		List<OpenOrdersDetails> found = new ArrayList<OpenOrdersDetails>();
		for (TOrders4CFD order : state.getOrders(account))
		{
			OpenOrdersDetails o = new OpenOrdersDetails();
			o.setOrderID(order.getOrderID());
			o.setOsplitno(order.getOsplitNo());
			o.setInstrument(order.getInstrument());
			o.setLots(order.getLots());
			o.setLimitPrice(order.getLimitPrice());
			o.setStopPrice(order.getCurrentStopPrice());
			o.setCurrentStopPrice(order.getCurrentStopPrice());
			o.setStopMoveGap(order.getStopMoveGap());
			o.setIsStopGuaranteed(order.getIsStopGuaranteed());
			o.setExpireTime(order.getExpiryTime());
			o.setExpiryTime(order.getExpiryTime());
			o.setOpenTime(order.getOpenTime());
			o.setAccount(account);
			o.setType(order.getType());
			o.setCorrespondingTicket(order.getCorrespondingTicket());
			o.setToCloseTickets(order.getToCloseTickets());
			o.setIFDLimitPrice(order.getIFDLimitPrice());
			o.setIFDStopPrice(order.getIFDStopPrice());
			o.setIFDisStopGuaranteed(order.getIFDisStopGuaranteed());
			found.add(o);
		}
		return found;
	}
}
