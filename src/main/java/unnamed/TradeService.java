/*
 * Sends trade requests through TradeConnection2 and turns the replies into results.
 * getMerchandises and getMerchandiseTrades return the reply's array, or throw when the server
 * reports failure. placeOrder instead reports failure in an OrderResult and posts events about the
 * order on EventBus. After an order whose result is 0, it also refreshes the account's money
 * accounts.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.Merchandise;
import jedi.v7.comm.datastruct.DB.MerchandiseTrade;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5601;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5602;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5603;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5601;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5602;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5603;

public class TradeService {
    /**
     * Created when the class loads, and the private constructor keeps it the only instance.
     */
    private static TradeService instance = new TradeService();
    
    private TradeService() {
    }
    
    public static TradeService getInstance() {
        return instance;
    }
    
    public Merchandise[] getMerchandises() {
        try {
            IP_TRADESERV5603 request = new IP_TRADESERV5603();
            OPFather rop = TradeConnection2.getInstance().sendRequest(request);
            if(!rop.isSucceed()) {
                // The failure text carries the reply's code and message. For example, code E1 with
                // message bad gives code:E1:msg:bad. sneakyThrow passes it on undeclared.
                throw new Exception("code:"+rop.getErrCode()+":msg:"+rop.getErrMessage());
            }
            // The reply is cast to the type that matches the request.
            return ((OP_TRADESERV5603)rop).getMerchandiseVec();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public OrderResult placeOrder(String merchandise, String buyWhat,
        long accountId, double price,
        double amount, double marginMoney,
        String userComment) {
        IP_TRADESERV5601 request = new IP_TRADESERV5601();
        request.setAeid(ConfigManager.getAeid());
        request.setAccountID(accountId);
        request.setMerchandise(merchandise);
        request.setPrice(price);
        request.setAmount(amount);
        request.setMarginMoney(marginMoney);
        request.setUserComment(userComment);
        
        OPFather rop = TradeConnection2.getInstance().sendRequest(request);
        
        OrderResult placed = new OrderResult();
        // Three outcomes. A result of 0 gives status 0. Another result, such as 7, is copied as
        // status 7. A failed call gives status -1 with the reply's code and message.
        if(rop.isSucceed()) {
            OP_TRADESERV5601 result = (OP_TRADESERV5601)rop;
            if(result.getResult()==0) {
                placed.setStatus(0);
                result.getMerchandiseTradeVec();
                AppEvent event = new AppEvent("DATA_ON_MERCHANDISETRADE_CHANGED");
                event.setData(result.getMerchandiseTradeVec());
                EventBus.getInstance().post(event);
                // Only a zero result reaches here, so money accounts are refreshed just for orders
                // whose result is 0.
                AccountRegistry.getInstance().setMoneyAccounts(accountId,result.getMoneyAccountVec());
            } else {
                placed.setStatus(result.getResult());
            }
        } else {
            placed.setStatus(-1);
            placed.setErrorCode(rop.getErrCode());
            placed.setErrorMessage(rop.getErrMessage());
        }
        // Posted on every outcome, after any data-changed event above, so listeners see each
        // request together with its reply.
        EventBus.getInstance().post(new TradeEvent(request,rop));
        return placed;
    }
    
    public MerchandiseTrade[] getMerchandiseTrades(long accountId) { 
        try {
            IP_TRADESERV5602 request = new IP_TRADESERV5602();
            request.setAeid(ConfigManager.getAeid());
            request.setAccountID(accountId);
            OPFather rop = TradeConnection2.getInstance().sendRequest(request);
            if(!rop.isSucceed()) {
                throw new Exception("code:"+rop.getErrCode()+":msg:"+rop.getErrMessage());
            }
            return ((OP_TRADESERV5602)rop).getMerchandiseTradeVec();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
