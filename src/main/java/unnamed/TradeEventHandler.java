/*
 * Callbacks TradeConnection.dispatch invokes on its reading thread for each request type; three
 * also receive the originating connection's session id.
 */
package unnamed;

import allone.gateway.comm.ComCancelOrder;
import allone.gateway.comm.ComNewOrder;
import allone.gateway.comm.ComOrderRegist;
import allone.gateway.comm.ComQuoteRequest;

public interface TradeEventHandler {
    public void onOrderRegist(ComOrderRegist op, String sessionID);
    
    public void onNewOrder(ComNewOrder no, String sessionID);

    public void onCancelOrder(ComCancelOrder co);

    public void onPortRequest(String sessionID);

    public void onQuoteRequest(ComQuoteRequest qr);
}
