/*
 * Runs one client connection. The constructor starts two threads from ServerReadTask and
 * ServerWriteTask: one reads objects through readObject and handleMessage, and the other drains
 * outgoing data in writeLoop. Incoming pings are handled inline, while each IP packet and each
 * request gets its own thread, and its reply comes back through enqueue. Outgoing messages wait in
 * sendQueue and the latest quote of each subscribed instrument waits in pendingQuotes; both are
 * guarded by the sendQueue monitor, whose notifyAll wakes the writer. Until a TRADESERV5002 login
 * succeeds, any other IP packet closes the session; after it, the session is registered with the
 * doc captain and reported to the controller.
 */
package unnamed;

import allone.NewsServer.dataStrcture.News;
import allone.NewsServer.reqRes.param.RequestFather;
import allone.crypto.AES.AESAlloneSealedObject;
import allone.crypto.AES.AESSecretKey;

import java.io.ObjectOutputStream;

import jedi.v7.CSTS.comm.CSTSPing;
import jedi.v7.CSTS.comm.EchoNode;
import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.DB.AccountBasic;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL5001;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1002;
import jedi.v7.report.server.ipop.IPFather4Report;
import jedi.v7.report.server.ipop.IP_REPORT2017;
import jedi.v7.report.server.ipop.IP_REPORT2018;
import jedi.v7.report.server.ipop.IP_REPORT2019;
import jedi.v7.report.server.ipop.IP_REPORT2021;
import jedi.v7.report.server.ipop.IP_REPORT2022;
import jedi.v7.report.server.ipop.IP_REPORT2301;
import jedi.v7.report.server.ipop.IP_REPORT2302;
import jedi.v7.report.server.ipop.OPFather4Report;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5002;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5002;
import jedi.v7.trade.comm.IPOP.TradeServIPFather;

public class ClientSession3
{

	/**
	 * Joins creation time, identity hash and a random number, so sessions made in the same
	 * millisecond are unlikely to collide; it is sent as the user GUID in the controller notice.
	 */
	private String sessionId = System.currentTimeMillis() + "_" + hashCode()
			+ "_" + Math.random();

	/** 客户端唯一标识 */
	private String clientTag = null;

	/**
	 * The same key opens incoming sealed objects in readObject and seals outgoing ones in
	 * writeObject.
	 */
	private AESSecretKey cryptoKey;
	private java.net.Socket socket;

	/**
	 * After closeStreams runs, these streams and the socket are null.
	 */
	private java.io.BufferedInputStream input;
	private java.io.BufferedOutputStream output;

	/** 是否登录 */
	private boolean loggedIn = false;
	/** 登录的IP */
	private String loginIp;
	/** 登录时间 */
	private long loginTime;
	/** 会话是否已关闭 */
	private boolean closed = false;
	/** 最后活动时，用于判定发送Ping */
	private long lastActiveTime = System.currentTimeMillis();
	/** 待发送队列 */
	private java.util.LinkedList sendQueue = new java.util.LinkedList();

	/** 交易员帐号 */
	private String aeid;
	/** 关联的交易员列表 */
	private java.util.HashSet aeids = new java.util.HashSet();
	/**
	 * Holds the AccountBasic entries from the login reply, in reply order; getMinAccount and
	 * getGroupNames read it.
	 */
	java.util.ArrayList accounts = new java.util.ArrayList();
	/**
	 * Filled at login in the same order as accounts, and handed as-is to REPORT2019 type 0
	 * requests.
	 */
	private long[] accountNumbers = new long[0];
	/** 订阅的品种 */
	private java.util.HashSet subscribedInstruments = new java.util.HashSet();
	/** 待推送的报价（按品种） */
	private java.util.HashMap pendingQuotes = new java.util.HashMap();

