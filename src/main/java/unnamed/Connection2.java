/*
 * Wraps a socket, its streams, a key and a timeout as one link. write and read pass objects
 * through SerialCodec with the key while holding the stream's monitor, so concurrent callers on
 * one stream run one at a time. Both record sizes in dataSizeInfo.
 */
package unnamed;

import allone.util.net.multi.monitor.struct.Monitor_IO_DataSizeInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.Key;

/**
 * 连接
 */
public class Connection2 {
	protected Socket socket;

	/**
	 * 实际的输入流
	 */
	protected InputStream input;

	/**
	 * 实际的输出流
	 */
	protected OutputStream output;

	/**
	 * 连接所使用的密钥
	 */
	protected Key key;

	/**
	 * 超时
	 */
	protected long timeout;

	/**
	 * @param socket
	 *            连接使用的Socket
	 */
	public Connection2(Socket socket, InputStream input, OutputStream output, Key key, long timeout) {
		this.socket = socket;
		this.input = input;
		this.output = output;
		this.key = key;
		this.timeout = timeout;
	}

	public void close() {
		closeStreams();
	}

	/**
	 * Each resource closes in its own try, so one failure does not stop the rest, and a field is
	 * nulled only after its close succeeds. After close, read and write synchronize on null and
	 * throw NullPointerException.
	 */
	protected void closeStreams() {
		if (input != null) {
			try {
				input.close();
				input = null;
			} catch (Exception e) {
			}
		}

		if (output != null) {
			try {
				output.close();
				output = null;
			} catch (Exception e) {
			}
		}

		if (socket != null) {
			try {
				socket.close();
				socket = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 写入数据
	 */
	public void write(Object data) {
		synchronized (output) {
			final int c = SerialCodec.writeObject(output, key, data);
			dataSizeInfo.addReadInfo(data.getClass().getSimpleName(), c);
		}
	}

	protected Monitor_IO_DataSizeInfo dataSizeInfo = new Monitor_IO_DataSizeInfo();

	/**
	 * 读取数据
	 */
	public Object read() {
		synchronized (input) {
			final DecodedObject dop = SerialCodec.readObject(input, key);
			dataSizeInfo.addReadInfo(dop.getValue().getClass().getSimpleName(), dop.getCode());
			return dop.getValue();
		}
	}

	public long getTimeout() {
		return timeout;
	}

	public Monitor_IO_DataSizeInfo getDataSizeInfo() {
		return dataSizeInfo;
	}
}
