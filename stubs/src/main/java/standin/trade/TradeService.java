// Stand-in for the trade server (MTP4-TRADESERVER): answers the trade requests CSTS relays over the CADTS bus.
package standin.trade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import allone.CADTS.comm.CADTSTradeIPData;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5002;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5041;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5108;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5115;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5002;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5026;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5030;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5041;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5061;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.TradeServIPFather;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import standin.cadts.CadtsService;
import standin.trade.TradeState.Result;
import standin.trade.TradeState.TradeException;
import unnamed.Codec;

/**
 * The MTP4-TRADESERVER service: each request is answered by the handler registered for its packet
 * ID (e.g. "TRADESERV5101"). Other pieces of the stand-in add handlers for their IDs with
 * {@link #register}. A request of an ID nobody handles gets a failed answer (ERR_Unknown); a
 * refused one (TradeException) a failed answer with its code.
 */
public class TradeService implements CadtsService
{
	/**
	 * Answers one kind of request.
	 */
	public interface Handler
	{
		OPFather handle(IPFather request) throws Exception;
	}

	private final TradeState state;
	private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();

	public TradeService(TradeState state)
	{
		this.state = state;
		register("TRADESERV5002", this::login);
		register("TRADESERV5026", ip -> {
			OP_TRADESERV5026 op = new OP_TRADESERV5026(ip);
			op.setPriceWarningVec(state.getPriceWarnings(aeid(ip)));
			return succeed(op);
		});
		register("TRADESERV5030", this::tradeDocs);
		register("TRADESERV5040", this::userData);
		register("TRADESERV5041", this::accountDetails);
		register("TRADESERV5046", this::checkAccount);
		register("TRADESERV5061", ip -> {
			OP_TRADESERV5061 op = new OP_TRADESERV5061(ip);
			op.setMessages(state.getMessages(aeid(ip)));
			return succeed(op);
		});
		register("TRADESERV5062", ip -> {
			OP_TRADESERV5062 op = new OP_TRADESERV5062(ip);
			op.setMessage(state.readMessage(aeid(ip), ((IP_TRADESERV5062) ip).getMessageGuid()));
			return op.getMessage() == null ? fail(op, "ERR_MessageNotFind", "No such message") : succeed(op);
		});
		register("TRADESERV5101", this::marketOrder);
		register("TRADESERV5102", this::hedgeClose);
		register("TRADESERV5103", this::placeOrder);
		register("TRADESERV5104", this::modifyOrder);
		register("TRADESERV5105", this::cancelOrder);
		register("TRADESERV5106", this::priceWarning);
		register("TRADESERV5107", ip -> succeed(new OPFather(ip)));
		register("TRADESERV5108", ip -> {
			IP_TRADESERV5108 ip5108 = (IP_TRADESERV5108) ip;
			state.moveStop(aeid(ip), ip5108.getAccount(), ip5108.getOrderID(), ip5108.getStopMove());
			return succeed(new OPFather(ip));
		});
		register("TRADESERV5110", ip -> {
			IP_TRADESERV5110 ip5110 = (IP_TRADESERV5110) ip;
			OP_TRADESERV5110 op = new OP_TRADESERV5110(ip);
			op.setResult(state.changePassword(ip5110.getAeid(), ip5110.getOldPasswordDig(), ip5110.getNewPassword()));
			return succeed(op);
		});
		register("TRADESERV5115", ip -> {
			IP_TRADESERV5115 ip5115 = (IP_TRADESERV5115) ip;
			OPFather op = new OPFather(ip);
			return state.leaveWord(aeid(ip), ip5115.getTitle(), ip5115.getContext()) ? succeed(op)
					: fail(op, "ERR_Unknown", "No word to leave");
		});
	}

	/**
	 * Lets a handler answer the requests of a packet ID (replacing the one there).
	 */
	public void register(String id, Handler handler)
	{
		this.handlers.put(id, handler);
	}

	public TradeState getState()
	{
		return this.state;
	}

	@Override
	public Object serve(CADTSTradeIPData request, Object packet) throws Exception
	{
		IPFather ip = (IPFather) packet;
		Handler handler = this.handlers.get(ip.get_ID());
		if (handler == null)
		{
			return fail(new OPFather(ip), "ERR_Unknown", "The trade server serves no " + ip.get_ID());
		}
		try
		{
			return handler.handle(ip);
		}
		catch (TradeException e)
		{
			return fail(new OPFather(ip), e.getCode(), e.getMessage());
		}
	}

