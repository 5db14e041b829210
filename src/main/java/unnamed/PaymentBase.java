package unnamed;

import com.allinpay.ets.client.PaymentResult;
import com.allinpay.ets.client.RequestOrder;
import com.allinpay.ets.client.TrxException;

/**
 * Plain stand-in for the payment gateway's client base: no payment service is reachable, so a request
 * is never encoded (nothing is paid) and no result passes verification.
 */
public class PaymentBase {

    protected String encode(RequestOrder request) throws TrxException {
        throw new TrxException("payment service not available");
    }

    protected boolean verify(PaymentResult result) {
        return false;
    }
}
