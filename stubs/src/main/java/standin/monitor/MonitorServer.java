// Stand-in for the monitor server that probes (allone.proxy.probe.api.ProbeFacade) report to: receives and prints the reports.
package standin.monitor;

import allone.probe.comm.basicdata.BasicData;
import allone.probe.comm.basicdata.MoniteData_State;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

/**
 * Accepts probe links on one port (the probe's monitor/probe.propeties IpAddress and Port). A link
 * carries Java-serialized objects: first the probe's name (systemId_serviceId), then its reports.
 */
public class MonitorServer implements Runnable {

	private final ServerSocket serverSocket;

	public MonitorServer(int port) throws IOException {
		serverSocket = new ServerSocket(port);
	}

	/**
	 * Listens on a thread of its own and returns at once.
	 */
	public static MonitorServer start(int port) throws IOException {
		MonitorServer server = new MonitorServer(port);
		new Thread(server, "MonitorServer").start();
		System.out.println("[monitor] listening on " + server.getPort());
		return server;
	}

	/**
	 * The start entry of standin.Main: listens on monitor.port (default 9998, the probe's default).
	 */
	public static MonitorServer start(Properties settings) throws IOException {
		return start(Integer.parseInt(settings.getProperty("monitor.port", "9998").trim()));
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				new Thread("MonitorServer-link") {
					public void run() {
						readLink(socket);
					}
				}.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void readLink(Socket socket) {
		try {
			// the probe opens its input stream at connect, so this side's stream header goes first
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			Object name = in.readObject();
			System.out.println("[monitor] probe " + name + " linked from " + socket.getRemoteSocketAddress());
			while (true) {
				report(name, in.readObject());
			}
		} catch (Exception e) {
			System.out.println("[monitor] link closed: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Prints one report: a check's state with its flag (1 on, 0 off) and text, else its kind, id and data.
	 */
	protected void report(Object probeName, Object report) {
		if (report instanceof MoniteData_State) {
			MoniteData_State state = (MoniteData_State) report;
			System.out.println("[monitor] " + probeName + " STATE " + state.getId() + " flag=" + state.getFlag() + " " + state.getDescription());
		} else if (report instanceof BasicData) {
			BasicData data = (BasicData) report;
			System.out.println("[monitor] " + probeName + " " + data.getDataType() + " " + data.getId() + " " + data.getObj());
		} else {
			System.out.println("[monitor] " + probeName + " " + report);
		}
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	/**
	 * Port from the first argument, else the probe's default 9998.
	 */
	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 9998);
	}
}