	public static OPFather succeed(OPFather op)
	{
		op.setSucceed(true);
		return op;
	}

	public static OPFather fail(OPFather op, String code, String message)
	{
		op.setSucceed(false);
		op.setErrCode(code);
		op.setErrMessage(message);
		return op;
	}

	/**
	 * The login that sent a request: the one CSTS names as its operator, else the one the client
	 * set.
	 */
	public static String aeid(IPFather ip)
	{
		if (ip instanceof TradeServIPFather)
		{
			TradeServIPFather father = (TradeServIPFather) ip;
			return father.getSubmitOperatorName() != null ? father.getSubmitOperatorName() : father.getAeid();
		}
		return null;
	}

	private static long[] tickets(ArrayList list)
	{
		long[] tickets = new long[list == null ? 0 : list.size()];
		for (int i = 0; i < tickets.length; i++)
		{
			tickets[i] = ((Number) list.get(i)).longValue();
		}
		return tickets;
	}

	/**
	 * Orders carry Codec.accountDigest of their account; another one is refused.
	 */
	private static void checkDigest(long account, byte[] digest) throws TradeException
	{
		if (!Arrays.equals(Codec.accountDigest(account), digest))
		{
			throw new TradeException("ERR_AccountDigist", "The account digest does not match " + account);
		}
	}

	private OPFather login(IPFather ip)
	{
		IP_TRADESERV5002 ip5002 = (IP_TRADESERV5002) ip;
		OP_TRADESERV5002 op = new OP_TRADESERV5002(ip);
		int result = this.state.checkPassword(ip5002.getAeid(), ip5002.getPassword());
		op.setResult(result);
		if (result == 0)
		{
			op.setSelfList(this.state.getAccountBasics(ip5002.getAeid()));
		}
		return succeed(op);
	}

	private OPFather tradeDocs(IPFather ip)
	{
		OP_TRADESERV5030 op = new OP_TRADESERV5030(ip);
		op.setBasicCurrencyVec(this.state.getCurrencies());
		op.setSystemConfig(this.state.getSystemConfig());
		op.setInstrumentTypeVec(this.state.getInstrumentTypes());
		op.setInstrumentVec(this.state.getInstruments());
		BatchRateGap[] gaps = InstrumentRegistry.getInstance().getRateGaps();
		op.setBatchRateGapVec(gaps);
		return succeed(op);
	}

	private OPFather userData(IPFather ip)
	{
		// the login CSTS names; the user name the client sets only when none is named
		String aeid = aeid(ip) != null ? aeid(ip) : ((IP_TRADESERV5040) ip).getUserName();
		OP_TRADESERV5040 op = new OP_TRADESERV5040(ip);
		if (this.state.getLogin(aeid) == null)
		{
			return fail(op, "ERR_AeidNotFind", "No login " + aeid);
		}
		op.setGroupConfigVec(this.state.getGroups(aeid));
		op.setUserLogin(this.state.getLogin(aeid));
		op.setAccountStrategyVec(this.state.getStrategies(aeid));
		op.setInstrumentGroupCfgVec(this.state.getGroupCfgs(aeid));
		op.setInstrumentAccountCfgVec(new InstrumentsAccountCfg[0]);
		return succeed(op);
	}

	private OPFather accountDetails(IPFather ip)
	{
		long account = ((IP_TRADESERV5041) ip).getAccountID();
		OP_TRADESERV5041 op = new OP_TRADESERV5041(ip);
		if (Arrays.stream(this.state.getAccountIds(aeid(ip))).noneMatch(id -> id == account))
		{
			return fail(op, "ERR_AccountNotFind", "No account " + account);
		}
		op.setMoneyAccountVec(this.state.getMoneyAccounts(account));
		op.setTrade4CFDVec(this.state.getOpenPositions(account));
		op.setOrder4CFDVec(this.state.getOrders(account));
		return succeed(op);
	}

	private OPFather checkAccount(IPFather ip)
	{
		IP_TRADESERV5046 ip5046 = (IP_TRADESERV5046) ip;
		OP_TRADESERV5046 op = new OP_TRADESERV5046(ip);
		op.setResult(this.state.findAccount(ip5046.getAccount()) != null
				&& this.state.findAccount(ip5046.getAccount()).getAeid().equals(aeid(ip))
				&& Arrays.equals(Codec.accountDigest(ip5046.getAccount()), ip5046.getDigist()));
		return succeed(op);
	}

