/*
 * Measures a server's response through a given proxy. It connects, sends the HANDSHAKE bytes and
 * REQUEST_CODE, then four PING_CODE bytes, each answered by a 2048-byte block whose first ten
 * bytes hold a decimal number. The result pairs the total time of the four exchanges with the last
 * number parsed.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

public class ProxyProber {
	private static final byte[] HANDSHAKE = new byte[] { 1, 10, 2, 11, (byte) 205 };

	private static final int REQUEST_CODE = 30;
	private static final int PING_CODE = 5;

	/**
	 * 经由代理连接目标主机，测量往返耗时并读取服务端返回的数值；出错时两者均为 -1
	 */
	public static PingResult probe(String destinationHost, int destinationPort, Proxy proxy) {
		Socket socket = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		try {
			// This default weight is kept if every reply fails to parse; otherwise the last
			// successful parse wins.
			int wc = 50;

			socket = new Socket(proxy);
			socket.connect(new InetSocketAddress(destinationHost, destinationPort));
			// Each later read blocks at most five seconds; a timeout lands in the catch, giving
			// delay and weight of -1.
			socket.setSoTimeout(5000);
			socket.setSoLinger(true, 5);
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);

			in = new BufferedInputStream(socket.getInputStream());
			out = new BufferedOutputStream(socket.getOutputStream());

			out.write(HANDSHAKE);
			out.flush();

			out.write(REQUEST_CODE);
			out.flush();

			// Timing starts after the handshake, so delay sums the four ping exchanges, e.g. four
			// 30 ms round trips give about 120.
			long t1 = System.currentTimeMillis();
			for (int i = 0; i < 4; i++) {
				out.write(PING_CODE);
				out.flush();

				byte[] buffer = readBytes(in, 2048);
				// Uses the platform charset; bytes "42" followed by spaces trim to "42", giving
				// weight 42.
				final String pstr = new String(buffer, 0, 10).trim();
				try {
					wc = Integer.parseInt(pstr);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			int ping = (int) (System.currentTimeMillis() - t1);
			PingResult result = new PingResult();
			result.setDelay(ping);
			result.setWeight(wc);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			PingResult result = new PingResult();
			result.setDelay(-1);
			result.setWeight(-1);
			return result;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Reads exactly len bytes, one read per byte, throwing EOFException if the stream ends first.
	 */
	public static byte[] readBytes(InputStream in, int len) throws IOException {
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			int value = in.read();
			if (value < 0) {
				throw new EOFException();
			}
			result[i] = (byte) value;
		}
		return result;
	}
}
