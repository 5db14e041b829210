package unnamed;

import allone.NewsServer.reqRes.param.RequestFather;
import allone.NewsServer.reqRes.param.ResponseFather;

import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * Carries the clients' requests over the CADTS bus to the server that serves them (chosen by the
 * packet ID) and hands back the answer. A request the bus does not answer gets a failed answer
 * with ERR_NetErr.
 */
public class TaskCaptain {

	/** ID prefix -> CADTS server name */
	private static final String[][] SERVERS = {
		{"TRADESERV", ServerNames.TRADE_SERVER},
		{"REPORT", ServerNames.REPORT_SERVER},
		{"CTRL", ServerNames.CTRL_SERVER},
		{"QDB", ServerNames.QDB_SERVER},
		{"BankServ", ServerNames.BANK_SERVER},
	};

	/**
	 * Sets the clients' flood limits from the config.
	 */
	public void start() {
		ServerConfig2 config = CaptainHolder.getConfigCaptain();
		LockChecker.configure(config.getMaxPingFattackNum(), config.getMaxMKTTradeFattackNum(),
				config.getMaxOtherTradeFattackNum());
	}

	/**
	 * The CADTS server of a packet ID; null when no server serves it.
	 */
	static String findServer(String id) {
		for (int i = 0; i < SERVERS.length; i++) {
			if (id.startsWith(SERVERS[i][0]))
				return SERVERS[i][1];
		}
		return null;
	}

	public OPFather handleIpPacket(IPFather ip, String aeid, String clientIp) {
		String server = findServer(ip.get_ID());
		OPFather op = null;
		if (server != null) {
			try {
				op = (OPFather) CaptainHolder.getCadtsCaptain().dispatchRequest(server,
						ServerNames.FUN_TRADE, ServerNames.DATA_DATA, ip);
			} catch (Exception e) {
				LogFacade.logError(e);
			}
		}
		if (op == null) {
			op = new OPFather(ip);
			op.setSucceed(false);
			op.setErrCode(server == null ? "ERR_Unknown" : "ERR_NetErr");
			op.setErrMessage(server == null ? "Unknown request!" : "No answer from " + server);
		}
		LogFacade.logRecordWithStatus(ip.get_ID(), ip, op, op.isSucceed());
		return op;
	}

	public ResponseFather handleRequest(RequestFather req, String aeid, String clientIp) {
		ResponseFather resp = null;
		try {
			resp = (ResponseFather) CaptainHolder.getCadtsCaptain().dispatchRequest(
					ServerNames.NEWS_SERVER, ServerNames.FUN_DATA, ServerNames.DATA_DATA, req);
		} catch (Exception e) {
			LogFacade.logError(e);
		}
		if (resp == null) {
			resp = new ResponseFather(req);
			resp.setSccuess(false);
			resp.setErrorCode("ERR_NetErr");
			resp.setErrorMessage("No answer from " + ServerNames.NEWS_SERVER);
		}
		return resp;
	}

	/**
	 * Requests other servers send to the CSTS over the bus: the CSTS serves none, so each gets a
	 * failed answer.
	 */
	public Object execute(String cadtsServName, IPFather ip) {
		OPFather op = new OPFather(ip);
		op.setSucceed(false);
		op.setErrCode("ERR_Unknown");
		op.setErrMessage("CSTS serves no " + ip.get_ID() + " from " + cadtsServName);
		return op;
	}
}