	private OPFather marketOrder(IPFather ip) throws TradeException
	{
		IP_TRADESERV5101 order = (IP_TRADESERV5101) ip;
		checkDigest(order.getAccountID(), order.getAccountDigist());
		Result result = this.state.marketOrder(aeid(ip), order.getAccountID(), order.getInstrumentName(),
				order.getBuySell(), order.getLots(), order.getPrice(), order.getMktPriceGap(), order.isToOpenNew(),
				tickets(order.getTicketsToClose()), order.getOrderType(), order.getIFDStopPrice(),
				order.getIFDLimitPrice(), ip.get_ID());
		OP_TRADESERV5101 op = new OP_TRADESERV5101(ip);
		op.setMktPriceChanged(result.priceChanged);
		op.setNewMKTPrice(result.newPrice);
		op.setOrderHis(result.history);
		op.setInfo1010(result.info);
		return succeed(op);
	}

	private OPFather hedgeClose(IPFather ip) throws TradeException
	{
		IP_TRADESERV5102 order = (IP_TRADESERV5102) ip;
		checkDigest(order.getAccountID(), order.getAccountDigist());
		Result result = this.state.hedgeClose(aeid(ip), order.getAccountID(), order.getInstrument(),
				tickets(order.getTicketsToClose()), tickets(order.getAntiTickets()), ip.get_ID());
		OP_TRADESERV5102 op = new OP_TRADESERV5102(ip);
		op.setOrderHis(result.history);
		op.setInfo1010(result.info);
		return succeed(op);
	}

	private OPFather placeOrder(IPFather ip) throws TradeException
	{
		IP_TRADESERV5103 order = (IP_TRADESERV5103) ip;
		checkDigest(order.getAccountID(), order.getAccountDigist());
		Result result = this.state.placeOrder(aeid(ip), order.getAccountID(), order.getInstrumentName(),
				order.getType(), order.getBuysell(), order.getLots(), order.getLimitprice(), order.getOriStopprice(),
				order.getStopMoveGap(), tickets(order.getTicketsToClose()), order.getExpireTime(),
				order.getIFDLimitPrice(), order.getIFDStopPrice(), ip.get_ID());
		OP_TRADESERV5103 op = new OP_TRADESERV5103(ip);
		op.setOrder(result.order);
		op.setInfo1010(result.info);
		return succeed(op);
	}

	private OPFather modifyOrder(IPFather ip) throws TradeException
	{
		IP_TRADESERV5104 order = (IP_TRADESERV5104) ip;
		checkDigest(order.getAccountID(), order.getAccountDigist());
		Result result = this.state.modifyOrder(aeid(ip), order.getAccountID(), order.getOrderID(), order.getLots(),
				order.getStopMoveGap(), order.getLimitprice(), order.getOriStopprice(), order.getExpiryTime(),
				order.getIFDLimitPrice(), order.getIFDStopPrice(), ip.get_ID());
		OP_TRADESERV5104 op = new OP_TRADESERV5104(ip);
		op.setOrder(result.order);
		op.setInfo1010(result.info);
		return succeed(op);
	}

	private OPFather cancelOrder(IPFather ip) throws TradeException
	{
		IP_TRADESERV5105 order = (IP_TRADESERV5105) ip;
		checkDigest(order.getAccount(), order.getAccountDigist());
		Result result = this.state.cancelOrder(aeid(ip), order.getAccount(), order.getOrderID(), ip.get_ID());
		OP_TRADESERV5105 op = new OP_TRADESERV5105(ip);
		op.setInfo1010(result.info);
		return succeed(op);
	}

	private OPFather priceWarning(IPFather ip) throws TradeException
	{
		IP_TRADESERV5106 ip5106 = (IP_TRADESERV5106) ip;
		OP_TRADESERV5106 op = new OP_TRADESERV5106(ip);
		if (ip5106.getOperateType() == 1)
		{
			op.setAddedPriceWarning(this.state.addPriceWarning(aeid(ip), ip5106.getToAddPW()));
			return succeed(op);
		}
		return this.state.deletePriceWarning(aeid(ip), ip5106.getToDeletePWGUID()) ? succeed(op)
				: fail(op, "ERR_PriceWarningNotFind", "No price warning " + ip5106.getToDeletePWGUID());
	}
}
