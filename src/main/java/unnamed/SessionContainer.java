/*
 * Keeps sessions in a map keyed by server name, plus a sorted list rebuilt from the map after each
 * change; changes run under lock. start stores the config and starts a thread that, every five
 * seconds, enqueues a PingRequest on alive sessions and removes dead ones. stop ends that loop and
 * closes all sessions.
 */
package unnamed;

import allone.util.net.multi.comm.data.PingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class SessionContainer {
	private HashMap sessionMap = new HashMap();
	private ArrayList sessionList = new ArrayList();
	private Object lock = new Object();
	private boolean stopped = false;
	private Thread pingThread;
	TimeoutConfig config;

	public void start(TimeoutConfig tc) {
		stopped = false;
		this.config = tc;
		pingThread = new Thread(new PingTask2(this));
		pingThread.start();
	}

	public void stop() {
		stopped = true;
		removeAllSessions();
		if (pingThread != null) {
			pingThread.interrupt();
		}
	}

	public Object getLock() {
		return lock;
	}

	/**
	 * start must run before a second session is added, since sorting two sessions makes the
	 * comparator read config, which is null until then.
	 */
	public void addSession(Session2 session) {
		removeSession(session.getKey());
		synchronized (lock) {
			putSession(session);
			sortSessions();
		}
	}

	public void removeAllSessions() {
		synchronized (lock) {
			sessionMap.clear();
			// The list is swapped out before closing, so if closing calls back into removeSession,
			// it finds nothing left.
			ArrayList sl = sessionList;
			sessionList = new ArrayList();
			Iterator itr = sl.iterator();
			while (itr.hasNext()) {
				Session2 session = (Session2) itr.next();
				session.close();
			}
		}
	}

	public void removeSession(String key) {
		synchronized (lock) {
			Session2 session = (Session2) sessionMap.remove(key);
			if (session != null) {
				sortSessions();
				session.close();
			}
		}
	}

	public Session2 findSession(String key) {
		synchronized (lock) {
			return (Session2) sessionMap.get(key);
		}
	}

	/**
	 * Returns the live list object; sortSessions swaps in a new list rather than editing it, so a
	 * held reference keeps its old contents.
	 */
	public ArrayList getSessionList() {
		return sessionList;
	}

	/**
	 * Falls back to the first session when none is alive; null only when empty.
	 */
	public Session2 selectSession() {
		synchronized (lock) {
			if (sessionList.size() > 0) {
				for (int i = 0; i < sessionList.size(); i++) {
					Session2 session = (Session2) sessionList.get(i);
					if (session.isAlive()) {
						return session;
					}
				}
				return (Session2) sessionList.get(0);
			}
			return null;
		}
	}

	private void putSession(Session2 session) {
		sessionMap.put(session.getKey(), session);
	}

	private void sortSessions() {
		sessionList = new ArrayList(sessionMap.values());
		Collections.sort(sessionList, new SessionComparator2(this));
	}

	private void pingSessions() {
		LinkedList cloneList = new LinkedList(sessionList);
		Iterator itr = cloneList.iterator();
		while (itr.hasNext()) {
			Session2 s2 = (Session2) itr.next();
			if (!s2.isAlive()) {
				removeSession(s2.getSessionId());
				continue;
			}
			s2.enqueue(new PingRequest());
		}
	}

	void pingLoop() {
		while (!stopped) {
			try {
				Thread.sleep(5000);
			} catch (Exception e) {
			}
			if (!stopped) {
				pingSessions();
			}
		}
	}

	public ArrayList getSessionInfoList() {
		ArrayList result = new ArrayList();
		synchronized (lock) {
			Iterator itr = sessionList.iterator();
			while (itr.hasNext()) {
				AbstractSession session = (AbstractSession) itr.next();
				result.add(session.getMonitorInfo());
			}
			return result;
		}
	}
}