	/**
	 * Objects are added at the head and writeLoop takes them from the tail, so the queue is first
	 * in, first out; after close, anything enqueued is logged and dropped.
	 */
	void enqueue(Object object)
	{
		if (this.closed)
		{
			LogFacade.logInfo("Destroy=true");
			return;
		}
		synchronized (this.sendQueue)
		{
			sendQueue.addFirst(object);
			this.sendQueue.notifyAll();
		}
	}

	/**
	 * Every field must be assigned before startThreads, because the reader and writer threads
	 * begin using the session right away; loginIp is the socket's remote address, known before any
	 * login.
	 */
	public ClientSession3(AESSecretKey cryptoKey,
			java.net.Socket socket,
			java.io.BufferedInputStream input,
			java.io.BufferedOutputStream output, String clientTag)
	{
		super();
		this.cryptoKey = cryptoKey;
		this.socket = socket;
		this.input = input;
		this.output = output;
		this.loginIp = socket.getInetAddress().getHostAddress();
		this.clientTag = clientTag;
		this.startThreads();
	}

	/**
	 * 处理发过来的信息消息
	 * @param infor
	 */
	public void sendInfor(InforFather infor)
	{
		// User-addressed information is queued only when its aeid is one gathered from the login
		// account list; group and all-user information is queued unfiltered, and any other
		// receiver type is dropped.
		if (infor.getReceiverType() == InforFather.RECEIVER_TYPE_USER)
		{
			if (this.aeids.contains(infor.getAeid()))
				this.enqueue(infor);
		}
		else if (infor.getReceiverType() == InforFather.RECEIVER_TYPE_GROUP
				|| infor.getReceiverType() == InforFather.RECEIVER_TYPE_ALLUSER)
		{
			this.enqueue(infor);
		}
	}

	/**
	 * 处理报价
	 * @param quotes
	 */
	public void onQuotes(QuoteData[] quotes)
	{
		// Quotes for unsubscribed instruments are skipped, and a newer quote replaces an older
		// unsent one for the same instrument; if two quotes for one instrument arrive before
		// writeLoop runs, only the second is sent.
		synchronized (this.sendQueue)
		{
			for (int i = 0; i < quotes.length; ++i)
			{
				if (this.subscribedInstruments
						.contains(quotes[i].getInstrument()))
				{
					this.pendingQuotes.put(quotes[i].getInstrument(), quotes[i]);
				}
			}
			// Wakes writeLoop even when nothing matched; it then finds both queues empty and waits
			// again.
			this.sendQueue.notifyAll();
		}
	}

