/*
 * Keeps one server connection alive for a named service and reports its state. open() records the
 * address and blocks in connect() until a connection starts or the manager stops. It then starts a
 * monitor thread that tells the listener every 5 s whether the channel is up. connect() replaces
 * the current connection under lock, choosing CmdOperator or DataOperator by channel type, and
 * retries with a delay picked from failCount. Connections call back reconnect, onFailure and
 * handleMessage. stop() sets the stop flag first so a running connect loop ends, then tears the
 * connection down.
 */
package unnamed;

/**
 * proxy管理器。根据通道类型（"CMD"/"DATA"）创建代理连接，
 * 负责管理和控制与CADTS服务器基本的通信连接。
 * 在连接过程中，代理器管理器对失败或中断的连接进行重连。
 */
public abstract class ProxyManager
{
	protected final String cmdType = "CMD"; //连接通道类型：命令通道
	protected final String dataType = "DATA"; //连接通道类型：数据通道
	/**
	 * connect() compares this with "CMD" ignoring case and treats every other value as the data
	 * channel.
	 */
	protected String channelType; //通道类型（"CMD"/"DATA"）
	protected String servName; //服务名
	protected String proxyName; //代理名
	protected String host; //CADTS服务器地址
	protected int port; //CADTS服务器端口

	/**
	 * Checked by connect() and monitorLoop on each pass; set true by stop() and back to false by
	 * open().
	 */
	protected boolean stopped = false; //停止标志
	/**
	 * Replaced and cleared only while holding lock.
	 */
	protected ProxyConnection connection = null; //代理管理器连接类
	/**
	 * Read by each new connection when it configures its socket, so changes take effect on the
	 * next connection.
	 */
	protected int soTimeout = 5000; //指定超时时间值
	/**
	 * Pause in milliseconds between heartbeats, read again before every sleep.
	 */
	protected int echoInterval = 2000; //心跳时间
	protected int bufferSize = 65536; //缓存大小
	protected boolean connected = false;
	protected Object lock = new Object();

	private Switchable listener = null; //监听器
	private Thread monitorThread = null; //监听线程
	/**
	 * Consecutive failed start attempts; reset to 0 on success and used by connect() to choose the
	 * retry delay.
	 */
	protected int failCount = 0; //失败计数

	public ProxyManager(String serviceName, String proxyName)
	{
		this.servName = serviceName;
		this.proxyName = proxyName;
	}

	/**
	 * proxy通道初始连接CADTS服务器。连接后创建一个新的监听线程，
	 * 用来定期通知监听器proxy通道的连接状态。
	 * 
	 * @param host
	 *            CADTS服务器地址
	 * @param port
	 *            CADTS服务器端口
	 */
	protected void open(String host, int port)
	{
		this.host = host; //CADTS服务器IP地址
		this.port = port; //CADTS服务器端口号
		this.stopped = false; //代理管理器停止标志
		// Blocks until a connection starts or stop() is called, so the monitor thread starts only
		// afterwards.
		connect();
		//代理监听器线程，监听proxy通道连接状态
		this.monitorThread = new Thread(new MonitorTask(this), "Monitor_4_ProxyManager");
		this.monitorThread.start();
	}

	/**
	 * 停止proxy管理器
	 */
	public void stop()
	{
		// Set first so a connect loop running on another thread leaves at its next check.
		this.stopped = true;
		try
		{
			if (this.monitorThread != null)
			{
				// The interrupt cuts short the monitor's 5 s sleep so it can see the stop flag.
				this.monitorThread.interrupt();
				this.monitorThread = null;
			}
		}
		catch (Exception e)
		{
		}

		disconnect();
	}

	/**
	 * 循环创建proxy连接，直到连接成功或管理器停止
	 * 
	 * @return 操作结果true连接成功；false连接失败
	 */
	protected boolean connect()
	{
		System.out.println("CADTS proxy start to create!" + this.servName + ":" + this.proxyName
				+ ":" + this.channelType);
		int status = 0;
		while (!this.stopped) //若stopped==false,则一直处于循环状态
		{
			//先断开当前的代理连接
			disconnect();
			synchronized (this.lock)
			{
				//创建对应于命令/数据通道的客户端代理连接类
				if (this.channelType.equalsIgnoreCase("CMD"))
				{
					this.connection = new CmdOperator(this);
				}
				else
				{
					this.connection = new DataOperator(this);
				}
				//启动客户端代理连接，并检测等待过程是否出现错误
				status = this.connection.start();
				//对操作结果进行判断，并输出入相应信息
				if (onInitResult(status))
				{
					this.connected = true;
					return true;
				}
			}
			//连续失败少于10次时每隔50ms重试，否则每隔500ms重试
			if (this.failCount < 10)
			{
				try
				{
					Thread.sleep(50L);
				}
				catch (Exception e)
				{
				}
				continue;
			}
			try
			{
				Thread.sleep(500L);
			}
			catch (Exception e)
			{
			}
		}

		// Reached only after stop(); a manager that is already stopped returns false at once.
		this.connected = false;

		return false;
	}

