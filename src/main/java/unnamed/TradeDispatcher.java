/*
 * Server-side dispatcher for dealer requests. process runs a request locally through a
 * TradeHandler found by class name, and handleRequest forwards a request to the dealer server.
 * handleDealerResult splits a large serialized reply into 2048-byte parts that are stored for
 * later retrieval. Each path returns a reply object, turns failures into unsuccessful replies and
 * logs the request with its outcome.
 */
package unnamed;

import allone.QT.v01.DSTS.comm.ResponseBuffer;
import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.OP_DealerServ0000;
import allone.util.io.MultiByteArray;
import allone.util.io.MultiByteArrayOutputStream;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

public class TradeDispatcher {
	/**
	 * Maps request ID to handler instance; each handler class is created once and reused for later
	 * requests with that ID.
	 */
	private HashMap tradeHandlers = new HashMap();

	public TradeDispatcher() {

	}

	public void initialize() {
	}

	/**
	 * 业务分发，接收请求，由TradeHandler处理
	 * 
	 * @param spawnerIP
	 *            客户端的IP
	 * @param req
	 *            请求包
	 */
	public OPFather4QT process(String spawnerIP, IPFather4QT req) {
		TradeHandler tradeHandler = (TradeHandler) tradeHandlers.get(req.get_ID());
		long startTime = System.currentTimeMillis();
		if (tradeHandler == null) {
			try {
				// The class name is the package name plus "Trade" plus the request ID, so ID 5001
				// loads unnamed.Trade5001. A missing or unloadable class yields an ERR_OTHER
				// reply, and nothing is cached.
				String className = this.getClass().getPackage().getName() + ".Trade" + req.get_ID();
				tradeHandler = (TradeHandler) Class.forName(className).newInstance();
				tradeHandlers.put(req.get_ID(), tradeHandler);
			} catch (Exception e) {
				OPFather4QT op = new OPFather4QT(req);
				op.setErrCode("ERR_OTHER");
				op.setErrMessage("Trade Code " + req.get_ID() + " not find!");
				op.setSucceed(false);
				LogFacade.logRecordWithStatus(req.get_ID(), req, op, op.isSucceed());
				return op;
			}
		}

		OPFather4QT op = tradeHandler.handle(req, spawnerIP);
		// The used time covers lookup, any class loading and the handler itself.
		op.set_tradeUsedTime(System.currentTimeMillis() - startTime);
		LogFacade.logRecordWithStatus(req.get_ID(), req, op, op.isSucceed());
		return op;
	}

	/**
	 * 业务分发，将请求转发至DealerServer
	 */
	public OPFather4QT handleRequest(IPFather4QT request, String clientTicket, String ticket) {
		long startTime = System.currentTimeMillis();
		OPFather4QT opFather4QT = null;
		try {
			// Stamps the request with this DSTS's name and logs it before forwarding; any
			// exception becomes an ERR_NetErr reply.
			request.set_fromServer(CaptainRegistry.getConfigCaptain().getDstsName());
			if (request instanceof IPFather4QT) { // 用户请求
				LogFacade.logRecordWithStatus(request.get_ID(), request, null, true);
				request.set_toServer("QT01-DEALERSERVER");
				opFather4QT = CaptainRegistry.getCadtsCaptain().queryTrade("QT01-DEALERSERVER", request);
			} else {
				opFather4QT = new OPFather4QT(request);
				opFather4QT.setSucceed(false);
				opFather4QT.setErrCode("ERR_TradeDisabled");
				opFather4QT.setErrMessage("can not do this trade!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			opFather4QT = new OPFather4QT(request);
			opFather4QT.setErrCode("ERR_NetErr");
			opFather4QT.setErrMessage("CADTS Err:" + e);
			opFather4QT.setSucceed(false);
		}
		opFather4QT.set_tradeUsedTime(System.currentTimeMillis() - startTime);
		LogFacade.logRecordWithStatus(request.get_ID(), request, opFather4QT, opFather4QT.isSucceed());
		return opFather4QT;
	}

	public OPFather4QT handleDealerResult(IPFather4Dealer request, OPFather4QT op) {
		ResponseBuffer responseBuffer = null;
		try {
			MultiByteArrayOutputStream baos = null;
			GZIPOutputStream gos = null;
			ObjectOutputStream oos = null;
			baos = new MultiByteArrayOutputStream();
			gos = new GZIPOutputStream(baos);
			oos = new ObjectOutputStream(gos);
			oos.writeObject(op);
			oos.flush();
			oos.close();
			gos.close();
			baos.close();
			MultiByteArray mb = baos.getBuffer();

			// Worked example: 5000 compressed bytes give three parts of 2048, 2048 and 904, and
			// 4096 give two full parts. Up to 2048 bytes need no split, and the original reply is
			// returned.
			int size = mb.size();
			int splitSize = size % 2048 == 0 ? size / 2048 : size / 2048 + 1;
			int lastSize = size % 2048;
			// not need split
			if (splitSize <= 1) {
				return op;
			}
			responseBuffer = new ResponseBuffer(op.get_HashID(), splitSize, true);
			for (int i = 0; i < splitSize; i++) {
				byte[] b = null;
				if (i == splitSize - 1 && lastSize > 0) {
					b = new byte[lastSize];
				} else {
					b = new byte[2048];
				}
				mb.read(b);
				responseBuffer.addPart(b);
			}
			// The parts are stored with the doc captain under the reply's hash ID, and the caller
			// gets a stub reply that carries only the part count.
			CaptainRegistry.getDocCaptain().put(responseBuffer);
			OP_DealerServ0000 dealerOp = new OP_DealerServ0000(request);
			dealerOp.setSucceed(true);
			dealerOp.setSplit(true);
			dealerOp.setMaxSplit(responseBuffer.getPartCount());
			return dealerOp;

		} catch (IOException e) {
			e.printStackTrace();
			return op;
		}

	}
}
