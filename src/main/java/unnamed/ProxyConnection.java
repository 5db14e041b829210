/*
 * Holds one TCP link to the server and moves objects over it on three threads. start() opens the
 * socket under ioLock, sends the key bytes and a serialized ConnectRequest, and reads a one-byte
 * status; on 0 it launches the read, write and echo threads, and stop() closes the socket and
 * interrupts them. Callers put objects on a shared queue through send(), and the write thread
 * takes them off in arrival order. The write thread and the echo thread both serialize through the
 * synchronized writeObject. Received objects other than heartbeats, and every failure, are passed
 * back to the manager, which owns reconnection.
 */
package unnamed;

import allone.CADTS.comm.ConnectRequest;
import allone.CADTS.comm.Echo;
import allone.CADTS.comm.MessageTypes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;

/**
 * proxy客户端代理，唯一作用是建立socket联接，处理心跳，负责接收和发送数据。
 * 此类用来处理与CADTS服务进行通信套接字配置及传输处理,通过三条线程（读、写、心跳）
 * 处理对CADTS发送的数据和接收到的数据。
 */
public abstract class ProxyConnection
{
	/**
	 * Cleared by stop(), after which onError, handleFailure, dispatch and the echo loop do
	 * nothing.
	 */
	protected ProxyManager manager = null; //管理器代理
	/**
	 * Starts true, so send() refuses objects and stop() returns early until a handshake succeeds;
	 * the three loops exit once it turns true again.
	 */
	protected boolean stopped = true; //停止标志        
	protected Socket socket = null; //与CADTS通信的套接口
	protected InputStream inputStream = null; //与CADTS通信的输入数据流
	protected OutputStream outputStream = null; //与CADTS通信的输出数据流
	/**
	 * Producers add at the head and consumers take from the tail, so objects leave in the order
	 * they were sent; guarded by queueLock.
	 */
	protected LinkedList queue = new LinkedList(); //待发送数据队列
	protected Object queueLock = new Object(); //待发送数据队列锁
	/**
	 * Serializes start() and stop() so a connection is never built and torn down at the same time.
	 */
	protected Object ioLock = new Object();
	/**
	 * Refreshed on each successful serialized write, heartbeats included.
	 */
	protected long lastActivityTime; //此次连接的最后操作时间
	protected Thread readThread = null;
	protected Thread writeThread = null;
	protected Thread echoThread = null;
	private String proxyName = ""; //代理名
	private String channelType = ""; //代理连接类型 
	private String host = ""; //CADTS服务器的IP地址
	private int port; //CADTS服务器的端口号
	private String servName; //服务名

	/**
	 * Copies the manager's names and server address once, so later changes on the manager are not
	 * seen here; with a null manager the fields keep their empty or zero defaults.
	 */
	public ProxyConnection(ProxyManager manager)
	{
		this.manager = manager;

		if (this.manager != null)
		{
			this.proxyName = this.manager.proxyName;
			this.channelType = this.manager.channelType;
			this.servName = this.manager.getServName();
			this.host = this.manager.getHost();
			this.port = this.manager.getPort();
		}
	}

