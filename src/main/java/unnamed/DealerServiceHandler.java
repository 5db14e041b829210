/*
 * Runs a subclass's handle through execute so that any exception becomes a failed reply built from
 * the request, with error code ERR_TradeFailed and the exception's message.
 */
package unnamed;

import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;

public abstract class DealerServiceHandler {
	
	public OPFather4Dealer execute(IPFather4Dealer ip){
		try{
			return handle(ip);
		}catch(Exception ex){
			OPFather4Dealer op = new OPFather4Dealer(ip);
			op.setSucceed(false);
			op.setErrCode("ERR_TradeFailed");
			op.setErrMessage("Unknow Err."+ex.getMessage());
			ex.printStackTrace();
			return op;
		}
	}
	
	protected abstract OPFather4Dealer handle(IPFather4Dealer ip);

}
