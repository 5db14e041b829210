/*
 * Measures a server's round-trip delay and its reported weight over a TCP connection, through the
 * given proxy. probe connects, writes the configurable command bytes and then a single byte 10,
 * and reads a fixed 384-byte reply. It parses the reply's first 10 bytes as an integer weight and
 * times the whole exchange. Any failure gives a PingResult whose delay and weight are both -1. The
 * read helpers throw EOFException if the stream ends early.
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
import java.net.SocketAddress;

public class ServerProbe {

	/**
	 * 0x01,0x0A,0x02, 0x0B,0xCD
	 */
	private static byte[] probeCommand = { 0x01, 0x0A, 0x02, 0x0B,
			(byte) 0xCD };

	/**
	 * Replaces the command used by all later probes. The array is stored as passed, not copied.
	 */
	public static void setProbeCommand(byte[] probeCommand) {
		ServerProbe.probeCommand = probeCommand;
	}

	public static PingResult probe(String host, int port, Proxy proxy) {
		// Timing starts before the connect call, so the delay covers connection setup as well as
		// the exchange.
		long ts = System.currentTimeMillis();
		Socket socket = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			socket = new Socket(proxy);
			SocketAddress sa = new InetSocketAddress(host, port);
			socket.connect(sa);

			// The 5-second limit applies to each blocking read. A read that waits longer throws,
			// and the probe ends up with the failure result.
			socket.setSoTimeout(5 * 1000);// 超时5s
			socket.setSoLinger(true, 5);
			socket.setTcpNoDelay(true);
			socket.setKeepAlive(true);
			bis = new BufferedInputStream(socket.getInputStream());
			bos = new BufferedOutputStream(socket.getOutputStream());
			bos.write(probeCommand);
			bos.flush();
			bos.write(10);
			bos.flush();
			// Blocks until all 384 bytes arrive. If the server closes first, EOFException leads to
			// the failure result.
			byte[] responseBuffer = readBytes(bis, 384);
			String weightStr = new String(responseBuffer, 0, 10).trim();
			// Weight falls back to 50 when the first 10 bytes, decoded with the default charset
			// and trimmed, are not an integer. Example: "  75      " trims to "75" and gives 75.
			int weight = 50;
			try {
				weight = Integer.parseInt(weightStr);
			} catch (RuntimeException ex) {
				System.out.println("Parse Weight failed");
			}
			PingResult rs = new PingResult();
			rs.setDelay((int) (System.currentTimeMillis() - ts));
			rs.setWeight(weight);
			return rs;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The streams and the socket are closed whether the probe succeeded or not, and any
			// errors from closing are ignored.
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ignored) {
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception ignored) {
				}
			}
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception ignored) {
				}
			}
		}

		// Reached only after an exception, with -1 marking the failure in both fields.
		PingResult rs = new PingResult();
		rs.setDelay(-1);
		rs.setWeight(-1);
		return rs;
	}

	/**
	 * Does the same read as readBytes, but its finally block always prints how many bytes were
	 * read and their values in hex, even when EOF cut the read short. Bytes are signed, so 0xCD
	 * prints as -33.
	 */
	public static byte[] readBytesWithDump(InputStream inputStream, int size)
			throws IOException {
		int readSize = 0;
		byte[] buffer = new byte[size];
		try {
			for (int i = 0; i < size; i++) {
				int b = inputStream.read();
				if (b >= 0) {
					buffer[i] = (byte) b;
					readSize++;
				} else {
					// End of stream
					throw new EOFException();
				}
			}
			return buffer;
		} finally {
			StringBuffer sb = new StringBuffer();
			sb.append("--------");
			sb.append("\r\n");
			sb.append("size=" + readSize);
			sb.append("\r\n");
			for (int i = 0; i < readSize; i++) {
				sb.append(Integer.toString(buffer[i], 16));
				sb.append(",");
			}
			sb.append("\r\n");
			sb.append("--------");
			System.out.println(sb);
		}
	}

	/**
	 * Reads exactly size bytes, one at a time. A size of 0 returns an empty array without reading
	 * anything.
	 */
	public static byte[] readBytes(InputStream inputStream, int size)
			throws IOException {
		byte[] buffer = new byte[size];
		for (int i = 0; i < size; i++) {
			int b = inputStream.read();
			if (b >= 0) {
				buffer[i] = (byte) b;
			} else {
				// End of stream
				throw new EOFException();
			}
		}
		return buffer;
	}

	/**
	 * 读取数据的长度
	 */
	private static final int DEFAULT_READ_LENGTH = 10;

}