	/**
	 * 启动客户端代理连接
	 * 
	 * @return 操作结果 0成功；1参数错误；2服务不一致；3网络错误
	 */
	public int start()
	{
		// Held for the whole start, so a concurrent stop() waits until the threads exist or the
		// attempt has failed.
		synchronized (this.ioLock)
		{
			try
			{
				// Discards any socket left from an earlier start and hands queued objects to the
				// failure handler before a fresh attempt.
				closeStreams();

				drainQueue();

				this.lastActivityTime = System.currentTimeMillis();

				//配置套接口参数，得到此套接口的输入/输出流
				if (!connect())
				{
					return 3;
				}

				//发送身份验证，由ConnectRequest对象引用
				int status = handshake();

				if (status == 0)
				{
					// Set before the threads start, since each loop exits at once while stopped is
					// true.
					this.stopped = false;

					//创建线程读取CADTS输入流
					this.readThread = new Thread(new ReadTask2(this), "Read_4_NetProxy_" + this.channelType);
					//创建线程写数据输出流到一个流
					this.writeThread = new Thread(new WriteTask(this), "Write_4_NetProxy_" + this.channelType);
					//创建心跳线程，定时向CADTS服务器发送Echo
					this.echoThread = new Thread(new EchoTask(this), "Echo_4_NetProxy_" + this.channelType);
					
					this.readThread.start();
					this.writeThread.start();
					this.echoThread.start();
				}
				else
				{
					// On a refused or unreadable handshake the socket is closed; stop() here only
					// clears the manager, because stopped is still true.
					closeStreams();
					drainQueue();
					stop();
				}

				return status;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// Reached only when an exception escapes, which is reported as a network error.
			return 3;
		}
	}

	/**
	 * 停止proxy及清空队列
	 */
	public void stop()
	{
		synchronized (this.ioLock)
		{
			// Cleared even when already stopped, so callbacks into the manager end from here on.
			this.manager = null;
			if (this.stopped)
			{
				return;
			}
			this.stopped = true;
			// Closing the socket makes blocked reads and writes fail; the loops then see stopped
			// and return without reporting.
			closeStreams();
			drainQueue();
			try
			{
				// Each interrupt is attempted on its own, so one failure does not skip the others;
				// they wake the writer from its queue wait and the echo thread from its sleep.
				this.readThread.interrupt();
			}
			catch (Exception e)
			{
			}
			try
			{
				this.writeThread.interrupt();
			}
			catch (Exception e)
			{
			}
			try
			{
				this.echoThread.interrupt();
			}
			catch (Exception e)
			{
			}

			System.out.println("[CADTS] Proxy for " + this.proxyName + "(" + this.channelType + ") closed!");
		}
	}

	public boolean send(Object object)
	{
		// Returns false without queuing once stopped; true only means the object was queued, not
		// that it reached the server.
		if (this.stopped)
		{
			return false;
		}

		synchronized (this.queueLock)
		{
			this.queue.addFirst(object);

			// Wakes the write thread if it is waiting on an empty queue.
			this.queueLock.notifyAll();
		}

		return true;
	}

	/**
	 * 配置套接口参数，如TCP请求类型，发送/接收缓冲区，超时，得到此套接口的输入/输出流
	 * 
	 * @return 是否与CADTS服务器建立连接
	 */
	protected boolean connect()
	{
		closeStreams();
		try
		{
			// NO_PROXY makes the socket connect directly, ignoring any proxy configured for the
			// JVM.
			this.socket = new Socket(Proxy.NO_PROXY); //绕过所有的proxy
			//套接口指定所连接端口地址
			InetSocketAddress iNetSocketAddress = new InetSocketAddress(this.host, this.port);
			this.socket.connect(iNetSocketAddress);

			this.socket.setTcpNoDelay(true); //立即发送缓冲区数据，不做合并延迟
			this.socket.setSoLinger(true, 1000); //关闭套接口时最多逗留1000秒
			// Without a manager the socket keeps the platform defaults for timeout and buffer
			// sizes.
			if (this.manager != null)
			{
				// The read timeout also bounds the handshake reply and makes a silent server end
				// the read loop with an exception, which leads to onError.
				this.socket.setSoTimeout(this.manager.getSoTimeout()); //设置读取超时，默认5000
				this.socket.setSendBufferSize(this.manager.getBufferSize()); //设置建议发送缓冲区大小，默认65536
				this.socket.setReceiveBufferSize(this.manager.getBufferSize()); //设置默认接收缓冲区大小，默认65536
			}

			//用缓冲流包装套接口的输入/输出流
			this.inputStream = new BufferedInputStream(this.socket.getInputStream());
			this.outputStream = new BufferedOutputStream(this.socket.getOutputStream());

			return true;
		}
		catch (Exception e)
		{
			System.out.println("Connect to CADTS failed!" + this.host + ":" + this.port);
			e.printStackTrace();
		}
		// Any failure leaves the socket and stream fields null.
		closeStreams();
		return false;
	}

	/**
	 * 以此TCP客户端连接到CADTS服务器，发送身份验证标识，由ConnectRequest对象引用，
	 * 并读取CADTS服务端返回的结果字节
	 * 
	 * @return 操作结果 0成功；1参数错误；2服务不一致；3网络错误
	 */
	protected int handshake()
	{
		int status = 0;
		try
		{
			//得到此套接字进行身份验证
			this.outputStream.write(MessageTypes.KEY_BYTES);
			//刷新此输出流并强制任何缓冲的输出字节被写出
			this.outputStream.flush();

			ConnectRequest connectRequest = new ConnectRequest();
			connectRequest.setCADTSServName(this.servName); //设置CADTS服务名
			connectRequest.setServiceName(this.proxyName); //设置代理名
			connectRequest.setPartName(getPartName());
			
			//创建一个套接字BufferedOutputStream(outputStream)的输出流
			ObjectOutputStream ostream = new ObjectOutputStream(this.outputStream);
			ostream.writeObject(connectRequest);
			//写出ConnectRequest对象并刷新
			ostream.flush();

			// The reply is a single status byte: end of stream (-1) maps to 3, otherwise the value
			// 0 to 255 is returned as is, so codes beyond 3 reach the caller unchanged.
			int result = this.inputStream.read();
			status = (result < 0) ? 3 : result;
		}
		catch (Exception e)
		{
			// Any I/O or serialization error, including a read timeout, becomes status 3.
			status = 3;
		}
		return status;
	}

	/**
	 * Closes input, output and socket in that order, ignoring errors, and nulls each so it can be
	 * called repeatedly.
	 */
	protected void closeStreams()
	{
		if (this.inputStream != null)
		{
			try
			{
				this.inputStream.close();
			}
			catch (Exception e)
			{
			}
			this.inputStream = null;
		}
		if (this.outputStream != null)
		{
			try
			{
				this.outputStream.close();
			}
			catch (Exception e)
			{
			}
			this.outputStream = null;
		}
		if (this.socket != null)
		{
			try
			{
				this.socket.close();
			}
			catch (Exception e)
			{
			}
			this.socket = null;
		}
	}

	/**
	 * Empties the queue oldest first, passing each unsent object to handleFailure while queueLock
	 * is held.
	 */
	protected void drainQueue()
	{
		synchronized (this.queueLock)
		{
			while (!this.queue.isEmpty())
			{
				Object object = this.queue.removeLast();
				handleFailure(object);
			}
		}
	}

	void readLoop()
	{
		// Wrapped once; the same buffer is reused for every object so bytes it has read ahead are
		// not lost.
		BufferedInputStream bufferedInputStream = new BufferedInputStream(this.inputStream);
		while (!this.stopped)
			try
			{
				// A new object stream per message matches writeObject, which writes a fresh stream
				// header before each object.
				ObjectInputStream objectInputStream = new ObjectInputStream(bufferedInputStream);
				Object object = objectInputStream.readObject();
				// Heartbeats from the server are dropped here and never reach dispatch.
				if (object instanceof Echo)
				{
					continue;
				}
				dispatch(object);
			}
			catch (Exception e)
			{
				// Errors after stop() come from the closed socket and end the loop silently;
				// earlier ones ask the manager to reconnect.
				if (!this.stopped)
				{
					onError();
					e.printStackTrace();
				}
				return;
			}
	}

	void writeLoop()
	{
		// This thread's own buffer; writeObject flushes it after each object, so nothing is left
		// in it between sends.
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(this.outputStream);
		while (!this.stopped)
		{
			Object object = null;

			synchronized (this.queueLock)
			{
				// Takes the oldest entry; the lock is released before writing so producers are not
				// blocked by network I/O.
				if (!this.queue.isEmpty())
				{
					object = this.queue.removeLast();
				}
			}

			if (object != null)
			{
				try
				{
					writeObject(object, bufferedOutputStream);
				}
				catch (Exception e)
				{
					if (!this.stopped)
					{
						e.printStackTrace();
						// The failed object goes to the manager and the thread ends; objects still
						// queued stay there until the queue is drained.
						handleFailure(object);
					}
					return;
				}
			}
			else
			{
				synchronized (this.queueLock)
				{
					try
					{
						// Rechecked under the lock so a notify from send() between the two
						// synchronized blocks is not missed; the 5 s timeout also lets the loop
						// recheck stopped.
						if (this.queue.isEmpty())
						{
							this.queueLock.wait(5000L);
						}
					}
					catch (Exception e)
					{
					}
				}
			}
		}
	}

	void echoLoop()
	{
		// Heartbeats use their own buffer but share writeObject's lock with the write thread, so
		// objects on the wire never interleave.
		BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(this.outputStream);

		while (!this.stopped)
		{
			Echo echo = new Echo();
			try
			{
				writeObject(echo, bufferedOutputStream);
			}
			catch (Exception e)
			{
				if (!this.stopped)
				{
					e.printStackTrace();
					handleFailure(echo);
				}
				return;
			}
			try
			{
				// With the default interval of 2000 ms a heartbeat goes out about every 2 s; an
				// interrupt during the sleep falls through to the stopped check, and a cleared
				// manager ends the loop.
				if (this.manager != null)
				{
					Thread.sleep(this.manager.getEchoInterval());
					continue;
				}
				return;
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * 序列化并发送一个对象
	 * 
	 * @param object
	 *            发送对象
	 * @param outputStream
	 *            输出流(BufferedOutputStream(outputStream))
	 * @throws IOException
	 *             输出流写入错误
	 */
	private synchronized void writeObject(Object object, OutputStream outputStream) throws IOException
	{
		//此流写对象参数到outputStream输出流
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
		// Synchronized on this connection, so heartbeat and queue writes each finish header,
		// object and flush before the other starts.
		objectOutputStream.writeObject(object);
		//刷新该对象流
		objectOutputStream.flush();
		//记录最后操作时间
		this.lastActivityTime = System.currentTimeMillis();
	}

	/**
	 * Supplied by each subclass and sent as the part name in the ConnectRequest.
	 */
	protected abstract String getPartName();

	/**
	 * Called by the read thread on an unexpected error; the manager's reconnect then runs on that
	 * same thread.
	 */
	protected void onError()
	{
		if (this.manager != null)
		{
			this.manager.reconnect();
		}
	}

	/**
	 * Receives unsent objects from the writer, the echo thread or drainQueue; does nothing once
	 * stop() has cleared the manager.
	 */
	protected void handleFailure(Object object)
	{
		if (this.manager != null)
		{
			this.manager.onFailure(object);
		}
	}

	/**
	 * Hands every non-heartbeat object received to the manager's handleMessage, on the read
	 * thread.
	 */
	protected void dispatch(Object object)
	{
		if (this.manager != null)
		{
			this.manager.handleMessage(object);
		}
	}
}
