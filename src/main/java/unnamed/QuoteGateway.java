/*
 * Client facade for the quote gateway. It fills the shared ServerPool, either from explicit
 * addresses or from a server list fetched from a URL, starts the background ConnectionManager, and
 * sends typed requests for current quotes and historic data. Each query checks the connection,
 * sends with a 60-second timeout, and turns a missing connection or a failed reply into an
 * exception whose message is "Net lost" or the reply's error code. rethrow lets checked exceptions
 * escape without being declared.
 */
package unnamed;

import allone.quote.terminal.v01.CQTS.comm.ipop.CQTSOPFather;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1011;
import allone.quote.terminal.v01.CQTS.comm.ipop.IP_CQTS1012;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1011;
import allone.quote.terminal.v01.CQTS.comm.ipop.OP_CQTS1012;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.quote.common.HistoricData;
import jedi.v7.quote.common.QuoteData;

import org.xml.sax.SAXException;

public class QuoteGateway {
		
	 /**
	  * Each gateway has its own manager, while all of them share the singleton ServerPool.
	  */
	 ConnectionManager connection = new ConnectionManager();

	public void addServer(String host, int port) {
		ServerPool.getInstance().addServer(host, port);
	}

	/**
	 * The pool is cleared first, so servers added earlier through addServer are dropped; only the
	 * secure groups or only the plain groups are added, depending on ssl, in list order.
	 */
	public void loadServers(String url, boolean ssl) throws IOException, ParserConfigurationException, SAXException {
		ServerPool.getInstance().clear();
		ServerList sl = ServerSelector2.fetchListFromUrl(url);
		ArrayList groups = new ArrayList();
		if (ssl) {
			groups = sl.getSecureGroups();
		} else {
			groups = sl.getPlainGroups();
		} 
		for (Iterator i = groups.iterator(); i.hasNext();) {
			ServerGroup group = (ServerGroup) i.next();
			for (Iterator j = group.getEntries().iterator(); j.hasNext();) {
				ServerEntry entry = (ServerEntry) j.next();
				ServerPool.getInstance().addServer(entry.getHost(), entry.getPort());
			}
		}
	}

	public void connect(QuoteGatewayListener lis, LoginCredentials cred) {
		// Shuffling randomises which server connectLoop tries first and the order it cycles
		// through.
		ServerPool.getInstance().shuffle();
		connection.start(lis, cred);	
	}

	public boolean isConnected() {
		return connection.isConnected();
	}
	
	public long getPing() {
		return connection.getPing();
	}

	public void disconnect() {
		connection.stop();
	}

	public QuoteData[] queryQuotes() 
	{
		try {
			// The link can drop between this check and request, in which case request returns a
			// failed reply and that becomes an exception below.
			if (connection.isConnected() == false) {
				throw new Exception("Net lost");
			}
			IP_CQTS1011 ip = new IP_CQTS1011();
			CQTSOPFather parent =  connection.request(ip, 60000);
			if (parent.isSucceed() == false) {
				// The reply's error code, for example NotConnected, becomes the exception message.
				throw new Exception(parent.getErrCode()); 
			}
			OP_CQTS1011 out = (OP_CQTS1011) parent;
			return out.getQuoteVec();
		} catch (Throwable ex) {
			// rethrow always throws, so this throw statement is there only for Java's
			// definite-return rule.
			throw rethrow(ex);
		}
	}
	
	/**
	 * Requests history for one instrument and cycle with toGetMore false and no start time.
	 */
	public HistoricData[] queryHistoricData(String instrumentCode, int timeStamp) {
		try {
			if (connection.isConnected() == false) {
				throw new Exception("Net lost");
			}
			IP_CQTS1012 in = new IP_CQTS1012();
			in.setInstrument(instrumentCode);
			in.setCycle(timeStamp);
			in.setToGetMore(false);
			CQTSOPFather out = connection.request(in, 60000);
			if (out.isSucceed() == false) {
				throw new Exception(out.getErrCode());
			}
			OP_CQTS1012 root = (OP_CQTS1012) out;
			return root.getHisData();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Sends the same request as queryHistoricData, but with toGetMore true and fromTime set to
	 * timeInMilli.
	 */
	public HistoricData[] queryHistoricDataSince(String instrumentCode, int timeStamp, long timeInMilli) {
		try {
			if (connection.isConnected() == false) {
				throw new Exception("Net lost");
			}
			IP_CQTS1012 in = new IP_CQTS1012();
			in.setInstrument(instrumentCode);
			in.setCycle(timeStamp);
			in.setToGetMore(true);
			in.setFromTime(timeInMilli);
			CQTSOPFather out = connection.request(in, 60000);
			if (out.isSucceed() == false) {
				throw new Exception(out.getErrCode());
			}
			OP_CQTS1012 root = (OP_CQTS1012) out;
			return root.getHisData();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	// Rethrows the original throwable unchanged, even if checked, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, which is why callers need not
		// declare checked exceptions.
		throw (T) thrown;
	}
}
