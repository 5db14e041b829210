package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;

import javax.servlet.ServletContext;

import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5002;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The trade gateway's job: a client request comes in over the client port (handshake, session),
 * is routed to its CADTS server by the task captain, and the answer goes back to the client.
 * No CADTS bus runs here, so the answer is the gateway's own "no answer" failure.
 */
public class CstsGatewayTest {

	@BeforeClass
	public static void loadShippedConfig() {
		final File webapp = new File("run/CSTS");
		ServletContext context = (ServletContext) Proxy.newProxyInstance(
				CstsGatewayTest.class.getClassLoader(), new Class[] {ServletContext.class},
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getRealPath"))
							return new File(webapp, (String) args[0]).getPath();
						return null;
					}
				});
		assertTrue(CaptainHolder.getConfigCaptain().init(context));
	}

	/**
	 * The config step creates the shipped log folder; it is removed again when left empty.
	 */
	@AfterClass
	public static void removeEmptyLogFolder() {
		new File("log/CSTS").delete();
		new File("log").delete();
	}

	@Test
	public void loginGoesThroughSessionToTradeServerRouteAndBack() throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		ConnectionListener listener = new ConnectionListener();
		assertTrue(listener.listen(port));
		CstsConnection client = new CstsConnection();
		try {
			assertTrue(client.connect(new Socket("127.0.0.1", port), null));
			IP_TRADESERV5002 login = new IP_TRADESERV5002();
			login.setAeid("ib01");
			OPFather answer = client.sendOperation(login);
			assertEquals(login.get_HashID(), answer.get_HashID());
			assertFalse(answer.isSucceed());
			assertEquals("ERR_NetErr", answer.getErrCode());
			assertEquals("No answer from MTP4-TRADESERVER", answer.getErrMessage());
		} finally {
			client.close();
			listener.destroy();
		}
	}

	@Test
	public void requestsAreRoutedByTheirIdToTheirServer() {
		assertEquals("MTP4-TRADESERVER", TaskCaptain.findServer("TRADESERV5101"));
		assertEquals("SERV_MTP4_REPORTSERVER", TaskCaptain.findServer("REPORT2017"));
		assertEquals("SERV_MTP4_BANKSERVER", TaskCaptain.findServer("BankServ1001"));
		assertEquals(null, TaskCaptain.findServer("EMBankServ8011"));
		IPFather unknown = new IPFather();
		unknown.set_ID("EMBankServ8011");
		assertEquals("ERR_Unknown", CaptainHolder.getTaskCaptain().handleIpPacket(unknown, "a", "127.0.0.1").getErrCode());
	}
}
