/*
 * Exposes the inherited PaymentBase encode and verify methods under public names, passing each
 * RequestOrder or PaymentResult straight through and returning the result unchanged.
 */
package unnamed;

import com.allinpay.ets.client.PaymentResult;
import com.allinpay.ets.client.RequestOrder;
import com.allinpay.ets.client.TrxException;

public class PaymentAdapter extends PaymentBase {

    public PaymentAdapter() {
        super();
    }

    public String encodeRequest(RequestOrder request) throws TrxException {
        return super.encode(request);
    }

    public boolean verifyResult(PaymentResult result) {
        return super.verify(result);
    }
}
