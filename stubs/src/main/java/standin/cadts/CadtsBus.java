// Stand-in for the CADTS server: one bus (command and data port) that relays between proxies and hosts in-process services.
package standin.cadts;

import allone.CADTS.comm.BroadcastData;
import allone.CADTS.comm.CADTSErr;
import allone.CADTS.comm.CADTSPing;
import allone.CADTS.comm.CADTSTradeIPData;
import allone.CADTS.comm.CADTSTradeOPData;
import allone.CADTS.comm.ConnectRequest;
import allone.CADTS.comm.ErrorCodes;
import allone.CADTS.proxy.exception.CADTSException;
import allone.util.io.MultiByteArray;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Serializer;

/**
 * A CADTS bus: proxies join it on its command port (CMD links) and data port (DATA links) under
 * their service names; services of this process join it with {@link #register}. Requests go to
 * the proxy named by toServ, answers to their toServ, errors to the request's sender, broadcasts
 * to the data link of each name in toServices. A proxy that joins again under its name replaces
 * its old link.
 */
public class CadtsBus
{
	public static final String CMD = "CMD";

	public static final String DATA = "DATA";

	private final String name;
	private final String host;
	private int cmdPort;
	private int dataPort;
	private ServerSocket cmdServer;
	private ServerSocket dataServer;
	private volatile boolean stopped = true;
	private final Map<String, CadtsService> services = new ConcurrentHashMap<String, CadtsService>();
	private final Map<String, CadtsLink> cmdLinks = new ConcurrentHashMap<String, CadtsLink>();
	private final Map<String, CadtsLink> dataLinks = new ConcurrentHashMap<String, CadtsLink>();
	private final Map<String, CompletableFuture<Object>> pending = new ConcurrentHashMap<String, CompletableFuture<Object>>();
	private final ExecutorService workers;

	/**
	 * @param name the bus name that joining proxies give as their CADTS service name
	 * @param host the address to listen on
	 * @param cmdPort command port (0: a free one, see {@link #getCmdPort})
	 * @param dataPort data port (0: a free one, see {@link #getDataPort})
	 */
	public CadtsBus(String name, String host, int cmdPort, int dataPort)
	{
		this.name = name;
		this.host = host;
		this.cmdPort = cmdPort;
		this.dataPort = dataPort;
		this.workers = Executors.newCachedThreadPool(task -> {
			Thread thread = new Thread(task, "Worker_" + name);
			thread.setDaemon(true);
			return thread;
		});
	}

	public String getName()
	{
		return this.name;
	}

	public int getCmdPort()
	{
		return this.cmdPort;
	}

	public int getDataPort()
	{
		return this.dataPort;
	}

	/**
	 * Opens both ports and accepts proxies on them.
	 */
	public void start() throws IOException
	{
		InetAddress address = InetAddress.getByName(this.host);
		this.cmdServer = new ServerSocket(this.cmdPort, 50, address);
		this.dataServer = new ServerSocket(this.dataPort, 50, address);
		this.cmdPort = this.cmdServer.getLocalPort();
		this.dataPort = this.dataServer.getLocalPort();
		this.stopped = false;
		startAccepting(this.cmdServer, CMD);
		startAccepting(this.dataServer, DATA);
		System.out.println("[stand-in CADTS " + this.name + "] listening on " + this.host + ":" + this.cmdPort + " (commands), "
				+ this.dataPort + " (data)");
	}

