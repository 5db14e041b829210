package unnamed;

import allone.util.net.multi.comm.data.IPOPData;

import java.util.HashMap;

/**
 * Requests sent over a session that wait for their answer: the answer (an IPOPData of type 2)
 * is matched to its request by uuid. A request not answered in time gets null.
 */
public class RequestRouter {

	/** uuid -> Object[1] that receives the answer */
	private HashMap pending = new HashMap();

	public Object sendAndWait(Object data, AbstractSession session, long timeout) {
		IPOPData ip = IPOPData.newIP(data);
		Object[] slot = new Object[1];
		synchronized (pending) {
			pending.put(ip.getUuid(), slot);
		}
		try {
			synchronized (slot) {
				session.enqueue(ip);
				long end = System.currentTimeMillis() + timeout;
				while (slot[0] == null) {
					long left = end - System.currentTimeMillis();
					if (left <= 0)
						break;
					slot.wait(left);
				}
				return slot[0];
			}
		} catch (InterruptedException e) {
			return null;
		} finally {
			synchronized (pending) {
				pending.remove(ip.getUuid());
			}
		}
	}

	public void handleResponse(IPOPData op) {
		Object[] slot;
		synchronized (pending) {
			slot = (Object[]) pending.get(op.getUuid());
		}
		if (slot == null)
			return;
		synchronized (slot) {
			slot[0] = op.getData();
			slot.notifyAll();
		}
	}

	public int getPendingCount() {
		synchronized (pending) {
			return pending.size();
		}
	}
}
