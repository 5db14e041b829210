/*
 * Coordinates a client's sessions. Session2 forwards each received object to dispatchIncoming,
 * which passes DataPacks to the Dispatcher's duplicate filter and queue. IPOPData replies go to
 * the RequestRouter, and IPOPData requests go to the Dispatcher's pool for their session. The
 * constructor already starts the receive thread; start launches the ping thread, and stop closes
 * sessions before shutting the Dispatcher down.
 */
package unnamed;

import allone.util.net.multi.comm.data.DataPack;
import allone.util.net.multi.comm.data.IPOPData;
import allone.util.net.multi.exception.NoSessionException;
import allone.util.net.multi.monitor.struct.Monitor_SessionContainer_Info;

import java.util.LinkedList;
import java.util.List;

public class ConnectionManager3 {
	private Dispatcher dispatcher;
	private ConnectionManager2 connection;
	private SessionContainer sessions = new SessionContainer();
	private RequestRouter trades = new RequestRouter();

	public ConnectionManager3(ConnectionManager2 connection) {
		this.connection = connection;
		dispatcher = new Dispatcher(connection);
	}

	/**
	 * The container first closes and drops any session under the same server name, so the new one
	 * replaces it; it is registered before being started.
	 */
	public void addSession(ConnectedSession connected) {
		Session2 s = new Session2(this, connection.getClientConfig(), connected);
		sessions.addSession(s);
		s.start();
	}

	public boolean start() {
		sessions.start(connection.getClientConfig());
		return true;
	}

	public void stop() {
		sessions.stop();
		dispatcher.shutdown();
	}

	public void removeSession(String key) {
		sessions.removeSession(key);
	}

	/**
	 * Other object types, and IPOPData of other types, are dropped; a request whose session is
	 * already gone gets no reply.
	 */
	public void dispatchIncoming(String key, Object agrs) {
		if (agrs instanceof DataPack) {
			DataPack dp = (DataPack) agrs;
			dispatcher.handleDataPack(key, dp);
		} else if (agrs instanceof IPOPData) {
			IPOPData ip = (IPOPData) agrs;
			// 类型 2：应答；类型 1：对方发来的请求
			if (ip.getType() == 2) {
				trades.handleResponse(ip);
			} else if (ip.getType() == 1) {
				Session2 session = sessions.findSession(key);
				if (session != null) {
					dispatcher.submitReply(session, ip);
				}
			}
		}
	}

	/**
	 * The list is copied under the container lock, so enqueueing runs without holding it; every
	 * session receives the same DataPack instance.
	 */
	public void broadcast(String key, long dataNo, Object data) {
		List<Session2> sesList = null;
		synchronized (sessions.getLock()) {
			sesList = new LinkedList<Session2>(sessions.getSessionList());
		}
		DataPack p1 = new DataPack();
		p1.setData(data);
		p1.setDataNo(dataNo);
		p1.setKey(key);
		for (Session2 s2 : sesList) {
			s2.enqueue(p1);
		}
	}

	/**
	 * NoSessionException comes only from an empty container; when none is alive, selectSession
	 * still returns the first session.
	 */
	public Object request(Object data, long timeout) throws NoSessionException {
		Session2 s = sessions.selectSession();
		if (s == null) {
			throw new NoSessionException();
		}
		return trades.sendAndWait(data, s, timeout);
	}
	/**
	 * True whenever at least one session is registered, alive or not.
	 */
	public boolean hasAvailableSession(){
		Session2 s = sessions.selectSession();
		if (s != null) {
			return true;
		}
		return false;
	}

	public boolean hasSession(String connectionId) {
		Session2 s = sessions.findSession(connectionId);
		if (s != null) {
			return true;
		}
		return false;
	}

	public Monitor_SessionContainer_Info getMonitorInfo() {
		Monitor_SessionContainer_Info result = new Monitor_SessionContainer_Info();
		result.setSessionInfoList(sessions.getSessionInfoList());
		result.setWaitingTradeSize(trades.getPendingCount());
		result.setWaitingDataSize(dispatcher.getWaitingDataSize());
		result.setMaxTradeThread(dispatcher.getMaxTradeThread());
		result.setActiveTradeThread(dispatcher.getActiveTradeThread());
		return result;
	}
}