	private void startAccepting(ServerSocket server, String channelType)
	{
		Thread acceptor = new Thread(() -> {
			while (!this.stopped)
			{
				try
				{
					Socket socket = server.accept();
					CadtsLink link = new CadtsLink(this, socket, channelType);
					Thread reader = new Thread(link::run, "Read_" + this.name + "_" + channelType);
					reader.setDaemon(true);
					reader.start();
				}
				catch (IOException e)
				{
					if (!this.stopped)
					{
						e.printStackTrace();
					}
				}
			}
		}, "Accept_" + this.name + "_" + channelType);
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/**
	 * Closes the ports and every link.
	 */
	public void stop()
	{
		this.stopped = true;
		closeQuietly(this.cmdServer);
		closeQuietly(this.dataServer);
		for (CadtsLink link : this.cmdLinks.values())
		{
			link.close();
		}
		for (CadtsLink link : this.dataLinks.values())
		{
			link.close();
		}
		this.workers.shutdownNow();
	}

	private static void closeQuietly(ServerSocket server)
	{
		try
		{
			if (server != null)
			{
				server.close();
			}
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Puts a service of this process on the bus under a proxy name; requests to that name go to it.
	 */
	public void register(String proxyName, CadtsService service)
	{
		this.services.put(proxyName, service);
	}

	public void unregister(String proxyName)
	{
		this.services.remove(proxyName);
	}

	/**
	 * Whether a proxy under this name has its command link on the bus now.
	 */
	public boolean isLinked(String proxyName)
	{
		return this.cmdLinks.containsKey(proxyName);
	}

	/**
	 * The names of the proxies whose data link is on the bus now (the names broadcasts can reach).
	 */
	public String[] getLinkedNames()
	{
		return this.dataLinks.keySet().toArray(new String[0]);
	}

	/**
	 * Sends a BroadcastData from a service of this process to the data link of each name in
	 * toServices (names without a link are skipped).
	 */
	public void broadcast(String fromService, String[] toServices, String functionName, String dataName, Object packet)
	{
		BroadcastData data = new BroadcastData();
		data.setFromService(fromService);
		data.setToServices(toServices);
		data.setFunctionName(functionName);
		data.setDataName(dataName);
		data.setNeedGzip(false);
		data.setData(Serializer.serialize(packet, false));
		deliverBroadcast(data);
	}

	/**
	 * Sends a request from a service of this process to the proxy or service named toServ and waits
	 * for its answer packet. Throws CADTSException with the ErrorCodes code of a CADTSErr
	 * (ERR_SERVNOTFIND when nothing has that name) or ERR_TIMEOUT.
	 */
	public Object request(String fromServ, String toServ, String functionName, String dataName, Object packet, long timeout)
	{
		CADTSTradeIPData request = new CADTSTradeIPData();
		request.setFromServ(fromServ);
		request.setToServ(toServ);
		request.setFunctionName(functionName);
		request.setDataName(dataName);
		request.setNeedGZip(false);
		request.setData(Serializer.serialize(packet, false));
		CompletableFuture<Object> answer = new CompletableFuture<Object>();
		this.pending.put(request.getDataSerialID(), answer);
		try
		{
			route(request, null);
			Object reply = answer.get(timeout, TimeUnit.MILLISECONDS);
			if (reply instanceof CADTSErr)
			{
				throw error(((CADTSErr) reply).getErrCode(), "CADTS request to " + toServ + " failed");
			}
			CADTSTradeOPData opData = (CADTSTradeOPData) reply;
			return Serializer.deserialize(opData.getData(), opData.isNeedGZip());
		}
		catch (TimeoutException e)
		{
			throw error(ErrorCodes.TIMEOUT, "CADTS request to " + toServ + " timed out");
		}
		catch (InterruptedException | java.util.concurrent.ExecutionException e)
		{
			throw error(ErrorCodes.OTHER, "CADTS request to " + toServ + " failed: " + e);
		}
		finally
		{
			this.pending.remove(request.getDataSerialID());
		}
	}

	private static CADTSException error(String code, String message)
	{
		CADTSException exception = new CADTSException();
		exception.setErrCode(code);
		exception.setMessage(message);
		return exception;
	}

	/**
	 * The status byte for a joining proxy, as unnamed.ProxyConnection reads it: 0 joined, 1 the
	 * request is incomplete or its name is taken by a service of this process, 2 the bus name or
	 * the part name does not match this bus and port.
	 */
	int check(ConnectRequest request, String channelType)
	{
		String serviceName = request.getServiceName();
		if (serviceName == null || serviceName.isEmpty() || request.getCADTSServName() == null
				|| this.services.containsKey(serviceName))
		{
			return 1;
		}
		if (!this.name.equals(request.getCADTSServName()) || !channelType.equals(request.getPartName()))
		{
			return 2;
		}
		return 0;
	}

	void attach(CadtsLink link)
	{
		Map<String, CadtsLink> links = CMD.equals(link.getChannelType()) ? this.cmdLinks : this.dataLinks;
		CadtsLink old = links.put(link.getName(), link);
		if (old != null && old != link)
		{
			old.close();
		}
		System.out.println("[stand-in CADTS " + this.name + "] " + link.getName() + " joined (" + link.getChannelType() + ")");
	}

	void detach(CadtsLink link)
	{
		if (link.getName() == null)
		{
			return;
		}
		Map<String, CadtsLink> links = CMD.equals(link.getChannelType()) ? this.cmdLinks : this.dataLinks;
		links.remove(link.getName(), link);
	}

	/**
	 * An object read from a link.
	 */
	void receive(CadtsLink from, Object object)
	{
		if (object instanceof CADTSTradeIPData)
		{
			route((CADTSTradeIPData) object, from);
		}
		else if (object instanceof CADTSTradeOPData)
		{
			deliverAnswer((CADTSTradeOPData) object);
		}
		else if (object instanceof CADTSErr)
		{
			deliverError((CADTSErr) object);
		}
		else if (object instanceof BroadcastData)
		{
			deliverBroadcast((BroadcastData) object);
		}
		else if (object instanceof CADTSPing)
		{
			from.send(object);
		}
	}

	/**
	 * @param from the sender's link, null for a sender of this process
	 */
	private void route(CADTSTradeIPData request, CadtsLink from)
	{
		CadtsService service = request.getToServ() == null ? null : this.services.get(request.getToServ());
		if (service != null)
		{
			this.workers.execute(() -> serve(service, request));
			return;
		}
		CadtsLink to = request.getToServ() == null ? null : this.cmdLinks.get(request.getToServ());
		if (to != null && to.send(request))
		{
			return;
		}
		CADTSErr err = request.createErrData();
		err.setErrCode(ErrorCodes.SERVICE_NOT_FOUND);
		if (from != null)
		{
			from.send(err);
		}
		else
		{
			deliverError(err);
		}
	}

	private void serve(CadtsService service, CADTSTradeIPData request)
	{
		CADTSTradeOPData answer = request.createOPData();
		try
		{
			Object packet = Serializer.deserialize(request.getData(), request.isNeedGZip());
			MultiByteArray data = Serializer.serialize(service.serve(request, packet), answer.isNeedGZip());
			answer.setData(data);
		}
		catch (CADTSException e)
		{
			sendError(request, e.getErrCode());
			return;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			sendError(request, ErrorCodes.REMOTE_ERR);
			return;
		}
		deliverAnswer(answer);
	}

	private void sendError(CADTSTradeIPData request, String code)
	{
		CADTSErr err = request.createErrData();
		err.setErrCode(code);
		deliverError(err);
	}

	private void deliverAnswer(CADTSTradeOPData answer)
	{
		CompletableFuture<Object> waiter = this.pending.get(answer._getIpDataSerialID());
		if (waiter != null)
		{
			waiter.complete(answer);
			return;
		}
		CadtsLink to = answer.getToServ() == null ? null : this.cmdLinks.get(answer.getToServ());
		if (to != null)
		{
			to.send(answer);
		}
	}

	private void deliverError(CADTSErr err)
	{
		CompletableFuture<Object> waiter = this.pending.get(err._getIPDataSerialID());
		if (waiter != null)
		{
			waiter.complete(err);
			return;
		}
		CadtsLink to = err.getIPFromServ() == null ? null : this.cmdLinks.get(err.getIPFromServ());
		if (to != null)
		{
			to.send(err);
		}
	}

	private void deliverBroadcast(BroadcastData data)
	{
		if (data.getToServices() == null)
		{
			return;
		}
		for (String toService : data.getToServices())
		{
			CadtsService service = toService == null ? null : this.services.get(toService);
			if (service != null)
			{
				this.workers.execute(() -> {
					try
					{
						service.onBroadcast(data.getFromService(), data.getFunctionName(), data.getDataName(),
								Serializer.deserialize(data.getData(), data.isNeedGzip()));
					}
					catch (Throwable e)
					{
						e.printStackTrace();
					}
				});
				continue;
			}
			CadtsLink to = toService == null ? null : this.dataLinks.get(toService);
			if (to != null)
			{
				to.send(data);
			}
		}
	}
}
