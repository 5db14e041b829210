// Stand-in for the trade server's spot delivery desk (TRADESERV5121, 5071, 5072), answered beside the trade stand-in's service.
package standin.services;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jedi.v7.comm.datastruct.DB.ForexDeliveryOrder;
import jedi.v7.comm.datastruct.DB.ForexDeliveryOrderHis;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TSettled4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5121;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5121;
import standin.trade.TradeService;
import standin.trade.TradeState;
import unnamed.Codec;

/**
 * Spot delivery: a client asks for an open position to be delivered (5121, with where and how
 * to reach it); the position is closed at the market and becomes a delivery order of the
 * currencies it bought and sold, at the close price, waiting for the dealer's confirmation
 * (state 1). 5071 lists an account's waiting orders, 5072 its orders made between two times.
 */
public class DeliveryDesk
{
	/** ForexDeliveryOrder.state: waiting for the dealer's confirmation. */
	public static final int STATE_TO_CONFIRM = 1;

	private final TradeState state;

	private final List<ForexDeliveryOrder> orders = new ArrayList<ForexDeliveryOrder>();

	private long nextOrderId = 1;

	public DeliveryDesk(TradeState state)
	{
		this.state = state;
	}

	/**
	 * Answers 5121, 5071 and 5072 in the trade service.
	 */
	public void registerWith(TradeService tradeService)
	{
		tradeService.register("TRADESERV5121", this::requestDelivery);
		tradeService.register("TRADESERV5071", this::waitingOrders);
		tradeService.register("TRADESERV5072", this::orderHistory);
	}

	OPFather requestDelivery(IPFather packet) throws Exception
	{
		IP_TRADESERV5121 ip = (IP_TRADESERV5121) packet;
		OP_TRADESERV5121 op = new OP_TRADESERV5121(ip);
		String aeid = TradeService.aeid(ip);
		long account = ip.getAccountID();
		TTrade4CFD trade = state.findPosition(ip.getTicket());
		if (state.findAccount(account) == null || !state.findAccount(account).getAeid().equals(aeid)
				|| !Arrays.equals(Codec.accountDigest(account), ip.getAccountDigist()))
		{
			return fail(op, "ERR_AccountNotFind", "Account " + account + " is not " + aeid + "'s");
		}
		if (trade == null || trade.getAccount() != account)
		{
			return fail(op, "ERR_TicketNotFind", "No open position " + ip.getTicket() + " in account " + account);
		}
		Instrument inst = state.findInstrument(trade.getInstrument());
		TSettled4CFD settled = state.closePosition(account, ip.getTicket(), ip.get_ID());
		double amount = settled.getLots() * inst.getAmountPerLot();
		ForexDeliveryOrder order = new ForexDeliveryOrder();
		order.setTicket(settled.getTicket());
		order.setSplitno(settled.getSplitno());
		order.setAccount(account);
		order.setUserName(aeid);
		order.setInstrument(settled.getInstrument());
		order.setCurrencyName(inst.getMerchandiseName());
		order.setBuysell(settled.getBuysell());
		order.setState(STATE_TO_CONFIRM);
		order.setQuotePrice(settled.getOpenPrice());
		order.setDeliveryPrice(settled.getClosePrice());
		String base = inst.getMerchandiseName();
		String quoted = inst.getCurrencyName();
		order.setBuyCcy(settled.getBuysell() == 1 ? base : quoted);
		order.setBuyAmount(settled.getBuysell() == 1 ? amount : amount * settled.getClosePrice());
		order.setSellCcy(settled.getBuysell() == 1 ? quoted : base);
		order.setSellAmount(settled.getBuysell() == 1 ? amount * settled.getClosePrice() : amount);
		order.setTradeDay(state.getSystemConfig().getTradeDay());
		order.setTradeTime(new Timestamp(System.currentTimeMillis()));
		order.setIpAddress(ip.getIPAddress());
		order.setDescription(ip.getPersonInfo_phone() + "; " + ip.getPersonInfo_address());
		order.setUserComment(ip.getPersonInfo_userComment());
		synchronized (orders)
		{
			order.setOrderId(nextOrderId++);
			orders.add(order);
		}
		op.setInfo1010(state.getAccountInfo(account, ip.get_ID()));
		op.setSucceed(true);
		return op;
	}

	OPFather waitingOrders(IPFather packet)
	{
		IP_TRADESERV5071 ip = (IP_TRADESERV5071) packet;
		OP_TRADESERV5071 op = new OP_TRADESERV5071(ip);
		if (!owns(ip, ip.getAccount()))
		{
			return fail(op, "ERR_AccountNotFind", "Account " + ip.getAccount() + " is not the login's");
		}
		List<ForexDeliveryOrder> found = new ArrayList<ForexDeliveryOrder>();
		synchronized (orders)
		{
			for (ForexDeliveryOrder order : orders)
			{
				if (order.getAccount() == ip.getAccount() && order.getState() == STATE_TO_CONFIRM)
				{
					found.add(order);
				}
			}
		}
		op.setOrderVec(found.toArray(new ForexDeliveryOrder[0]));
		op.setSucceed(true);
		return op;
	}

	OPFather orderHistory(IPFather packet)
	{
		IP_TRADESERV5072 ip = (IP_TRADESERV5072) packet;
		OP_TRADESERV5072 op = new OP_TRADESERV5072(ip);
		if (!owns(ip, ip.getAccount()))
		{
			return fail(op, "ERR_AccountNotFind", "Account " + ip.getAccount() + " is not the login's");
		}
		Date from = ip.getFromTime();
		Date end = ip.getEndTime();
		List<ForexDeliveryOrderHis> found = new ArrayList<ForexDeliveryOrderHis>();
		synchronized (orders)
		{
			for (ForexDeliveryOrder order : orders)
			{
				if (order.getAccount() != ip.getAccount() || (from != null && order.getTradeTime().before(from))
						|| (end != null && order.getTradeTime().after(end)))
				{
					continue;
				}
				ForexDeliveryOrderHis his = new ForexDeliveryOrderHis();
				his.setOrderId(order.getOrderId());
				his.setTicket((int) order.getTicket());
				his.setSplitno(order.getSplitno());
				his.setAccount(order.getAccount());
				his.setUserName(order.getUserName());
				his.setInstrument(order.getInstrument());
				his.setCurrencyName(order.getCurrencyName());
				his.setType(order.getType());
				his.setBuysell(order.getBuysell());
				his.setState(order.getState());
				his.setBuyCcy(order.getBuyCcy());
				his.setBuyAmount(order.getBuyAmount());
				his.setSellCcy(order.getSellCcy());
				his.setSellAmount(order.getSellAmount());
				his.setQuotePrice(order.getQuotePrice());
				his.setDeliveryPrice(order.getDeliveryPrice());
				his.setCommission(order.getCommission());
				his.setTradeDay(order.getTradeDay());
				his.setTradeTime(order.getTradeTime());
				his.setIpAddress(order.getIpAddress());
				his.setDescription(order.getDescription());
				his.setUserComment(order.getUserComment());
				found.add(his);
			}
		}
		op.setOrderHisVec(found.toArray(new ForexDeliveryOrderHis[0]));
		op.setSucceed(true);
		return op;
	}

	private boolean owns(IPFather ip, long account)
	{
		String aeid = TradeService.aeid(ip);
		return state.findAccount(account) != null && (aeid == null || state.findAccount(account).getAeid().equals(aeid));
	}

	private static OPFather fail(OPFather op, String code, String message)
	{
		op.setSucceed(false);
		op.setErrCode(code);
		op.setErrMessage(message);
		return op;
	}
}
