/*
 * Runs the dealer server's network step the way its web application would. A config.properties
 * file is written into a temporary webapp folder, and a proxied ServletContext resolves paths into
 * that folder. The config captain is loaded before the net captain starts, because the port comes
 * from that config. A server probe and a station connection then talk to the live port. A second
 * test checks only that stopping everything leaves the calling thread's interrupt flag clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;

import javax.servlet.ServletContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import allone.QT.v01.DSTS.comm.KickBySysNode;
import allone.QT.v01.DSTS.comm.KickOutNode;
import allone.QT.v01.DSTS.server.CaptainRegistry;
import allone.QT.v01.DSTS.server.InitCaptain;
import allone.quote.terminal.v01.comm.InforFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ3001;

/**
 * The dealer server's (DSTS) net step as its web application runs it: the port from its config,
 * the dealer login's server probe answered with the server's weight, a dealer station's handshake
 * on it, and a connection that asks anything before its login is closed.
 */
public class DstsStartTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test(timeout = 20000)
	public void stationIsAcceptedAndDroppedWhenItAsksBeforeLogin() throws Exception {
		// Binding port 0 and closing it again yields a port that was free a moment ago; the net
		// step binds it later from the config.
		ServerSocket probe = new ServerSocket(0);
		int port = probe.getLocalPort();
		probe.close();
		final File webapp = dir.getRoot();
		File config = new File(webapp, "WEB-INF/config");
		config.mkdirs();
		FileWriter out = new FileWriter(new File(config, "config.properties"));
		// Backslashes become forward slashes so that a Windows path survives being read back as a
		// properties value, where a backslash is an escape.
		out.write("logPath=" + dir.newFolder("log").getPath().replace('\\', '/') + "\nCADTSIp=127.0.0.1\n"
				+ "CADTSCmdPort=20001\nCADTSDataPort=20002\nCADTSServName=QT01-DEALERSERVER\n"
				+ "dstsName=QT01-DSTS\nclieatSocketPort=" + port + "\n");
		out.close();
		// Only getRealPath gets an answer, a path resolved under the temporary webapp; every other
		// ServletContext method returns null.
		ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {ServletContext.class}, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getRealPath"))
							return new File(webapp, (String) args[0]).getPath();
						return null;
					}
				});
		assertTrue(CaptainRegistry.getConfigCaptain().load(context));

		assertTrue(CaptainRegistry.getNetCaptain().start());
		assertEquals(50, ServerProbe.probe("127.0.0.1", port, java.net.Proxy.NO_PROXY).getWeight());
		StationConnection station = new StationConnection();
		try {
			assertTrue(station.connect(new Socket("127.0.0.1", port), new ClientListener() {
				public void onInfo(InforFather4QT info) {
				}

				public void onObject(Object obj) {
				}

				public void onReconnect() {
				}

				public void onKickedOut(KickOutNode kick) {
				}

				public void onKickedBySystem(KickBySysNode node) {
				}

				public void onStats(long readBytes, long writeBytes, double readRate) {
				}
			}, null));
			// The request goes out before any login, so the server must refuse it with ERR_NetErr
			// and close the connection.
			OPFather4QT answer = station.request(new IP_DealerServ3001(), null);

			assertFalse(answer.isSucceed());
			assertEquals("ERR_NetErr", answer.getErrCode());
		} finally {
			station.close();
			CaptainRegistry.getNetCaptain().shutdown();
		}
	}

	@Test(timeout = 20000)
	public void stoppingLeavesTheStoppingThreadUninterrupted() {
		new InitCaptain().stopAll();
		// Thread.interrupted also clears the flag, so a later test on this thread starts clean.
		assertFalse(Thread.interrupted());
	}
}
