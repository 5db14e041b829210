/*
 * Builds a reply with the message handler's transform and enqueues it on the originating session
 * under the request's uuid. On any exception, the trace is printed and no reply is sent.
 */
package unnamed;

import allone.util.net.multi.comm.data.IPOPData;

class TradeTask implements Runnable {
	private ConnectionManager2 connection;
	private Session2 session;
	private IPOPData request;

	TradeTask(ConnectionManager2 connection, Session2 session, IPOPData request) {
		this.connection = connection;
		this.session = session;
		this.request = request;
	}

	public void run() {
		try {
			Object res = connection.getMessageHandler().transform(request.getData());
			IPOPData resp = IPOPData.newOP(request.getUuid(), res);
			session.enqueue(resp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
