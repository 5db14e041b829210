/*
 * Keeps one gateway session alive in the background. connectLoop builds a new CqtsNode whenever no
 * live session exists, and pingLoop measures ping every five seconds; start launches two threads
 * whose tasks are bound to this manager. The current node sits in session: it is written under
 * sessionLock so that stop and a successful connect cannot both miss each other, while readers
 * take a snapshot of the field. Quotes, gateway info, connects and lost sessions are all forwarded
 * to the QuoteGatewayListener.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSIPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1000;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1000;
import allone.quote.terminal.v01.comm.info.QuoteGateWayInforFather;

import java.util.Date;

import jedi.v7.quote.common.QuoteData;

public class ConnectionManager {

	/**
	 * Static, so it counts start calls across all managers; it is only logged.
	 */
	private static int instanceCount = 0;
	
	/**
	 * Once set by stop, both loops end at their next check and nothing clears it.
	 */
	private boolean stopped = false;

	private CqtsNode session = null;
	
	private Thread jobThread;
	private Thread pingThread;
	
	private QuoteGatewayListener listener;
	private LoginCredentials credentials;
	
	/**
	 * -1 after a round with no connection or a failed ping reply; otherwise it holds the value
	 * from the last successful reply.
	 */
	private long ping;
	
	/**
	 * Counts consecutive failed connect attempts, sets the reconnect delay, and resets to 0 on
	 * success.
	 */
	private int failures = 0;
	
	private Object sessionLock =  new Object();
	
	public boolean start(QuoteGatewayListener listener, LoginCredentials credentials) {		
		instanceCount ++;
		System.out.println("CQTSAPINetCaptain INIT Count:" + instanceCount);
		this.listener = listener;
		this.credentials = credentials;
		jobThread = new Thread(new ServiceStopTask(this), "CQTSNetJobThread");
		jobThread.start();
		pingThread = new Thread(new ServiceStartTask(this), "CQTSPingThread");
		pingThread.start();
		return true;
	}
	
	public void stop()
	{
		// The flag is set before the session snapshot, so a connect finishing afterwards sees it
		// under the lock and destroys its own new node.
		this.stopped = true;
		CqtsNode oldSession;
		synchronized (this.sessionLock) {
			oldSession = this.session;
		}
		if (oldSession != null) oldSession.destroy();
		if (this.pingThread != null) { 
			pingThread.interrupt();
			this.pingThread = null;
		}
		if (this.jobThread != null) {
			this.jobThread.interrupt();
			jobThread = null;
		}
	}
	
	/**
	 * Only the current session counts; a node that has already been replaced is ignored and does
	 * not reach the listener.
	 */
	void handleSessionLost(CqtsNode broken) {
		if (broken == null) return;
		boolean valid = false;
		synchronized (this.sessionLock) {
			valid = broken == session;
		}
		if (valid) {
			broken.destroy();
			listener.onDisconnected(broken);
		}
	}

	public void dispatchQuote(QuoteData quote) {
		listener.onQuote(quote);
	}

	public void dispatchGatewayInfo(QuoteGateWayInforFather infor) {
		listener.onGatewayInfo(infor);
	}

	public boolean isConnected() {
		CqtsNode oldSession = this.session;
		if (oldSession == null) {
			return false;
		} 
		return oldSession.isConnected();
	}

	/**
	 * When there is no connected session, nothing is sent and a failed reply with error code
	 * NotConnected is returned instead.
	 */
	public CQTSOPFather request(CQTSIPFather ip, long timeout) {
		CqtsNode oldSession = this.session;
		if (oldSession == null || oldSession.isConnected() == false) {
			CQTSOPFather result = new CQTSOPFather(ip);
			result.setSucceed(false);
			result.setErrCode("NotConnected");
			result.setErrMessage("Not connected yet!");
			return result;
		}
		return oldSession.sendRequest(ip, timeout);
	}

	void connectLoop() {
		while(!stopped)
		{
			// The delay is max(1000*failures, 1000) ms below 10 failures and 10000 ms otherwise: 0
			// or 1 failure waits 1 s, 4 failures wait 4 s, and 10 or more wait 10 s.
			long sleeptime = 1000;
			if (failures < 10) {
				sleeptime = Math.max(1000 * failures, sleeptime);
			} else {
				sleeptime = 10000;
			}
			try {
				// The sleep comes first, so even the first attempt waits a second; an interrupt
				// from stop only cuts the sleep short.
				Thread.sleep(sleeptime);
			} catch (Exception ex) { }
			
			CqtsNode oldSession = this.session;
			// A session that is not destroyed means there is nothing to do this round.
			if (oldSession != null && oldSession.isDestroyed() == false) {
				continue;
			}

			if (stopped) return;
			
			// Servers are taken round-robin from the shared pool, one per attempt.
			ServerAddress addr = ServerPool.getInstance().nextServer();
			
			long begin = System.currentTimeMillis();
			CqtsNode newSession = new CqtsNode(this.credentials.getUsername(), this.credentials.getPassword(), addr.getHost(), addr.getPort(), this);
			int status = newSession.connect();			
			System.out.println("CQTS INIT COST TIME:" + (System.currentTimeMillis() - begin) + "::"+ addr.getHost() + ":" + addr.getPort() + "["+status+"] " + new Date(begin) );
			
			// Status 1 is treated as success, and any other value counts as a failure.
			if (status == 1) {
				boolean cancelled;
				// The check and the assignment share the lock with stop's snapshot, so either stop
				// sees the new node and destroys it, or this thread sees stopped and destroys the
				// node itself.
				synchronized (sessionLock) {
					cancelled = stopped;
					if (!cancelled) this.session = newSession;	
				}
				if (cancelled) {
					newSession.destroy();
					return;
				}
				failures = 0;
				listener.onConnected(this.session);
			} else {
				failures += 1;
				// A failed node is destroyed and never stored.
				newSession.destroy();
			}
			System.out.println("CQTS HANDLE COST TIME:" + (System.currentTimeMillis() - begin) + "::"+ addr.getHost() + ":" + addr.getPort() + "["+status+"] "+ new Date(begin));
		}
	}

	void pingLoop() {
		while(!stopped)
		{
			try {
				Thread.sleep(5000);
			} catch (Exception ex) { }
			if (stopped) {
				break;
			}
			
			// -1 tells getPing callers that there is no connection.
			if (isConnected() == false) {
				this.ping = -1;
				continue;
			}
			
			IP_CQTS1000 ip = new IP_CQTS1000();
			CqtsNode oldSession = this.session;
			if (oldSession == null || oldSession.isDestroyed()) {
				continue;
			}
			// The ping request waits up to 5000 ms.
			CQTSOPFather out = oldSession.sendRequest(ip, 5000);
			if (out.isSucceed() == false) {
				this.ping = -1;
				continue;
			}
			OP_CQTS1000 ou = (OP_CQTS1000) out;
			this.ping = ou.getPing();
		}
	}

	/**
	 * Returns 0 before the first ping round; after that it returns the value the last round
	 * stored.
	 */
	public long getPing() {
		return this.ping;
	}
}
