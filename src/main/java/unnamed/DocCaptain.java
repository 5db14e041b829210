/*
 * Keeps two registries, each behind its own lock: a list of broker sessions and a map from user
 * name to UserGroup of connections. Quotes, quote sizes, news and infos are fanned out to
 * snapshots copied under the lock, so delivery runs outside the locks and a session added or
 * removed meanwhile does not disturb the loop. Quote sizes are also cached by instrument and price
 * type so that getQuoteSizes can serve the latest ones. The online count used for the login limit
 * adds the sessions to every group's users.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.DB.AccountBasic;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;

/**
 * The CSTS's online sessions: broker sessions (ClientSession3) and user connections
 * (ClientConnection3, grouped by user name in a UserGroup). Quotes, quote sizes, infos and news
 * from the CADTS bus are handed on to them here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DocCaptain {

	// Guarded by synchronizing on the list itself; addSession removes an earlier session with the
	// same aeid before adding, so each aeid appears once.
	private ArrayList sessions = new ArrayList();

	/** user name -> UserGroup */
	private HashMap userGroups = new HashMap();

	/** instrument + price type -> latest QuoteSizeData */
	private HashMap quoteSizes = new HashMap();

	public boolean init() {
		return true;
	}

	/**
	 * Closes every session and connection.
	 */
	public void stop() {
		// Closed from a snapshot, so the list lock is not held while each close runs.
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++)
			all[i].close();
		UserGroup[] groups;
		// Groups are detached from the map under the lock and kicked afterwards, outside it.
		synchronized (userGroups) {
			groups = (UserGroup[]) userGroups.values().toArray(new UserGroup[0]);
			userGroups.clear();
		}
		for (int i = 0; i < groups.length; i++)
			groups[i].kickAll();
	}

	/**
	 * A broker that logs in again from another place kicks out his older session.
	 */
	public void addSession(ClientSession3 session) {
		// Only the first session with the same aeid is replaced; it is told of the duplicate login
		// after the lock is released.
		ClientSession3 old = null;
		synchronized (sessions) {
			for (int i = 0; i < sessions.size(); i++) {
				ClientSession3 s = (ClientSession3) sessions.get(i);
				if (s.getAeid().equals(session.getAeid())) {
					old = s;
					sessions.remove(i);
					break;
				}
			}
			sessions.add(session);
		}
		if (old != null)
			old.handleDuplicateLogin(session);
	}

	public void removeSession(ClientSession3 session) {
		synchronized (sessions) {
			sessions.remove(session);
		}
	}

	/**
	 * A connection whose IP the user's fixed IPs do not allow is disconnected.
	 */
	public void addSession(ClientConnection3 user) {
		UserGroup group;
		boolean added;
		// Lookup-or-create and addUser run under one lock, so two connections of a new user name
		// end up in the same group.
		synchronized (userGroups) {
			group = (UserGroup) userGroups.get(user.getUserName());
			if (group == null) {
				group = new UserGroup();
				userGroups.put(user.getUserName(), group);
			}
			added = group.addUser(user);
		}
		if (!added)
			user.disconnect();
	}

	public void removeSession(ClientConnection3 user) {
		synchronized (userGroups) {
			UserGroup group = (UserGroup) userGroups.get(user.getUserName());
			if (group == null)
				return;
			// The group's user list is locked inside the map lock; a group left empty is dropped
			// so that findUser and getOnlineCount no longer see it.
			synchronized (group.getUsers()) {
				group.getUsers().remove(user);
			}
			if (group.getSize() == 0)
				userGroups.remove(user.getUserName());
		}
	}

	public UserGroup findUser(String userName) {
		synchronized (userGroups) {
			return (UserGroup) userGroups.get(userName);
		}
	}

	/**
	 * A new login is refused once the server holds its maximum number of online users.
	 */
	public boolean isAeidRejected(String aeid) {
		// The aeid is not consulted: with a maximum of 100, 60 sessions and 40 group users give
		// 100 >= 100, so the login is refused.
		return getOnlineCount() >= CaptainHolder.getConfigCaptain().getMaxUser();
	}

	private int getOnlineCount() {
		int count;
		synchronized (sessions) {
			count = sessions.size();
		}
		// The two locks are taken one after the other, so the sum can mix moments when sessions
		// come and go in between.
		synchronized (userGroups) {
			for (Iterator it = userGroups.values().iterator(); it.hasNext();)
				count += ((UserGroup) it.next()).getSize();
		}
		return count;
	}

	/**
	 * True when account is one of the accounts of the logged-in broker whose smallest account is
	 * minAccount.
	 */
	public boolean canAccessAccount(long minAccount, long account) {
		// Uses the first session whose smallest account equals minAccount; no such session gives
		// false.
		ClientSession3 session = findByMinAccount(minAccount);
		return session != null && indexOf(session, account) >= 0;
	}

	/**
	 * The accounts of the logged-in broker that holds account ibac.
	 */
	public long[] getIbAccounts(long ibac) {
		// The first session holding ibac wins; its accounts are copied in list order while the
		// lock is held.
		synchronized (sessions) {
			for (int i = 0; i < sessions.size(); i++) {
				ClientSession3 s = (ClientSession3) sessions.get(i);
				if (indexOf(s, ibac) >= 0) {
					long[] ret = new long[s.accounts.size()];
					for (int j = 0; j < ret.length; j++)
						ret[j] = ((AccountBasic) s.accounts.get(j)).getAccount();
					return ret;
				}
			}
		}
		return new long[0];
	}

	private ClientSession3 findByMinAccount(long minAccount) {
		synchronized (sessions) {
			for (int i = 0; i < sessions.size(); i++) {
				ClientSession3 s = (ClientSession3) sessions.get(i);
				if (s.getMinAccount() == minAccount)
					return s;
			}
		}
		return null;
	}

	private static int indexOf(ClientSession3 session, long account) {
		for (int i = 0; i < session.accounts.size(); i++) {
			if (((AccountBasic) session.accounts.get(i)).getAccount() == account)
				return i;
		}
		return -1;
	}

	/**
	 * The latest quote sizes of an instrument, one per price type.
	 */
	public QuoteSizeData[] getQuoteSizes(String instrument) {
		ArrayList ret = new ArrayList();
		// Scans every cached size, so the cost grows with all cached instruments, not only this
		// one.
		synchronized (quoteSizes) {
			for (Iterator it = quoteSizes.values().iterator(); it.hasNext();) {
				QuoteSizeData qs = (QuoteSizeData) it.next();
				if (qs.getInstrument().equals(instrument))
					ret.add(qs);
			}
		}
		return (QuoteSizeData[]) ret.toArray(new QuoteSizeData[0]);
	}

	public void dispatchQuoteSizes(Object message) {
		// The message must be a QuoteSizeData array, or the cast throws.
		QuoteSizeData[] sizes = (QuoteSizeData[]) message;
		// A newer size of the same instrument and price type replaces the older one; instrument X
		// with price types 1 and 2 keeps two entries.
		synchronized (quoteSizes) {
			for (int i = 0; i < sizes.length; i++)
				quoteSizes.put(sizes[i].getInstrument() + "[ TYPE FOR ]" + sizes[i].getPriceType(), sizes[i]);
		}
		// Sizes go to user groups only, not to broker sessions.
		broadcastToUsers(sizes);
	}

	public void dispatchQuotes(QuoteData[] quotes) {
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++)
			all[i].onQuotes(quotes);
		broadcastToUsers(quotes);
	}

	public void dispatchNews(Object news) {
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++)
			all[i].enqueue(news);
		broadcastToUsers(news);
	}

	public void sendToAll(InforFather infor) {
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++)
			all[i].sendInfor(infor);
		broadcastToUsers(infor);
	}

	public void sendToAccount(String aeid, InforFather infor) {
		// Every broker session receives the infor; among user connections, only the group
		// registered under aeid does.
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++)
			all[i].sendInfor(infor);
		UserGroup group = findUser(aeid);
		if (group != null)
			group.broadcast(infor);
	}

	public void sendToGroups(String[] groups, InforFather infor) {
		// A null list sends nothing.
		if (groups == null)
			return;
		ClientSession3[] all = getSessions();
		for (int i = 0; i < all.length; i++) {
			String[] names = all[i].getGroupNames();
			// A session receives the infor when any of its group names is wanted; containsAny
			// calls equals on the wanted names, so they must not be null.
			if (containsAny(groups, names))
				all[i].sendInfor(infor);
		}
		UserGroup[] users = getUserGroups();
		for (int i = 0; i < users.length; i++) {
			for (int j = 0; j < groups.length; j++) {
				// The break sends each group the infor once, however many of the names it has.
				if (users[i].hasUser(groups[j])) {
					users[i].broadcast(infor);
					break;
				}
			}
		}
	}

	public void sendToUsers(String[] users, InforFather infor) {
		if (users == null)
			return;
		// Names without an online group are skipped; a name listed twice broadcasts twice.
		for (int i = 0; i < users.length; i++) {
			UserGroup group = findUser(users[i]);
			if (group != null)
				group.broadcast(infor);
		}
	}

	private static boolean containsAny(String[] wanted, String[] names) {
		for (int i = 0; i < names.length; i++) {
			for (int j = 0; j < wanted.length; j++) {
				if (wanted[j].equals(names[i]))
					return true;
			}
		}
		return false;
	}

	private ClientSession3[] getSessions() {
		synchronized (sessions) {
			return (ClientSession3[]) sessions.toArray(new ClientSession3[0]);
		}
	}

	private UserGroup[] getUserGroups() {
		synchronized (userGroups) {
			return (UserGroup[]) userGroups.values().toArray(new UserGroup[0]);
		}
	}

	private void broadcastToUsers(Object o) {
		UserGroup[] groups = getUserGroups();
		for (int i = 0; i < groups.length; i++)
			groups[i].broadcast(o);
	}
}