	/**
	 * 处理经纪人登录结果
	 * @param ip
	 * @param opFather
	 * @return 是否登录成功
	 */
	private boolean handleTradeLogin(IP_TRADESERV5002 ip,
			OPFather opFather)
	{
		// A login reply on an already logged-in session is ignored and not forwarded to the
		// client.
		if (this.loggedIn)
			return false;
		try
		{
			if (opFather.isSucceed())
			{
				OP_TRADESERV5002 opF = (OP_TRADESERV5002) opFather;
				// Only a result of 0 marks the session logged in; a failed packet, or a succeeded
				// one with another result, leaves it logged out, but the reply is still written
				// below.
				if (opF.getResult() == 0)
				{// 成功返回
					this.loginTime = System.currentTimeMillis();
					this.aeid = ip.getAeid();
					this.loggedIn = true;
					this.lastActiveTime = System.currentTimeMillis();
					AccountBasic[] ab = opF.getSelfList();
					// Sized to the returned list, so accountNumbers[i] matches the i-th
					// AccountBasic added to accounts.
					this.accountNumbers = new long[ab.length];
					for (int i = 0; i < ab.length; ++i)
					{
						aeids.add(ab[i].getAeid());
						this.accounts.add(ab[i]);
						this.accountNumbers[i] = ab[i].getAccount();
					}
				}
				else
				{
					this.loggedIn = false;
				}
			}
			// Written directly rather than enqueued, encrypted and signed; an exception in this
			// block, such as a reply that is not an OP_TRADESERV5002, resets loggedIn so the login
			// counts as failed.
			this.writeObject(opFather, true, true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			this.loggedIn = false;
		}
		return this.loggedIn;
	}

	/**
	 * 重复登录
	 * @param session
	 */
	public void handleDuplicateLogin(ClientSession3 session)
	{
		if (this.closed)
			return;
		// A matching device tag means the new login comes from the same client, so this session is
		// simply closed; otherwise the old client is sent the new session's IP before being
		// dropped.
		if (session.getClientTag().equals(this.getClientTag()))
		{// 同一个客户端设备
			this.close();
		}
		else
		{
			// closed is set first so enqueue drops anything new, and clearing the queue and
			// calling notifyAll lets writeLoop stop instead of sending more.
			this.loggedIn = false;
			this.closed = true;
			synchronized (this.sendQueue)
			{
				this.sendQueue.clear();
				this.sendQueue.notifyAll();
			}
			// The kick notice is written directly because writeLoop is stopping; it must be
			// written before closeStreams nulls the output.
			KickOutNode node = new KickOutNode();
			node.setKickerIp(session.getClientIp());
			this.writeObject(node, true, true);
			this.closeStreams();
			CaptainHolder.getDocCaptain().removeSession(this);
		}
	}

	/**
	 * 关闭
	 */
	public void close()
	{
		// The closed flag makes close idempotent, so later calls from writeObject or readObject
		// failures do nothing.
		if (this.closed) return;
		this.closed = true;
		this.closeStreams();
		synchronized (this.sendQueue)
		{
			this.sendQueue.clear();
			// Wakes writeLoop from its timed wait so it sees closed and ends.
			this.sendQueue.notifyAll();
		}
		CaptainHolder.getDocCaptain().removeSession(this);
	}

	/**
	 * 关闭socket
	 */
	public void closeStreams()
	{
		// Close errors are ignored and each reference is nulled, so repeated calls skip whatever
		// is already closed.
		if (this.input != null)
		{
			try
			{
				this.input.close();
			}
			catch (Exception ex)
			{
			}
			this.input = null;
		}
		if (this.output != null)
		{
			try
			{
				this.output.close();
			}
			catch (Exception ex)
			{
			}
			this.output = null;
		}
		if (this.socket != null)
		{
			try
			{
				this.socket.close();
			}
			catch (Exception ex)
			{
			}
			this.socket = null;
		}
	}

	/**
	 * 开启线程
	 */
	private void startThreads()
	{
		Runnable re = new ServerReadTask(this);
		Runnable se = new ServerWriteTask(this);
		(new Thread(re)).start();
		(new Thread(se)).start();
	}

	/**
	 * 输出
	 * @param o
	 * @param crypto 是否加密
	 * @param needSign
	 */
	private synchronized void writeObject(Object o, boolean crypto, boolean needSign)
	{
		// The method is synchronized so direct writes (login reply, ping echo, kick notice) never
		// interleave bytes with writeLoop's writes.
		try
		{
			// A fresh ObjectOutputStream per call writes a new stream header before every object,
			// mirroring readObject, which opens a new stream for each object it reads.
			ObjectOutputStream oos = new ObjectOutputStream(this.output);
			if (crypto)
				oos.writeObject(
						new AESAlloneSealedObject(
								o, this.cryptoKey
								, needSign, true));
			else
				oos.writeObject(o);
			oos.flush();
			// Any successful write, including an EchoNode, resets the idle clock that writeLoop
			// checks before sending a keep-alive.
			this.lastActiveTime = System.currentTimeMillis();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// A failed write ends the whole session.
			this.close();
		}
	}

	/**
	 * 输入
	 * @return 解密后的对象，Ping原样返回，其它情况返回null
	 */
	private Object readObject()
	{
		try
		{
			// Pings are passed on unencrypted; echo replies and any object that is not sealed
			// yield null, which readLoop skips.
			Object ret = NetConnection.openClearStream(this.input).readObject();
			if (ret instanceof CSTSPing)
			{
				return ret;
			}
			else if (ret instanceof EchoNode)
			{
				return null;
			}
			if (!(ret instanceof AESAlloneSealedObject))
			{
				return null;
			}
			// Decrypted with the session key; a read or decryption error, including the stream
			// closing, falls into the catch and closes the session.
			return ((AESAlloneSealedObject) ret).decrypt(this.cryptoKey);
		}
		catch (Exception ex)
		{
			this.close();
		}
		return null;
	}

	/**
	 * 消息处理
	 * @param o
	 */
	private void handleMessage(Object o)
	{
		if (o instanceof CSTSPing)
		{// client发送的ping消息
			CSTSPing ping = (CSTSPing) o;
			TimingSample timingSample =
					CaptainHolder.getCadtsCaptain().getSessionState().getLatestSample();
			// PeriodicSampler marks a timed-out CADTS ping as success: true here means the link is down
			if (timingSample.isSuccess())
			{
				this.close();
			}
			else
			{
				// Shifts the start time back by the elapsed time of the latest CADTS sample and
				// echoes the ping unencrypted; a start time of 1000 with an elapsed time of 30
				// goes back as 970.
				ping.setStartTime(ping.getStartTime()
						- timingSample.getElapsed());
				this.writeObject(o, false, false);
			}
		}
		else if (o instanceof IPFather)
		{
			IPFather father = (IPFather) o;
			// Each IP packet and each request runs on its own thread so back-end calls do not
			// block reading; their replies reach sendQueue in completion order, not arrival order.
			Runnable re = new ServerPacketTask(this, father);
			(new Thread(re)).start();
		}
		else if (o instanceof RequestFather)
		{
			RequestFather req = (RequestFather) o;
			Runnable re = new ServerRequestTask(this, req);
			(new Thread(re)).start();
		}
		else if (o instanceof QuoteRequest)
		{// 行情订阅
			QuoteRequest qr = (QuoteRequest) o;
			// The new set fully replaces the old subscription, so instruments left out are
			// unsubscribed and an empty list stops all quotes.
			java.util.HashSet newSet = new java.util.HashSet();
			java.util.ArrayList req = new java.util.ArrayList();
			for (int i = 0; i < qr.getInstruments().length; ++i)
			{
				String s = qr.getInstruments()[i];
				if (!this.subscribedInstruments.contains(s))
				{
					req.add(s);
				}
				newSet.add(s);
			}
			this.subscribedInstruments = newSet;
		}
		else if (!this.isLoggedIn())
		{
			// Any other object is ignored once logged in, but it ends a session that has not
			// logged in.
			this.close();
		}
	}

	/**
	 * 接收客户端信息
	 */
	void readLoop()
	{
		// A failed read closes the session, so the loop ends instead of spinning on a dead stream.
		while (!this.closed)
		{
			Object o = this.readObject();
			if (o != null)
			{
				this.handleMessage(o);
			}
		}
	}

	/**
	 * 服务端向客户端推送消息
	 */
	void writeLoop()
	{
		while (!this.closed)
		{
			Object o = null;
			synchronized (this.sendQueue)
			{
				// Queued messages always go before quotes; quotes are sent only when the queue is
				// empty, as one array holding the latest quote of each instrument, and the map is
				// cleared in the same locked step so no quote is sent twice.
				if (!this.sendQueue.isEmpty())
				{
					o = this.sendQueue.removeLast();
				}
				else if (!this.pendingQuotes.isEmpty())
				{
					o = this.pendingQuotes.values().toArray(new QuoteData[0]);
					this.pendingQuotes.clear();
				}
			}
			if (o == null)
			{
				// With nothing to send, a logged-in session idle for 5000 ms or more gets an
				// unencrypted EchoNode as keep-alive; a last write at 10000 and a check at 15000
				// triggers one, and writeObject then resets the clock.
				if (this.isLoggedIn()
						&& System.currentTimeMillis()
								- this.lastActiveTime >= 5000)
				{
					this.writeObject(new EchoNode(), false, false);
				}
				else
				{
					synchronized (this.sendQueue)
					{
						try
						{
							// Emptiness is rechecked under the lock so a notifyAll that arrived
							// since the first check is not missed; the wait is capped at 5000 ms
							// so the idle check runs again.
							if (this.sendQueue.isEmpty() && this.pendingQuotes.isEmpty())
							{
								this.sendQueue.wait(5000);
							}
						}
						catch (Exception ex)
						{
						}
					}
				}
			}
			else
			{
				// Every object is encrypted; quotes, news, information, OP_QDB1002 replies and
				// report replies go unsigned, and everything else is signed.
				if (o instanceof OP_QDB1002
						|| o instanceof QuoteData[]
						|| o instanceof News
						|| o instanceof InforFather
						|| o instanceof OPFather4Report)
				{
					this.writeObject(o, true, false);
				}
				else
				{
					this.writeObject(o, true, true);
				}
			}
		}
	}

	/**
	 * 处理IP请求包，出错时返回失败结果
	 * @param father
	 */
	void processIpFather(IPFather father)
	{
		try
		{
			this.processIpRequest(father);
		}
		catch (Exception ex)
		{
			// Turns any exception from processing into a failed reply for the same packet, so the
			// client still gets an answer.
			OPFather op = new OPFather(father);
			op.setSucceed(false);
			op.setErrCode("ERR_Unknown");
			op.setErrMessage("Fix ip failed!");
			this.enqueue(op);
			ex.printStackTrace();
		}
	}

	private void notifyControllerOnline()
	{
		// Reports the new login to the controller service through CADTS with the session id,
		// client IP and aeid; failures are swallowed so they never undo a login.
		IP_CTRL5001 ip = new IP_CTRL5001();
		ip.setType(2);
		ip.setCSTSName(CaptainHolder.getConfigCaptain().getCstsName());
		ip.setMaxOnlineNum(1);
		ip.setUserGUID(this.getSessionId());
		ip.setUserIP(this.getClientIp());
		ip.setUserName(this.getAeid());
		try
		{
			CaptainHolder.getCadtsCaptain().dispatchRequest("SERV_MTP4_CTRL", "FUN-MTP4-TRADE", "DATA-MTP4-DATA", ip);
		}
		catch (Exception e)
		{
		}

	}

	/**
	 * 处理IP请求包（未登录时只接受登录请求）
	 * @param father
	 */
	void processIpRequest(IPFather father)
	{
		boolean succeed = true;
		// Once logged in, each packet goes through prepareFather, whose only false results come
		// from report checks; a false result sends a failed reply instead of forwarding.
		if (this.isLoggedIn())
		{
			if (!prepareFather(father))
			{
				OPFather op = new OPFather(father);
				op.setSucceed(false);
				op.setErrCode("ERR_Unknown");
				op.setErrMessage("Fix ip failed!");
				this.enqueue(op);
				return;
			}
			this.setTradeType(father);
			// The task captain handles the packet with this session's aeid and login IP, and its
			// reply is queued.
			OPFather opFather = CaptainHolder.getTaskCaptain()
					.handleIpPacket(father, this.aeid, this.loginIp);
			this.enqueue(opFather);
		}
		else
		{
			succeed = false;
			// Before login only a TRADESERV5002 packet can succeed; any other ID leaves succeed
			// false and closes the session.
			if (father.get_ID().equalsIgnoreCase("TRADESERV5002"))
			{// 经纪人登录
				IP_TRADESERV5002 ip_TRADESERV5002 = (IP_TRADESERV5002) father;
				// The operator name is taken from the packet's own aeid, because prepareFather
				// stamps it only for logged-in sessions.
				this.prepareFather(ip_TRADESERV5002);
				ip_TRADESERV5002
						.setSubmitOperatorName(ip_TRADESERV5002.getAeid());
				ip_TRADESERV5002
						.setSubmitTradeType(11);
				// A rejected aeid closes the session with no reply and no back-end call.
				if (CaptainHolder.getDocCaptain()
						.isAeidRejected(ip_TRADESERV5002.getAeid()))
				{
					this.close();
					return;
				}
				succeed = this
						.handleTradeLogin(
								ip_TRADESERV5002,
								CaptainHolder.getTaskCaptain().handleIpPacket(
										ip_TRADESERV5002
										, aeid, loginIp));
			}
			// Registration and the controller notice happen only after handleTradeLogin has
			// written the reply and returned true.
			if (succeed)
			{// 登录成功后
				CaptainHolder.getDocCaptain().addSession(this);
				this.notifyControllerOnline();
			}
			else
			{
				this.close();
			}
		}
	}

	void processRequest(RequestFather req)
	{
		// The task captain's result is queued as the reply, with this session's aeid and login IP
		// as caller details.
		this.enqueue(CaptainHolder.getTaskCaptain()
				.handleRequest(req, this.aeid, this.loginIp));
	}

	private boolean prepareFather(IPFather ip)
	{
		if (ip instanceof IPFather4Report)
		{// 报表类接口
			// Report packets are checked for access but not stamped; a false result makes
			// processIpRequest send a failed reply.
			return this.checkReport((IPFather4Report) ip);
		}
		if (ip instanceof TradeServIPFather)
		{
			TradeServIPFather tradeServIPFather = (TradeServIPFather) ip;
			if (this.isLoggedIn())
			{
				tradeServIPFather.setSubmitOperatorName(this.aeid);
			}
			tradeServIPFather
					.setSubmitTradeType(11);
			tradeServIPFather.setIPAddress(this.getClientIp());
			// For TRADESERV5110, whatever aeid the client sent is replaced with the session's.
			if (ip.get_ID().equalsIgnoreCase("TRADESERV5110"))
			{
				((IP_TRADESERV5110) ip).setAeid(this.getAeid());
			}
		}
		return true;
	}

	/**
	 * 检查报表接口用户交易员权限
	 * @param rep
	 * @return 是否有权限
	 */
	private boolean checkReport(IPFather4Report rep)
	{
		try
		{
			// Each supported report ID and type checks access from the session's smallest account
			// to the target account or IB account; unlisted IDs or types return false.
			if (rep.get_ID().equals("REPORT2017"))
			{
				IP_REPORT2017 rep1 = (IP_REPORT2017) rep;
				// Type 3 checks the single target account; type 5 checks the IB account and then
				// fills the account vector with that IB's accounts.
				if (rep1.getType() == 3)
				{
					if (!CaptainHolder.getDocCaptain().canAccessAccount(
							this.getMinAccount()
							, rep1.getAccount()))
					{
						return false;
					}
					return true;
				}
				else if (rep1.getType() == 5)
				{
					if (!CaptainHolder.getDocCaptain().canAccessAccount(
							this.getMinAccount()
							, rep1.getIbac()))
					{
						return false;
					}
					rep1.setAccountVec(
							CaptainHolder.getDocCaptain().getIbAccounts(rep1.getIbac()));
					return true;
				}
				return false;
			}
			else if (rep.get_ID().equals("REPORT2019"))
			{
				IP_REPORT2019 rep1 = (IP_REPORT2019) rep;
				if (rep1.getType() == 5)
				{
					if (!CaptainHolder.getDocCaptain().canAccessAccount(
							this.getMinAccount()
							, rep1.getIbac()))
					{
						return false;
					}
					rep1.setAccountVec(
							CaptainHolder.getDocCaptain().getIbAccounts(rep1.getIbac()));
					return true;
				}
				else if (rep1.getType() == 0)
				{
					// Type 0 needs no lookup: the report gets this session's own account numbers.
					rep1.setAccountVec(this.accountNumbers);
					return true;
				}
				return false;
			}
			else if (rep.get_ID().equals("REPORT2021"))
			{
				IP_REPORT2021 rep1 = (IP_REPORT2021) rep;
				if (rep1.getType() == 2)
				{
					if (!CaptainHolder.getDocCaptain().canAccessAccount(
							this.getMinAccount()
							, rep1.getIbac()))
					{
						return false;
					}
					return true;
				}
				return false;
			}
			else if (rep.get_ID().equals("REPORT2022"))
			{
				IP_REPORT2022 rep1 = (IP_REPORT2022) rep;
				if (rep1.getType() == 2)
				{
					// Gives the same result as returning canAccessAccount directly.
					return !CaptainHolder.getDocCaptain().canAccessAccount(
							this.getMinAccount(), rep1.getIbac())
									? false : true;
				}
				return false;
			}
			else if (rep.get_ID().equals("REPORT2018"))
				return CaptainHolder.getDocCaptain().canAccessAccount(this.getMinAccount(), ((IP_REPORT2018) rep).getAccount());
			else if (rep.get_ID().equals("REPORT2301"))
				return CaptainHolder.getDocCaptain().canAccessAccount(this.getMinAccount(), ((IP_REPORT2301) rep).getAccount());
			else if (rep.get_ID().equals("REPORT2302"))
				return CaptainHolder.getDocCaptain().canAccessAccount(this.getMinAccount(), ((IP_REPORT2302) rep).getAccount());
		}
		catch (Exception ex)
		{
			// A cast or lookup exception denies access rather than propagating.
			ex.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * 获得最小的帐号编号
	 * @return 无帐号时返回0
	 */
	public long getMinAccount()
	{
		// Linear scan for the smallest number: accounts 1005, 1002 and 1010 give 1002, and no
		// accounts give 0.
		if (this.accounts.size() == 0)
			return 0;
		long account = ((AccountBasic) this.accounts.get(0)).getAccount();
		for (AccountBasic ab : (java.util.ArrayList<AccountBasic>) this.accounts)
		{
			if (ab.getAccount() < account)
			{
				account = ab.getAccount();
			}
		}
		return account;
	}

	private void setTradeType(IPFather father)
	{
		if (father instanceof TradeServIPFather)
		{
			((TradeServIPFather) father)
					.setSubmitTradeType(11);
		}
	}

	/**
	 * @return the loggedIn
	 */
	public boolean isLoggedIn()
	{
		return loggedIn;
	}

	/**
	 * @return the loginIp
	 */
	public String getClientIp()
	{
		return loginIp;
	}

	/**
	 * @return the loginTime
	 */
	public long getLoginTime()
	{
		return loginTime;
	}

	/**
	 * @return the sessionId
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * @return the aeid
	 */
	public String getAeid()
	{
		return aeid;
	}

	/**
	 * @return the clientTag
	 */
	public String getClientTag()
	{
		return clientTag;
	}

	/**
	 * 获取经纪人所在组
	 * @return 每个帐号的组名
	 */
	public String[] getGroupNames()
	{
		// One entry per account, in login order, with duplicates kept.
		String[] groups = new String[this.accounts.size()];
		for (int i = 0; i < this.accounts.size(); ++i)
		{
			groups[i] = ((AccountBasic) this.accounts.get(i)).getGroupName();
		}
		return groups;
	}

	/**
	 * 处理Ping值
	 * @param ping
	 */
	public void processPing(CSTSPing ping)
	{
		// A -1 result from queryDelay with 10000L suppresses the reply; otherwise the ping is
		// echoed unencrypted and unsigned.
		if (CaptainHolder.getCadtsCaptain().queryDelay(10000L) == -1L)
		{
			return;
		}
		writeObject(ping, false, false);
	}
}
