// Stand-in for the CADTS server: one accepted link (command or data) of a proxy on a stand-in bus.
package standin.cadts;

import allone.CADTS.comm.ConnectRequest;
import allone.CADTS.comm.Echo;
import allone.CADTS.comm.MessageTypes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The server end of what unnamed.ProxyConnection writes and reads: the key bytes, a ConnectRequest,
 * one status byte back, then one Java-serialized object per fresh object stream both ways. A
 * writer thread sends the queued objects and an Echo at least every second; a link silent for
 * longer than the read timeout is closed.
 */
class CadtsLink
{
	static final int READ_TIMEOUT = 5000;

	static final long ECHO_INTERVAL = 1000L;

	private final CadtsBus bus;
	private final Socket socket;
	private final String channelType;
	private final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();
	private InputStream inputStream;
	private OutputStream outputStream;
	private String name;
	private volatile boolean closed = false;

	CadtsLink(CadtsBus bus, Socket socket, String channelType)
	{
		this.bus = bus;
		this.socket = socket;
		this.channelType = channelType;
	}

	String getName()
	{
		return this.name;
	}

	String getChannelType()
	{
		return this.channelType;
	}

	/**
	 * Runs the handshake, then reads until the link drops.
	 */
	void run()
	{
		try
		{
			this.socket.setTcpNoDelay(true);
			this.socket.setSoTimeout(READ_TIMEOUT);
			this.inputStream = new BufferedInputStream(this.socket.getInputStream());
			this.outputStream = new BufferedOutputStream(this.socket.getOutputStream());
			if (!handshake())
			{
				close();
				return;
			}
			Thread writer = new Thread(this::writeLoop, "Write_" + this.bus.getName() + "_" + this.name + "_" + this.channelType);
			writer.setDaemon(true);
			writer.start();
			while (!this.closed)
			{
				Object object = new ObjectInputStream(this.inputStream).readObject();
				if (!(object instanceof Echo))
				{
					this.bus.receive(this, object);
				}
			}
		}
		catch (Exception e)
		{
			if (!this.closed)
			{
				System.out.println("[stand-in CADTS " + this.bus.getName() + "] link " + this.name + "(" + this.channelType + ") dropped: " + e);
			}
		}
		close();
	}

	private boolean handshake() throws IOException, ClassNotFoundException
	{
		byte[] key = new byte[MessageTypes.KEY_BYTES.length];
		new DataInputStream(this.inputStream).readFully(key);
		if (!Arrays.equals(key, MessageTypes.KEY_BYTES))
		{
			return false;
		}
		Object object = new ObjectInputStream(this.inputStream).readObject();
		int status = 1;
		if (object instanceof ConnectRequest)
		{
			ConnectRequest request = (ConnectRequest) object;
			status = this.bus.check(request, this.channelType);
			if (status == 0)
			{
				this.name = request.getServiceName();
				this.bus.attach(this);
			}
		}
		this.outputStream.write(status);
		this.outputStream.flush();
		return status == 0;
	}

	/**
	 * Queues an object for this link; false when the link is closed.
	 */
	boolean send(Object object)
	{
		if (this.closed)
		{
			return false;
		}
		this.queue.add(object);
		return true;
	}

	private void writeLoop()
	{
		long lastEcho = 0L;
		try
		{
			while (!this.closed)
			{
				Object object = this.queue.poll(ECHO_INTERVAL, TimeUnit.MILLISECONDS);
				if (object != null)
				{
					writeObject(object);
				}
				if (System.currentTimeMillis() - lastEcho >= ECHO_INTERVAL)
				{
					writeObject(new Echo());
					lastEcho = System.currentTimeMillis();
				}
			}
		}
		catch (Exception e)
		{
			close();
		}
	}

	private void writeObject(Object object) throws IOException
	{
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(this.outputStream);
		objectOutputStream.writeObject(object);
		objectOutputStream.flush();
	}

	void close()
	{
		if (this.closed)
		{
			return;
		}
		this.closed = true;
		try
		{
			this.socket.close();
		}
		catch (IOException e)
		{
		}
		this.queue.clear();
		this.bus.detach(this);
	}
}
