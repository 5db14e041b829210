package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import javax.crypto.spec.SecretKeySpec;
import javax.servlet.ServletContext;

import allone.NewsServer.reqRes.param.RequestFather;
import allone.NewsServer.reqRes.param.ResponseFather;
import allone.crypto.AES.AESAlloneSealedObject;
import allone.crypto.AES.AESSecretKey;
import jedi.v7.CSTS.comm.CSTSPing;
import jedi.v7.CSTS.comm.EchoNode;
import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5002;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.cadts.CadtsBus;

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

	/**
	 * Both kinds of session (protocol 2 and older) read what a client sends in clear, an echo, a
	 * ping (answered while the CADTS link is up) and a sealed object, and close on another class.
	 */
	@Test
	public void sessionsReadEchoPingAndSealedObjectsAndCloseOnOtherClasses() throws Exception {
		CadtsBus bus = new CadtsBus("CADTS01", "127.0.0.1", 0, 0);
		bus.start();
		ServerDataHandler cadts = CaptainHolder.getCadtsCaptain();
		cadts.connect("127.0.0.1", bus.getCmdPort(), bus.getDataPort(), bus.getName(), "CSTS01");
		try {
			for (int i = 0; i < 50 && cadts.queryDelay(1000) < 0; i++)
				Thread.sleep(100);
			cadts.getSessionState().start(60000, 3, 5000);
			assertSessionReadsClientMessages(true);
			assertSessionReadsClientMessages(false);
		} finally {
			cadts.getSessionState().stop();
			cadts.disconnect();
			bus.stop();
		}
	}

	private static void assertSessionReadsClientMessages(boolean version2) throws Exception {
		ServerSocket server = new ServerSocket(0);
		Socket client = new Socket("127.0.0.1", server.getLocalPort());
		Socket accepted = server.accept();
		server.close();
		AESSecretKey key = new AESSecretKey(new SecretKeySpec(new byte[16], "AES"));
		BufferedInputStream input = new BufferedInputStream(accepted.getInputStream());
		BufferedOutputStream output = new BufferedOutputStream(accepted.getOutputStream());
		if (version2)
			new ClientSession3(key, accepted, input, output, "tag");
		else
			new ClientConnection3(key, accepted, input, output);
		client.setSoTimeout(10000);
		try {
			send(client, new EchoNode());
			send(client, new CSTSPing());
			assertTrue(receive(client) instanceof CSTSPing);
			RequestFather request = new RequestFather();
			send(client, new AESAlloneSealedObject(request, key, true));
			Object answer = ((AESAlloneSealedObject) receive(client)).decrypt(key);
			assertEquals(request.getHashId(), ((ResponseFather) answer).getHashId());
			send(client, new Date());
			assertEquals(-1, client.getInputStream().read());
		} finally {
			client.close();
		}
	}

	private static void send(Socket socket, Object o) throws Exception {
		// one write, so a session that closes on the class it reads can't break the pipe mid-object
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(o);
		oos.flush();
		socket.getOutputStream().write(bytes.toByteArray());
	}

	private static Object receive(Socket socket) throws Exception {
		return new ObjectInputStream(socket.getInputStream()).readObject();
	}
}
