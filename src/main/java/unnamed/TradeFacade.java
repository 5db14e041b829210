/*
 * Builds request packets for a remote trading service, sends them over the shared TradeConnection2
 * link, and turns the replies into result objects for the client. Order, close and profile methods
 * share one pattern: fill the packet, attach the aeid and an account digest, send and wait, copy
 * the order data on success or an error code on failure, refresh the cached account details when
 * the status is -1, then post a TradeEvent carrying both the request and the reply. Report,
 * message, price-warning and account queries skip the digest and event steps. Quote and volume
 * subscriptions are queued with enqueue rather than sent, and the last quote set is kept in the
 * single shared instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import allone.crypto.SignatureCrypto;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.comm.VolumnRequest;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quote.common.HistoricData;
import jedi.v7.report.server.ipop.IP_REPORT2018;
import jedi.v7.report.server.ipop.IP_REPORT2301;
import jedi.v7.report.server.ipop.IP_REPORT2302;
import jedi.v7.report.server.ipop.OP_REPORT2018;
import jedi.v7.report.server.ipop.OP_REPORT2301;
import jedi.v7.report.server.ipop.OP_REPORT2302;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5026;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5061;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5063;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5107;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5108;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5111;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5115;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5116;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5121;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5026;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5061;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5063;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5121;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class TradeFacade {	
	
	/**
	 * Instrument set sent in the last quote subscription. subscribeQuotes compares against it and
	 * then replaces it, and isSubscribed reads it; it starts empty, so the first non-forced call
	 * with any instrument always sends.
	 */
	private HashSet instruments = new HashSet();//上次订阅报价品种
	
	/**
	 * Private constructor, so the eagerly built instance below is the only one and all callers
	 * share its subscription state.
	 */
	private TradeFacade(){}
	
	private static TradeFacade instance = new TradeFacade();

	/**
	 * Only builds the market order packet with IFD stop and limit prices attached; it sends
	 * nothing, so callers pass the result to submitOrder. youstyle true is sent as 1 and false as
	 * 0.
	 */
	public IP_TRADESERV5101 placeOrderIfd(long accountId,
			String instrument, boolean youstyle, double lots, double triggerPrice, 
			int maxFloatingPrice, boolean toOpenNew, long[] TicketsToClose, 
			double ifdStopPrice, double ifdLimitPrice, boolean ifdIsGuaranteed) {
		//1.封装请求包
		IP_TRADESERV5101 order = new IP_TRADESERV5101();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setInstrumentName(instrument);
		
		order.setBuySell(youstyle?1:0);
		order.setLots(lots);
		order.setPrice(triggerPrice);
		order.setMktPriceGap(maxFloatingPrice);
		order.setToOpenNew(toOpenNew);
		// TicketsToClose must not be null; an empty array adds no tickets, which suits a pure
		// opening order with toOpenNew true.
		for(int i = 0;i < TicketsToClose.length;i++){
			order.addTicketsToClose(TicketsToClose[i]);
		}
		order.setOrderType(0); //类型为市价单
		//设置ifd-oco订单类型
		order.setIFDStopPrice(ifdStopPrice);
		order.setIFDLimitPrice(ifdLimitPrice);
		order.setIFDIsGuaranteed(ifdIsGuaranteed);
		// A market order carries no expiry, unlike the stop orders below which pass expireTime
		// through.
		order.setExpireTime(null);
		// Each account-bound packet carries a digest built from the account id; the packets
		// without it (balance, move stop, feedback, queries) send no aeid either.
		order.setAccountDigist(Codec.accountDigest(accountId));
		return order; 
	}//end placeOrderIfd
	
	/**
	 * Builds a single-ticket close packet without sending it; toOpenNew is forced false so the
	 * order can only reduce the position named by ticketToClose.
	 */
	public IP_TRADESERV5101 placeCloseOrder(long accountId,	String instrument, boolean youstyle, 
			double lots,double triggerPrice, int maxFloatingPrice, long ticketToClose){
		//1.封装请求包
		IP_TRADESERV5101 order = new IP_TRADESERV5101();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setInstrumentName(instrument);
		
		order.setBuySell(youstyle?1:0);
		order.setLots(lots);
		order.setPrice(triggerPrice);
		order.setMktPriceGap(maxFloatingPrice);
		order.setToOpenNew(false);
		order.addTicketsToClose(ticketToClose);		//单张平仓
		order.setOrderType(1);	//市价平仓ORDER_TYPE_CLOSE
		order.setAccountDigist(Codec.accountDigest(accountId));
		return order;
	}//end placeCloseOrder
	
	/**
	 * Bulk variant of placeCloseOrder: no lots are set, so the size comes from the listed tickets,
	 * and type 3 is used instead of 1.
	 */
	public IP_TRADESERV5101 placeBulkCloseOrder(long accountId,
			String instrument, boolean youstyle, double price,
			int maxFloatingPrice, long[] ticketsToClose) {
		//1.封装请求包
		IP_TRADESERV5101 order = new IP_TRADESERV5101();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setInstrumentName(instrument);
		
		order.setBuySell(youstyle?1:0);
		// price must be the current quote on the side matching youstyle; it is copied as is with
		// no check here.
		order.setPrice(price);	//目前价。根据youstyle，bid/ask
		order.setMktPriceGap(maxFloatingPrice);
		order.setToOpenNew(false);
		for(int i = 0;i < ticketsToClose.length;i++){
			order.addTicketsToClose(ticketsToClose[i]);
		}
		order.setOrderType(3);	//市价平仓
		order.setAccountDigist(Codec.accountDigest(accountId));
		return order;
	}//end placeBulkCloseOrder
	
	/**
	 * Sends a packet built by one of the three builders above and turns the reply into an
	 * ActionResult. The caller must still handle status 1 on its own.
	 */
	@SuppressWarnings("unchecked")
	public ActionResult submitOrder(IP_TRADESERV5101 ipPackage) {
		// send blocks until a reply is returned; the reply is cast to OP_TRADESERV5101 only after
		// isSucceed, because a failed reply may be another OPFather subtype.
		OPFather op = TradeConnection2.getInstance().send(ipPackage);
		ActionResult result = new ActionResult();
		
		if(op.isSucceed()){
			OP_TRADESERV5101 op5101 = (OP_TRADESERV5101)op;
			// Status 1 means the market price moved before execution. No order history is set and
			// the account data is not updated; the caller gets only the new market price and must decide
			// whether to resubmit.
			if(!op5101.isMktPriceChanged()){
				result.setOrderHistory(op5101.getOrderHis());
				result.setStatus(0);
				// Hands the reply's account info to ConfigManager, so the locally held account
				// data follows the executed trade.
				ConfigManager.getInstance().onInfor(op5101.getInfo1010());
			}else{
				result.setStatus(1);
				result.setNewMarketPrice( op5101.getNewMKTPrice());
			}
		}else{
			// A failed reply without an error code still yields a non-null code, so callers can
			// compare codes without a null check.
			if(op.getErrCode()==null){
				result.setErrorCode("ERR_Unknown");
			}else{
				result.setErrorCode(op.getErrCode());
			}
			result.setErrorMessage(op.getErrMessage());
		}
		
		// On failure no status is set in this method, so this branch relies on the status an
		// ActionResult holds before any setter is called.
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(ipPackage.getAccountID());
		}
		// Posted on both success and failure, with request and reply, so listeners can tell the
		// outcome themselves.
		EventBus.getInstance().post(new TradeEvent(ipPackage, op));
		return result;
	}//end submitOrder

	/**
	 * Changes the operator id on the server; the reply is discarded, so the caller cannot learn
	 * whether it took effect.
	 */
	public void updateTradeOperator(String operatorId) {
		IP_TRADESERV5107 ipPackage = new IP_TRADESERV5107();
		ipPackage.setAeid(ConfigManager.getAeid());
		ipPackage.setUptradeOperatorID(operatorId);
		TradeConnection2.getInstance().send(ipPackage);
	}//end updateTradeOperator

	public CloseResult closeTickets(long accountId, String instrument,
			long[] ticketsToClose, long[] antiTickets) {
		//1.准备请求包
		IP_TRADESERV5102 order = new IP_TRADESERV5102();
		// Closes tickets against opposite tickets in one request; both arrays must be non-null,
		// and empty arrays add nothing.
		order.setAeid(ConfigManager.getAeid());
		order.setAccountID(accountId);
		order.setInstrument(instrument);
		for(int i = 0;i < ticketsToClose.length;i++){
			order.addTicketsToClose(ticketsToClose[i]);
		}
		for(int i = 0;i < antiTickets.length;i++){
			order.addAntiTickets(antiTickets[i]);
		}
		
		order.setAccountDigist(Codec.accountDigest(accountId));
		//2.发送协议包
		OPFather opFather = TradeConnection2.getInstance().send(order);
		//3.封装对象
		CloseResult result = new CloseResult();
		// Unlike submitOrder there is no price-changed branch: success always sets status 0 and
		// the order history.
		if(opFather.isSucceed()){
			result.setStatus(0);
			result.setOrderHistory(((OP_TRADESERV5102)opFather).getOrderHis());
			ConfigManager.getInstance().onInfor(((OP_TRADESERV5102)opFather).getInfo1010());
		}else{
			if(opFather.getErrCode()==null){
				result.setErrorCode("ERR_Unknown");
			}else{
				result.setErrorCode(opFather.getErrCode());
			}
			result.setErrorMessage(opFather.getErrMessage());
		}
		
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(accountId);
		}
		EventBus.getInstance().post(new TradeEvent(order, opFather));
		return result;
	}//end closeTickets

	/**
	 * Places a pending stop order (type 2) and sends it straight away. triggerPrice goes into the
	 * limit price field and expirePrice into the original stop price; guarantee is fixed off and
	 * the move gap is 0, whatever the IFD flags say.
	 */
	@SuppressWarnings("unchecked")
	public OrderResult placeStopOrder(long accountId, String instrument,
			boolean youstyle, double lots, double triggerPrice,
			double expirePrice, boolean toOpenNew, long[] ticketsToClose,
			String expireTime, double ifdLimitPrice, double ifdStopPrice,
			boolean ifdIsGuaranteed) {
		IP_TRADESERV5103 order = new IP_TRADESERV5103();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setInstrumentName(instrument);
		
		order.setBuysell(youstyle?1:0);
		order.setLots(lots);
		order.setType(2); //类型为止损
		order.setLimitprice(triggerPrice);
		order.setOriStopprice(expirePrice);
		order.setStopGuaranteed(false);
		order.setStopMoveGap(0);
		order.setToOpenNew(toOpenNew);
		for(int i = 0;i < ticketsToClose.length;i++){
			order.addTicketsToClose(ticketsToClose[i]);
		}
		// expireTime is passed through as a string; no format is checked here.
		order.setExpireTime(expireTime);
		//设置ifd-oco订单类型
		order.setIFDLimitPrice(ifdLimitPrice);
		order.setIFDStopPrice(ifdStopPrice);
		// The IFD guarantee flag is separate from the stop guarantee set false above; only the
		// attached IFD leg uses ifdIsGuaranteed.
		order.setIFDStopGuaranteed(ifdIsGuaranteed);
		order.setAccountDigist(Codec.accountDigest(accountId));
		//2.发送协议包
		OPFather opresult = TradeConnection2.getInstance().send(order);
		OrderResult result = new OrderResult();
		if(opresult.isSucceed()){
			result.setStatus(0);
			result.setOrder(((OP_TRADESERV5103)opresult).getOrder());
			ConfigManager.getInstance().onInfor(((OP_TRADESERV5103)opresult).getInfo1010());
		}else{
			if(opresult.getErrCode() == null){
				result.setErrorCode("ERR_Unknown");
			}else{
				result.setErrorCode(opresult.getErrCode());
			}
			result.setErrorMessage(opresult.getErrMessage());
		}
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(accountId);
		}
		// The event is posted after the cache update and the -1 re-init, so listeners see
		// refreshed data.
		EventBus.getInstance().post(new TradeEvent(order, opresult));
		return result;
	}//end placeStopOrder

	@SuppressWarnings("unchecked")
	public OrderResult placeTrailingStop(long accountId,
			String instrument, boolean youstyle, double triggerPrice,
			double expirePrice, int stopMoveGap, boolean stopGuaranteed,
			long ticket, String expireTime) {
		// Trailing stop (type 4) bound to one existing ticket: toOpenNew is false and no lots are
		// set, so it only closes that ticket; stopMoveGap and stopGuaranteed come from the caller.
		IP_TRADESERV5103 order = new IP_TRADESERV5103();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setInstrumentName(instrument);
		
		order.setBuysell(youstyle?1:0);
		order.setType(4);	//类型为跟进止损
		order.setLimitprice(triggerPrice);
		order.setOriStopprice(expirePrice);
		order.setStopMoveGap(stopMoveGap);
		order.setStopGuaranteed(stopGuaranteed);
		order.setToOpenNew(false);
		order.addTicketsToClose(ticket);
		order.setExpireTime(expireTime);
		order.setAccountDigist(Codec.accountDigest(accountId));
		//2.发送协议包
		OPFather opresult = TradeConnection2.getInstance().send(order);
		OrderResult result = new OrderResult();
		if(opresult.isSucceed()){
			result.setStatus(0);
			result.setOrder(((OP_TRADESERV5103)opresult).getOrder());
			ConfigManager.getInstance().onInfor(((OP_TRADESERV5103)opresult).getInfo1010());
		}else{
			if( opresult.getErrCode() ==null ){
				result.setErrorCode("ERR_Unknown");
			}else{
				result.setErrorCode(opresult.getErrCode());	
			}
			result.setErrorMessage(opresult.getErrMessage());
		}
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(accountId);
		}
		EventBus.getInstance().post(new TradeEvent(order, opresult));
		return result;
	}//end placeTrailingStop

	/**
	 * Modifies a pending order found by its ticket; no instrument or side is sent, so those cannot
	 * be changed here. All price, lot, gap and IFD fields are sent at once, so the caller must
	 * pass the current values for the fields it keeps.
	 */
	@SuppressWarnings("unchecked")
	public OrderResult modifyOrder(long accountId, long ticket,
			double lots, int stopMoveGap, double triggerPrice,
			double expirePrice, String expireTime, double ifdLimitPrice,
			double ifdStopPrice, boolean ifdIsGuaranteed) {
		IP_TRADESERV5104 order = new IP_TRADESERV5104();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		
		order.setOrderID(ticket);
		order.setLots(lots);
		order.setStopMoveGap(stopMoveGap);
		order.setLimitprice(triggerPrice);
		order.setOriStopprice(expirePrice);
		order.setExpiryTime(expireTime);
		//设置IFD
		order.setIFDLimitPrice(ifdLimitPrice);
		order.setIFDStopPrice(ifdStopPrice);
		order.setIFDGuaranteeStop(ifdIsGuaranteed);
		order.setAccountDigist(Codec.accountDigest(accountId));
		OPFather opresult = TradeConnection2.getInstance().send(order);
		OrderResult result = new OrderResult();
		if(opresult.isSucceed()){
			result.setStatus(0);
			result.setOrder(((OP_TRADESERV5104)opresult).getOrder());
			ConfigManager.getInstance().onInfor(((OP_TRADESERV5104)opresult).getInfo1010());
		}else{
			if(opresult.getErrCode() == null){
				result.setErrorCode("ERR_Unknown");	
			}else{
				result.setErrorCode(opresult.getErrCode());	
			}
			result.setErrorMessage(opresult.getErrMessage());
		}
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(accountId);
		}
		EventBus.getInstance().post(new TradeEvent(order, opresult));
		return result;
	}//end modifyOrder

	/**
	 * Cancels a pending order and reports only whether the server accepted it; no error code or
	 * message reaches the caller.
	 */
	public boolean cancelOrder(long accountId, long ticket) {
		IP_TRADESERV5105 order = new IP_TRADESERV5105();
		order.setAccount(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setOrderID(ticket);
		order.setAccountDigist(Codec.accountDigest(accountId));
		OPFather opresult = TradeConnection2.getInstance().send(order);
		// Here the event is posted before the account data is updated, unlike the other order methods,
		// which update the cache first.
		EventBus.getInstance().post(new TradeEvent(order, opresult));
		if(opresult.isSucceed()){
			ConfigManager.getInstance().onInfor(((OP_TRADESERV5105)opresult).getInfo1010());
		}
		return opresult.isSucceed();
	}

	/**
	 * Returns -15 when the request fails and otherwise the server's own result code, where 0 means
	 * success.
	 */
	public int changePassword(String oldPassword, String newPassword) {
		IP_TRADESERV5110 ipPackage = new IP_TRADESERV5110();
		ipPackage.setAeid(ConfigManager.getAeid());
		// Both passwords are digested with the aeid before sending, so plain text is never put in
		// the packet.
		ipPackage.setOldPasswordDig(SignatureCrypto.digest(oldPassword,ConfigManager.getAeid()));
		ipPackage.setNewPassword(SignatureCrypto.digest(newPassword,ConfigManager.getAeid()));
	
		OPFather opresult = TradeConnection2.getInstance().send(ipPackage);
		if(!opresult.isSucceed()){
			return -15;	//-15	请求失败
		}else{
			int changePasswordResult = ((OP_TRADESERV5110)opresult).getResult();
			if(changePasswordResult == 0){
				// Saves the digested new password only on result 0, so a rejected change leaves
				// the stored value as it was.
				ConfigManager.getConfig().savePassword(ipPackage.getNewPassword());
			}
			return changePasswordResult;
		}
	}

	/**
	 * Sends no aeid or digest; the result is just whether the server accepted the request, and
	 * actionWay is passed through unchecked.
	 */
	public boolean adjustBalance(long accountId, int actionWay) {
		IP_TRADESERV5111 ipPackage = new IP_TRADESERV5111();
		ipPackage.setAccountID(accountId);
		ipPackage.setBalanceWay(actionWay);
		
		OPFather opresult = TradeConnection2.getInstance().send(ipPackage);
		return opresult.isSucceed();
	}

	/**
	 * Moves the stop of one order by stopMove; like adjustBalance it sends no aeid or digest and
	 * returns only success.
	 */
	public boolean moveStop(long accountId, long ticket, int stopMove) {
		IP_TRADESERV5108 order = new IP_TRADESERV5108();
		order.setAccount(accountId);
		order.setOrderID(ticket);
		order.setStopMove(stopMove);
		
		OPFather opresult = TradeConnection2.getInstance().send(order);
		return opresult.isSucceed();
	}

	/**
	 * Sends free-text feedback; the boolean is the transport result only.
	 */
	public boolean sendFeedback(String title, String context) {
		IP_TRADESERV5115 order = new IP_TRADESERV5115();
		order.setTitle(title);
		order.setContext(context);

		OPFather opresult = TradeConnection2.getInstance().send(order);
		return opresult.isSucceed();
	}

	/**
	 * Returns the server's yes/no answer on success. On failure it throws a checked Exception
	 * whose message is the error code, possibly null, without declaring it, so callers must catch
	 * Exception to handle it.
	 */
	public boolean checkAccountStatus(long accountId) {
		//1.准备请求包
		IP_TRADESERV5046 ip = new IP_TRADESERV5046();
		ip.setAccount(accountId);
		ip.setDigist(Codec.accountDigest(accountId));
		//2.发送请求包
		OPFather op = TradeConnection2.getInstance().send(ip);
		if(op.isSucceed()){
			return ((OP_TRADESERV5046)op).isResult();
		}else{
			// The throw keyword is only for the compiler's flow check; sneakyThrow throws before
			// returning.
			throw sneakyThrow(new Exception(op.getErrCode()));	//请求失败，抛出异常
		}
	}//end checkAccountStatus

	/**
	 * 获得历史报价
	 * @param instrument 品种
	 * @param periodId 周期id
	 * @return 
	 */
	public HistoricData[] getHistoricData(String instrument, int periodId){
		// Any exception from QuoteManager is printed and swallowed, so null means either a failure
		// or a null result from QuoteManager.
		HistoricData[] historicData = null;
		try {
			historicData = QuoteManager.getInstance().getHistoricData(instrument, periodId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return historicData;
	}//end getHistoricData
	
	/**
	 * 获取指定开仓日期的历史数据
	 * @param instrument 品种
	 * @param periodId 周期
	 * @param firstOpenDate 开仓时间
	 */
	public HistoricData[] getHistoricDataForAccount(String instrument, int periodId, long firstOpenDate){
		// Same null-on-failure rule as getHistoricData, limited to data from firstOpenDate onward;
		// firstOpenDate is passed as a long with no unit conversion.
		HistoricData[] historicData = null;
		try {
			historicData = QuoteManager.getInstance().getHistoricDataSince(instrument, periodId, firstOpenDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return historicData;
	}//end getHistoricDataForAccount
	
	/**
	 * 获取交易记录
	 * @param fromTradeDay 交易日起始
	 * @param toTradeDay 交易日终止
	 * @param accountId 帐号
	 * @param accountStreamTypes 资金流水类型
	 * @return 交易报告,
	 */
	public SubscriptionState getTradeReport(String fromTradeDay, String toTradeDay,
			long accountId, int[] accountStreamTypes){
		//1.准备请求包
		IP_REPORT2018 request = new IP_REPORT2018();
		// Report type 3 is shared with getTradeSummary; the two differ only in the table set and
		// stream types sent.
		request.setType(3);
		request.setAccount(accountId);
		request.setFromTradeDay(fromTradeDay);
		request.setToTradeDay(toTradeDay);
		request.setAccountStreamTypes(accountStreamTypes);
		
		// Integer keys 1, 3, 4, 5 and 6 select the report tables returned in the table map; order
		// does not matter since it is a set.
		HashSet tableSet = new HashSet();
		tableSet.add(1);
		tableSet.add(5);
		tableSet.add(3);
		tableSet.add(4);
		tableSet.add(6);		
		request.setTableSet(tableSet);
		//2.执行请求
		OPFather op = TradeConnection2.getInstance().send(request);
		//3.封装对象
		SubscriptionState result = new SubscriptionState();
		// loggedIn reports whether the request succeeded; on failure both maps stay unset.
		result.setLoggedIn(op.isSucceed());
		if(op.isSucceed()){
			result.setListsByType(((OP_REPORT2018)op).getTableMap());
			result.setExtras(((OP_REPORT2018)op).getSummaryMap());
		}
		return result;
	}//end getTradeReport
	
	/**
	 * 获取交易概要
	 * @param accountId 帐号
	 * @return
	 */
	public SubscriptionState getTradeSummary(String fromTradeDay,
			String toTradeDay, long accountId) {
		// Summary form of getTradeReport: only table 3 is asked for and no stream types are set.
		IP_REPORT2018 request = new IP_REPORT2018();
		request.setType(3);
		request.setAccount(accountId);
		request.setFromTradeDay(fromTradeDay);
		request.setToTradeDay(toTradeDay);
		HashSet tableSet = new HashSet();
		tableSet.add(3);
		
		request.setTableSet(tableSet);
		OPFather op = TradeConnection2.getInstance().send(request);
		//3.封装对象
		SubscriptionState result = new SubscriptionState();
		result.setLoggedIn(op.isSucceed());
		if(op.isSucceed()){
			result.setListsByType(((OP_REPORT2018)op).getTableMap());
			result.setExtras(((OP_REPORT2018)op).getSummaryMap());
		}
		return result;
	}//end getTradeSummary

	/**
	 * ready reports request success; details and extras are filled only when it is true.
	 */
	public FundCapitalInfo getFundCapitalReport(long accountId) {
		IP_REPORT2301 request = new IP_REPORT2301();
		request.setAccount(accountId);
		
		OPFather op = TradeConnection2.getInstance().send(request);
		
		FundCapitalInfo result = new FundCapitalInfo();
		result.setReady(op.isSucceed());
		if(op.isSucceed()){
			result.setDetails(((OP_REPORT2301)op).getFundCapitalDetailsVec());
			result.setExtras(((OP_REPORT2301)op).getSummaryMap());
		}
		return result;
	}//end getFundCapitalReport

	/**
	 * Fund stream report for one fund over a date range; the dates go out as strings with no
	 * parsing here.
	 */
	public FundAccountInfo getFundAccountReport(String fromDate, String toDate,
			long accountId, long fundId, int[] streamTypeVec) {
		IP_REPORT2302 request = new IP_REPORT2302();
		request.setAccount(accountId);
		request.setFundId(fundId);
		request.setFromDate(fromDate);
		request.setToDate(toDate);
		request.setTypeVec(streamTypeVec);
		
		OPFather op = TradeConnection2.getInstance().send(request);
		
		FundAccountInfo result = new FundAccountInfo();
		result.setReady(op.isSucceed());
		if(op.isSucceed()){
			result.setStreams(((OP_REPORT2302)op).getFundAccountStreamVec());
			result.setExtras(((OP_REPORT2302)op).getSummaryMap());
		}
		return result;
	}//end getFundAccountReport

	/**
	 * Returns null on failure, unlike getPriceWarnings, so callers must check for null.
	 */
	public MessageToAccount[] getMessages() {
		IP_TRADESERV5061 request = new IP_TRADESERV5061();
		OPFather op = TradeConnection2.getInstance().send(request);
		
		if(!op.isSucceed()){	//取消息失败
			return null;
		}else{
			return ((OP_TRADESERV5061)op).getMessages();
		}
	}//end getMessages

	/**
	 * Looks up one message by guid; null on failure.
	 */
	public MessageToAccount getMessageByGuid(String guid) {
		IP_TRADESERV5062 request = new IP_TRADESERV5062();
		request.setMessageGuid(guid);
		OPFather op = TradeConnection2.getInstance().send(request);
		
		if(!op.isSucceed()){	//取消息失败
			return null;
		}else{
			return ((OP_TRADESERV5062)op).getMessage();
		}
	}//end getMessageByGuid

	/**
	 * Returns an empty array on failure, so callers can loop without a null check; a success
	 * returns whatever array the reply holds.
	 */
	public PriceWarning[] getPriceWarnings() {
		IP_TRADESERV5026 request = new IP_TRADESERV5026();
		OPFather op = TradeConnection2.getInstance().send(request);
		
		if(!op.isSucceed()){	//取报警失败
			return new PriceWarning[0];
		}else{
			return ((OP_TRADESERV5026)op).getPriceWarningVec();
		}
	}//end getPriceWarnings

	/**
	 * Operate type 1 adds a warning built from the arguments; the server's stored copy is
	 * returned, or null on failure.
	 */
	public PriceWarning addPriceWarning(long accountId, String instrument, 
			double price, int priceType, int compareWay) {
		IP_TRADESERV5106 request = new IP_TRADESERV5106();
		request.setOperateType(1);
		request.setAeid(ConfigManager.getAeid());
		PriceWarning pw = new PriceWarning();
		pw.setAccount(accountId);
		pw.setCompareWay(compareWay);
		pw.setInstrument(instrument);
		pw.setPrice(price);
		pw.setPriceType(priceType);
		request.setToAddPW(pw);
		
		OPFather op = TradeConnection2.getInstance().send(request);
		if(!op.isSucceed()){	//增加价格提醒失败
			return null;
		}else{
			return ((OP_TRADESERV5106)op).getAddedPriceWarning();
		}
	}//end addPriceWarning

	/**
	 * Operate type 0 deletes by guid; the reply is ignored, so a failed delete is silent.
	 */
	public void deletePriceWarning(String guid) {
		IP_TRADESERV5106 request = new IP_TRADESERV5106();
		request.setOperateType(0);
		request.setToDeletePWGUID(guid);
		TradeConnection2.getInstance().send(request);
	}//end deletePriceWarning

	/**
	 * Sends the password as given, with no digest, and returns the server's raw map, or null on
	 * failure.
	 */
	@SuppressWarnings("unchecked")
	public HashMap getAccountMap(long account, String password) {
		IP_TRADESERV5063 request = new IP_TRADESERV5063();
		request.setAccount(account);
		request.setPassword(password);
		
		OPFather op = TradeConnection2.getInstance().send(request);
		if(!op.isSucceed()){
			return null;
		}
		return ((OP_TRADESERV5063)op).getMap();
	}//end getAccountMap

	/**
	 * Returns true only when the withdrawal request is accepted by the server; no error detail is
	 * returned.
	 */
	public boolean submitWithdraw(String password,
			WithdrawApplication wa) {
		IP_TRADESERV5116 request = new IP_TRADESERV5116();

		request.setPassword(password);
		request.setWithdrawApplication(wa);
		OPFather op = TradeConnection2.getInstance().send(request);
		if(!op.isSucceed()){
			return false;
		}
		return true;
	}//end submitWithdraw

	/**
	 * @param instruments 要订阅的品种set
	 * @param forceSubscribe 是否忽略内部已经保持的订阅集合
	 */
	public void subscribeQuotes(HashSet instruments, boolean forceSubscribe) {
		//将现金品种加到订阅
		String[] cashInstruments = InstrumentRegistry.getInstance().getCashInstrumentSymbols();
		// The caller's set is changed in place: every cash instrument symbol is added before the
		// size check, so cash quotes are always in the subscription.
		for(int i=0; i < cashInstruments.length; i++){
			instruments.add(cashInstruments[i]);
		}
		
		// Without force, a new request is skipped only when the new set is a subset of the old one
		// and at most 9 smaller. Example: 25 held and 18 asked, all held: 18 <= 25 and 28 > 25, so
		// nothing is sent; 14 asked: 24 > 25 fails, so a smaller set goes out.
		int currentNum = this.instruments.size(); //原来订阅的个数
		int newNum = instruments.size(); //新订阅的个数
		//不需要增发新订阅的情况，如为已持仓相同或者回退10以内
		if(!forceSubscribe && newNum <= currentNum && 
				newNum + 10 > currentNum &&
				this.instruments.containsAll(instruments)){
			return;
		}
		
		//发送新订阅
		QuoteRequest quoteReq = new QuoteRequest();
		// The set must hold only String values, or toArray into a String array throws
		// ArrayStoreException.
		quoteReq.setInstruments((String[])instruments.toArray(new String[0]));
		// Queued with enqueue and no reply is read. The stored field then becomes the caller's own
		// set, not a copy, so later changes to that set also change what isSubscribed and the next
		// comparison see.
		TradeConnection2.getInstance().enqueue(quoteReq);
		
		//更新内部集合
		this.instruments = instruments;
	}//end subscribeQuotes

	public void subscribeVolume(String instrument) {
		//发送量请求包
		VolumnRequest vr = new VolumnRequest();
		// A null instrument becomes an empty instrument array in the request.
		if(instrument != null){
			vr.setInstruments(new String[]{instrument});
		}else{
			vr.setInstruments(new String[]{});
		}
		TradeConnection2.getInstance().enqueue(vr);
	}

	/**
	 * Checks only the set from the last subscription actually sent; skipped requests leave it
	 * unchanged.
	 */
	public boolean isSubscribed(String instrument) {
		return (this.instruments.contains(instrument));
	}

	/**
	 * Returns the single instance built when the class loads.
	 */
	public static TradeFacade getInstance() {
		return instance;
	}

	/**
	 * Updates phone, address and comment for the given account and ticket, following the same
	 * result, re-init and event steps as submitOrder.
	 */
	public ActionResult updatePersonInfo(long accountId,
			long ticket, String phone, String address, String userComment) {
		//1.封装请求包
		IP_TRADESERV5121 order = new IP_TRADESERV5121();
		order.setAccountID(accountId);
		order.setAeid(ConfigManager.getAeid());
		order.setTicket(ticket);
		
		order.setAccountDigist(Codec.accountDigest(accountId));
		order.setPersonInfo_address(address);
		order.setPersonInfo_phone(phone);
		order.setPersonInfo_userComment(userComment);
		
		OPFather op = TradeConnection2.getInstance().send(order);
		//3.封装对象
		ActionResult result = new ActionResult();
		
		if(op.isSucceed()){
			OP_TRADESERV5121 op5121 = (OP_TRADESERV5121)op;
			result.setStatus(0);
			ConfigManager.getInstance().onInfor(op5121.getInfo1010());
		}else{
			if(op.getErrCode()==null){
				result.setErrorCode("ERR_Unknown");
			}else{
				result.setErrorCode(op.getErrCode());
			}
			result.setErrorMessage(op.getErrMessage());
		}
		
		if(result.getStatus()==-1){//帐号错误需要重登
			DataInitializer.getInstance().initAccountDetails(order.getAccountID());
		}
		EventBus.getInstance().post(new TradeEvent(order, op));
		return result;
	}

	/**
	 * Copies the returned order array into a new LinkedList; code and message are always copied,
	 * so on success they hold whatever the reply carries.
	 */
	public ListQueryResult getOrders(long accountId) {
		IP_TRADESERV5071 request = new IP_TRADESERV5071();
		request.setAccount(accountId);
		
		OPFather op = TradeConnection2.getInstance().send(request);
		ListQueryResult result = new ListQueryResult();
		result.setSucceeded(op.isSucceed());
		result.setCode(op.getErrCode());
		result.setMessage(op.getErrMessage());
		if(op.isSucceed()){
			LinkedList orderList = new LinkedList();
			orderList.addAll(Arrays.asList(((OP_TRADESERV5071)op).getOrderVec()));
			result.setItems(orderList);
		}
		return result;
	}//end getOrders

	/**
	 * Same shape as getOrders, but over order history between fromTime and endTime; the Date
	 * objects are handed to the packet as is.
	 */
	public ListQueryResult getOrderHistory(long accountId, Date fromTime, Date endTime) {
		IP_TRADESERV5072 request = new IP_TRADESERV5072();
		request.setAccount(accountId);
		request.setFromTime(fromTime);
		request.setEndTime(endTime);

		OPFather op = TradeConnection2.getInstance().send(request);
		ListQueryResult result = new ListQueryResult();
		result.setSucceeded(op.isSucceed());
		result.setCode(op.getErrCode());
		result.setMessage(op.getErrMessage());
		if(op.isSucceed()){
			LinkedList orderList = new LinkedList();
			orderList.addAll(Arrays.asList(((OP_TRADESERV5072)op).getOrderHisVec()));
			result.setItems(orderList);
		}
		return result;	
	}//end getOrderHistory

	//不声明受检异常而直接抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at run time, so any Throwable, checked ones too, is
		// thrown as is; the caller's T is inferred as RuntimeException, so no throws clause is
		// needed.
		throw (T) thrown;
	}
	
}//end TradeFacade
