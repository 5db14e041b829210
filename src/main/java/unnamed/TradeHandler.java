/*
 * Base for the per-request-ID business handlers that TradeDispatcher creates by class name.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;

/**
 * 业务处理标准类
 * 
 */
public abstract class TradeHandler {

	/**
	 * 处理业务逻辑请求包，返回业务逻辑执行结果
	 * 
	 * @param request
	 *            请求包
	 * @param spawnerIP
	 *            客户端的IP
	 */
	abstract protected OPFather4QT doHandle(IPFather4QT request, String spawnerIP);

	/**
	 * Wraps doHandle so any exception becomes an unsuccessful ERR_OTHER reply carrying the
	 * exception message instead of reaching the dispatcher.
	 */
	public OPFather4QT handle(IPFather4QT request, String spawnerIP) {
		try {

			return doHandle(request, spawnerIP);
		} catch (Exception e) {
			OPFather4QT op = new OPFather4QT(request);
			op.setSucceed(false);
			op.setErrCode("ERR_OTHER");
			op.setErrMessage("Unknow Err." + e.getMessage());
			e.printStackTrace();
			return op;
		}
	}
}