	/**
	 * 线程安全地断开proxy通道
	 */
	protected void disconnect()
	{
		synchronized (this.lock)
		{
			// Cleared first, so isConnected() is false even while the old connection is shutting
			// down.
			this.connected = false;
			if (this.connection != null)
			{
				this.connection.stop();
				this.connection = null;
			}
		}
	}

	/**
	 * 显示客户端代理连接的错误
	 * 
	 * @param status
	 *            客户端代理连接返回的操作结果
	 * @return 操作结果
	 */
	protected boolean onInitResult(int status)
	{
		//如果初始成功，请求结果失败计数failCount=0。连接成功
		if (status == 0)
		{
			this.failCount = 0;
			System.out.println("CADTS proxy init succeed (ServName=" + this.servName + ",ProxyName="
					+ this.proxyName + "):" + this.channelType);
			return true;
		}
		// Every nonzero status counts as a failure, including values outside 1 to 3, which fall to
		// the default message.
		this.failCount += 1;
		//根据客户端代理连接的错误信息，进行适当的处理
		switch (status)
		{
		case 1:
			System.out.println("CADTS proxy init failed ! Check Err (ServName=" + this.servName
					+ ",ProxyName=" + this.proxyName + "):" + this.channelType);
			break;
		case 2:
			System.out
					.println("CADTS proxy init failed ! ServName,partName don't match! (ServName="
							+ this.servName + ",ProxyName=" + this.proxyName + "):"
							+ this.channelType);
			break;
		case 3:
			System.out.println("CADTS proxy init failed ! Net Err (ServName=" + this.servName
					+ ",ProxyName=" + this.proxyName + "):" + this.channelType);
			break;
		default:
			System.out.println("CADTS proxy init failed ! Unknown (ServName=" + this.servName
					+ ",ProxyName=" + this.proxyName + "):" + this.channelType);
		}
		return false;
	}

	/**
	 * Runs the full blocking retry loop on the caller's thread, which for connection callbacks is
	 * the connection's own read thread.
	 */
	protected void reconnect()
	{
		connect();
	}

	/**
	 * The failed object itself is not resent; a fresh connection is started instead, again on the
	 * calling thread.
	 */
	protected void onFailure(Object object)
	{
		connect();
	}

	/**
	 * Subclasses receive every non-heartbeat object here, called from the read thread.
	 */
	protected abstract void handleMessage(Object message);

	public String getServName()
	{
		return this.servName;
	}

	public String getProxyName()
	{
		return this.proxyName;
	}

	public String getHost()
	{
		return this.host;
	}

	public int getPort()
	{
		return this.port;
	}

	public int getSoTimeout()
	{
		return this.soTimeout;
	}

	public void setSoTimeout(int timeout)
	{
		this.soTimeout = timeout;
	}

	public int getEchoInterval()
	{
		return this.echoInterval;
	}

	public void setEchoInterval(int interval)
	{
		this.echoInterval = interval;
	}

	public int getBufferSize()
	{
		return this.bufferSize;
	}

	public void setBufferSize(int bufferSize)
	{
		this.bufferSize = bufferSize;
	}

	/**
	 * False when there is no connection, even if the flag was left set.
	 */
	public boolean isConnected()
	{
		if (this.connection == null)
		{
			return false;
		}
		return this.connected;
	}

	public Switchable getListener()
	{
		return this.listener;
	}

	public void setListener(Switchable listener)
	{
		this.listener = listener;
	}

	public String getChannelType()
	{
		return this.channelType;
	}

	/**
	 * proxy通道连接状态监听器。每隔5秒把proxy通道是否已连接通知监听器
	 */
	void monitorLoop()
	{
		while (!this.stopped)
		{
			try
			{
				// An interrupt from stop() ends this sleep early; the next check then exits.
				Thread.sleep(5000L);
			}
			catch (Exception e)
			{
			}
			if (this.stopped)
			{
				break;
			}
			// With no listener set the loop keeps polling and reports nothing.
			if (getListener() == null)
			{
				continue;
			}
			try
			{
				// Both branches report isConnected(); the listener gets the channel type and
				// whether it is up.
				if ((this.connection == null) || (!isConnected()))
				{
					getListener().setEnabled(getChannelType(), false);
				}
				else
				{
					getListener().setEnabled(getChannelType(), isConnected());
				}
			}
			catch (Exception e)
			{
				// Listener errors are printed and do not end the monitor.
				e.printStackTrace();
			}
		}
	}
}
