/*
 * Runs one client session over a socket: the constructor gives it a random GUID, records the
 * client address and starts a reader thread and a writer thread. The reader takes one object at a
 * time, answers pings, runs packets and requests on their own threads and updates quote and volume
 * subscriptions. All outgoing data goes through enqueue into the outbox; quotes and sizes are
 * merged per instrument into pending maps, and the writer drains them and sends them sealed with
 * the session key. Other packets run only after a successful login. destroy, kickOut and
 * disconnect set destroyed, which ends both loops, and close the socket on a separate thread.
 */
package unnamed;

import allone.NewsServer.reqRes.param.RequestFather;
import allone.crypto.ByteCodec;
import allone.crypto.AES.AESAlloneSealedObject;
import allone.crypto.AES.AESSecretKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.UUID;

import jedi.v7.CSTS.comm.CSTSPing;
import jedi.v7.CSTS.comm.EchoNode;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.comm.VolumnRequest;
import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL5001;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.quote.common.QuoteSizeData;
import jedi.v7.report.server.ipop.IPFather4Report;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.TradeServIPFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1016;

@SuppressWarnings({"rawtypes","unchecked"})
public class ClientConnection3 {
	
	// Random UUID, fixed for the life of the connection; it is reported to the control service and
	// returned by getGuid.
	private String guid;
	// Session AES key: it seals every secret send and decrypts incoming sealed objects.
	private AESSecretKey key;
	private Socket socket;
	private BufferedInputStream input;
	private BufferedOutputStream output;
	
	// Set to true only by handleLogin after a result of 0 and a passing fixed-IP check; cleared by
	// destroy and kickOut.
	private boolean authorized = false;
	private String userName;
	private int maxOnlineNum;
	// Allowed client addresses from the login response; when non-empty, clientIp must equal one of
	// them exactly.
	private String[] fixedIps;
	private HashSet groups = new HashSet();
	private String clientIp;
	private long loginTime;
	private long firstLoginTime;
	
	// Once true, enqueue drops objects and readLoop and writeLoop exit; it is set by destroy,
	// kickOut and disconnect and never reset.
	private boolean destroyed = false;
	// Refreshed on login and after each successful send; writeLoop sends an echo once 5000 ms pass
	// with no send.
	private long lastActiveTime = System.currentTimeMillis();
	
	// Package-visible so CloseTask can clear it and wake the writer. Its monitor also guards
	// pendingQuotes, pendingQuoteSizes, quoteInstruments and lastInfoTime. Items go in with
	// addFirst and leave with removeLast, so they are sent in arrival order.
	LinkedList outbox = new LinkedList();
	
	private long closeStartTime;
	
	// Time the last Info_TRADESERV1016 was queued; enqueue uses it to throttle those messages.
	private long lastInfoTime = 0;
	
	// Instruments named in the client's latest QuoteRequest; each request replaces the whole set.
	private HashSet subscribedInstruments = new HashSet();
	// Latest QuoteData per instrument. A newer quote overwrites an unsent older one, so the writer
	// sends only the most recent price for each instrument.
	private HashMap pendingQuotes = new HashMap();
	
	private HashSet quoteInstruments = new HashSet();
	// Keyed by instrument joined with price type, so each instrument keeps one latest size entry
	// per price type.
	private HashMap pendingQuoteSizes = new HashMap();
	
	// True while send holds the output lock and is writing; read through isWriting.
	private boolean writing = false;
	// Set when the client sends an EchoNode; writeLoop sends idle echoes only after that.
	private boolean echoReceived = false;
	
	public ClientConnection3( AESSecretKey key, Socket socket, BufferedInputStream input, BufferedOutputStream output ) {
		this.guid = UUID.randomUUID().toString();
		
		this.key = key;
		this.socket = socket;
		this.input = input;
		this.output = output;
		
		this.clientIp = socket.getInetAddress().getHostAddress();
		
		// Threads start last, so the reader and writer see a connection whose fields are all set.
		this.startThreads();
	}
	
	/**
	 * Add a object to wait queue
	 * 
	 * @param o
	 */
	public void enqueue( Object o ) {
		// After close, objects are dropped and nothing more is queued.
		if ( destroyed ) {
			LogFacade.logInfo( "Destroy=true" );
			return;
		}
		
		synchronized ( outbox ) {
			// Quote arrays are not queued whole: each entry goes into pendingQuotes by instrument,
			// for every instrument when the config says to send all quotes, otherwise only for
			// subscribed ones.
			if( o instanceof QuoteData[] ) {
				QuoteData[] a = (QuoteData[])o;
				for ( int i = 0; i < a.length; i++ ) {
					if( CaptainHolder.getConfigCaptain().isSendAllQuote() ) {
						pendingQuotes.put( a[ i ].getInstrument(), a[ i ] );
					}
					else {
						if( subscribedInstruments.contains( a[ i ].getInstrument() ) )
							pendingQuotes.put( a[ i ].getInstrument(), a[ i ] );
					}
				}
			}
			else if( o instanceof QuoteSizeData[] ) {
				// Size data is dropped unless the config enables quote volume; even then, only
				// instruments from the last VolumnRequest are kept.
				if( CaptainHolder.getConfigCaptain().isSendQuoteVol() ) {
					QuoteSizeData[] tradeServPrices = (QuoteSizeData[])o;
					for ( int i = 0; i < tradeServPrices.length; i++ ) {
						if( quoteInstruments.contains( tradeServPrices[ i ].getInstrument() ) )
							pendingQuoteSizes.put( tradeServPrices[ i ].getInstrument() + "[ TYPE FOR ]" + tradeServPrices[ i ].getPriceType(), tradeServPrices[ i ] );
					}
				}
			}			
			else if( o instanceof Info_TRADESERV1016 ) {
				long minInterval = CaptainHolder.getConfigCaptain().getTradeServDelayTime();
				// Queued only if more than minInterval ms have passed since the last one, and a
				// negative interval drops them all. With an interval of 1000 and the last one at
				// t=5000, a message at t=5800 is dropped and one at t=6001 is queued.
				if( ( System.currentTimeMillis() - lastInfoTime ) > minInterval && minInterval >= 0 ) {
					outbox.addFirst( o );
					lastInfoTime = System.currentTimeMillis();
				}
			}
			else
				outbox.addFirst( o );
			
			// Wakes the writer even when the object was filtered out; it then finds nothing and
			// waits again.
			outbox.notifyAll();
		}
	}
	
	private void handleVolumeRequest(VolumnRequest volumnRequest) {
		synchronized ( outbox ) {
			// Replaces the volume subscription, so earlier instruments stop receiving sizes.
			quoteInstruments.clear();
		}
		for( int i=0; i<volumnRequest.getInstruments().length; i++ ) {
			System.out.println(volumnRequest.getInstruments()[i]);
			synchronized ( outbox ) {
				quoteInstruments.add(volumnRequest.getInstruments()[i]);
			}
			// Each instrument is added before its current sizes are queued, so enqueue's
			// quoteInstruments check accepts them. enqueue takes the outbox lock itself, which is
			// why this call sits outside the block.
			this.enqueue(CaptainHolder.getDocCaptain().getQuoteSizes(volumnRequest.getInstruments()[i]));
		}				
	}
	
	private boolean handleLogin( IP_TRADESERV5001 fatRequest, OPFather response ) {
		// A second login on an authorized session is refused with no response sent.
		if ( authorized )
			return false;
		
		try {
			if ( response.isSucceed() ) {
				OP_TRADESERV5001 resp = (OP_TRADESERV5001) response;
				// Only result 0 counts as success; any other result leaves the session
				// unauthorized.
				if ( resp.getResult() == 0 ) {
					
					this.loginTime = resp.getLoginTime();
					
					// A positive first-login time from the request is kept; otherwise this login's
					// time is recorded as the first.
					if(fatRequest.getFirstLoginTime() > 0) {
						this.firstLoginTime = fatRequest.getFirstLoginTime();
					}
					else {
						this.firstLoginTime = this.loginTime;
					}
					
					this.groups.addAll( Arrays.asList( resp.getGroupVec() ) );
					this.userName = fatRequest.getAeid();
					this.maxOnlineNum = resp.getMaxOnlineNumber();
					
					this.fixedIps = resp.getFixedIPVector();
					// With a non-empty fixed-IP list, login passes only if clientIp equals one
					// entry exactly. If the list has two addresses and neither matches, authorized
					// stays false and the response result is changed to -5.
					if ( this.fixedIps != null && fixedIps.length > 0 ) {
						this.authorized = false;
						
						for ( int i = 0; i < fixedIps.length; i++ ) {
							if ( fixedIps[ i ].equals( this.clientIp ) ) {
								this.authorized = true;
								break;
							}
						}
						
						if ( !this.authorized ) {
							resp.setResult( -5 );
						}
					}
					else {
						this.authorized = true;
					}
					
					this.lastActiveTime = System.currentTimeMillis();
				}
				else {
					this.authorized = false;
				}
			}
			
			// The response is sent directly and sealed, success or failure. It is written before
			// handleIpRequest can call disconnect, whereas enqueue would drop it once destroyed is
			// set.
			this.send( response, true, false );
		}
		catch ( Exception e ) {
			e.printStackTrace();
			this.authorized = false;
		}
		
		// handleIpRequest relies on this value: true registers the session, false disconnects it.
		return this.authorized;
	}
	
	// System kick: clears authorization and queued output, and sets destroyed so both loops stop.
	// KickSysTask then sends the notice and closes the streams on its own thread. The session is
	// removed from the registry on every call, even when it is already destroyed.
	public void destroy() {
		if ( !destroyed ) {
			this.authorized = false;
			this.destroyed = true;
			synchronized ( outbox ) {
				outbox.clear();
				outbox.notifyAll();
			}
			new KickSysTask( this ).start();
		}
		
		CaptainHolder.getDocCaptain().removeSession( this );
	}
	
	// Same steps as destroy, but the notice sent by KickOutTask carries the kicker's address.
	public void kickOut( String kickerIp ) {
		if ( !destroyed ) {
			this.authorized = false;
			this.destroyed = true;
			synchronized ( outbox ) {
				outbox.clear();
				outbox.notifyAll();
			}
			new KickOutTask( this, kickerIp ).start();
		}
		
		CaptainHolder.getDocCaptain().removeSession( this );
	}
	
	// Unlike destroy, this leaves authorized and the outbox as they are. It records closeStartTime
	// and lets CloseTask close the streams and then clear the outbox.
	public void disconnect() {
		if ( !destroyed ) {
			this.closeStartTime = System.currentTimeMillis();
			this.destroyed = true;
			new CloseTask( this ).start();
		}
		
		CaptainHolder.getDocCaptain().removeSession( this );
	}
	
	// Shuts down both directions first, then closes the streams and the socket. Each step catches
	// its own exception so that one failure does not skip the rest, and nulled fields make later
	// calls skip those steps.
	public void closeStreams() {
		if ( socket != null ) {
			try {
				socket.shutdownInput();
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
			try {
				socket.shutdownOutput();
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
		}
		
		if ( input != null ) {
			try {
				input.close();
			}
			catch ( Exception e ) {}
			input = null;
		}
		
		if ( this.output != null ) {
			try {
				output.close();
			}
			catch ( Exception e ) {}
			output = null;
		}
		
		if ( socket != null ) {
			try {
				socket.close();
			}
			catch ( Exception e ) {}
			socket = null;
		}
	}
	
	/**
	 * Start reader and writer threads
	 */
	private void startThreads() {
		UserReadTask dT = new UserReadTask( this );
		UserWriteTask eT = new UserWriteTask( this );
		Thread pR = new Thread( dT );
		Thread pW = new Thread( eT );
		pR.start();
		pW.start();
	}
	
	// --------------------Socket reader,work and write thread----------------------
	
	final void send( Object o, boolean isSecret, boolean isReallySend ) {
		synchronized ( output ) {
			try {
				this.writing = true;
				
				ObjectOutputStream oos = new ObjectOutputStream( output );
				if ( isSecret ) {
					AESAlloneSealedObject sealedObject = new AESAlloneSealedObject( o, this.key, isReallySend, true );
					SendDataLogger.getInstance().logSend( this.getUserName(), o, sealedObject );
					oos.writeObject( sealedObject );
				}
				else {
					oos.writeObject( o );
				}
									
				oos.flush();
				
				// Only a completed write counts as activity for echo timing.
				lastActiveTime = System.currentTimeMillis();
			}
			catch ( Exception e ) {
				e.printStackTrace();
				this.disconnect();
			}
			finally {
				this.writing = false;
			}
		}
	}
	
	// Reads one object per call. Pings pass in clear; an echo sets echoReceived and yields null;
	// sealed objects are decrypted with the session key; other types yield null. Any exception,
	// including end of stream, disconnects.
	private Object receive() {
		try {
			ObjectInputStream ois = NetConnection.openClearStream( input );
			Object o = ois.readObject();
			if ( o instanceof CSTSPing ) {
				return o;
			}
			else if ( o instanceof EchoNode ) {
				this.echoReceived = true;
				return null;
			}
			else if ( o instanceof AESAlloneSealedObject ) {
				AESAlloneSealedObject sealedObject = (AESAlloneSealedObject) o;
				o = sealedObject.decrypt( key );
				return o;
			}
			else
				return null;
		}
		catch ( Exception e ) {
			this.disconnect();
			return null;
		}
	}
	
	// A non-zero lock reason means the user is locked; it is logged and false is returned, and
	// handleMessage answers that with disconnect.
	private boolean isPingAllowed() {
		int lockReason = LockChecker.checkUser( this.userName );
		if ( lockReason != 0 ) {
			LogFacade.logInfo( "[user ping to locked]" + this.userName );
		}
		return ( lockReason == 0 );
	}
	
	// Same rule for a request type: any non-zero lock reason blocks it and is logged with the
	// client address.
	private boolean isTradeAllowed( String aeid, String reqType ) {
		int lockReason = LockChecker.checkTrade( aeid, reqType );
		if ( lockReason != 0 ) {
			LogFacade.logInfo( "[user trade to locked]" + aeid + ":" + this.clientIp + ":" + reqType );
		}
		return ( lockReason == 0 );
	}
	
	private void handleMessage( Object message ) {
		if ( message instanceof CSTSPing ) {
			if ( !this.isPingAllowed() ) {
				this.disconnect();
			}
			else {
				CSTSPing p = (CSTSPing) message;
				TimingSample ts = CaptainHolder.getCadtsCaptain().getSessionState().getLatestSample();
				// PeriodicSampler marks a timed-out CADTS ping as success: true here means the link is down
				if ( ts.isSuccess() ) {
					this.disconnect();
				}
				else {
					// Moves the start time back by the sampled CADTS delay before echoing, so the
					// client's measured round trip includes that delay. With a start of 1000 and
					// an elapsed time of 30, the ping returns with 970.
					p.setStartTime( p.getStartTime() - ts.getElapsed() );
					this.send( message, false, false );
				}
			}
		}
		else if ( message instanceof IPFather ) {
			IPFather ipFather = (IPFather) message;
			
			String userName = this.userName;
			
			// Before login userName is unset, so the login packet's own aeid is checked against
			// the lock.
			if( ipFather.get_ID().equalsIgnoreCase( "TRADESERV5001" ) ) {
				userName = ((IP_TRADESERV5001)ipFather).getAeid();
			}
			
			// A locked request gets a failed OPFather with ERR_NetErr and never reaches
			// UserPacketTask.
			if ( !this.isTradeAllowed( userName, ipFather.get_ID() ) ) {
				OPFather opFather = new OPFather( ipFather );
				opFather.setSucceed( false );
				opFather.setErrCode( "ERR_NetErr" );
				this.enqueue( opFather );
				return;
			}
			// Each packet runs on its own thread so the read loop keeps going; responses may
			// therefore be queued in a different order from their requests.
			new Thread( new UserPacketTask( this, ipFather ) ).start();
		}
		else if ( message instanceof RequestFather ) {
			RequestFather requestFather = (RequestFather) message;
			new Thread( new UserRequestTask( this, requestFather ) ).start();
		}
		else if ( message instanceof QuoteRequest ) {
			QuoteRequest quoteRequest = (QuoteRequest) message;
			HashSet newSubscribed = new HashSet();
			ArrayList quotesUnsent = new ArrayList();
			// Builds a new subscription set from the request and swaps it in with one assignment,
			// so instruments left out of the request are dropped.
			for ( int i = 0; i < quoteRequest.getInstruments().length; i++ ) {
				String inst = quoteRequest.getInstruments()[ i ];
				if ( !subscribedInstruments.contains( inst ) ) {
					quotesUnsent.add( inst );
				}
				newSubscribed.add( inst );
			}
			subscribedInstruments = newSubscribed;
		}
		else if(message instanceof VolumnRequest) {
			handleVolumeRequest((VolumnRequest)message);
		}
		
		else if ( !this.isAuthorized() ) {
			this.disconnect();
		}
	}
	
	// Runs on the reader thread until destroyed; null results from receive are skipped.
	void readLoop() {
		Object message;
		while ( !destroyed ) {
			message = receive();
			if ( message != null ) {
				handleMessage( message );
			}
		}
	}
	
	// Each pass takes at most one outbox item but all pending quotes and sizes. It snapshots and
	// clears them under the lock, then sends outside it so network writes never block enqueue.
	void writeLoop() {
		Object item;
		Object v1[];
		Object v2[];
		
		while ( !destroyed ) {
			item = null;
			v1 = null;
			v2 = null;
			
			synchronized ( outbox ) {
				if ( !outbox.isEmpty() ) {
					item = outbox.removeLast();
				}
				
				if ( !pendingQuotes.isEmpty() ) {
					v1 = pendingQuotes.values().toArray( new QuoteData[ 0 ] );
					pendingQuotes.clear();
				}
				if( !pendingQuoteSizes.isEmpty() ) {
					v2 = pendingQuoteSizes.values().toArray( new QuoteSizeData[ 0 ] );
					pendingQuoteSizes.clear();
				}
			}
			
			if ( item == null && v1 == null && v2 == null) {
				// When idle, authorized, echo-enabled and 5000 ms have passed since the last send,
				// it sends an echo, and that send resets lastActiveTime.
				if ( echoReceived  &&  isAuthorized()
						&& System.currentTimeMillis() - lastActiveTime >= 5000) {
					// Send echo
					send( new EchoNode(), false, false );
					continue;
				}
				else {
					synchronized ( outbox ) {
						try {
							// The check is repeated under the lock so the writer does not sleep
							// through data queued after the snapshot. The 5000 ms limit makes it
							// recheck echo timing and destroyed even without a notify.
							if ( outbox.isEmpty() && pendingQuotes.isEmpty() && pendingQuoteSizes.isEmpty() ) {
								outbox.wait( 5000 );
							}
						}
						catch ( Exception e ) {}
					}
				}
			}
			else {
				// Send order within a pass is the queued item, then quotes, then sizes.
				if ( item != null ) {
					send( (Serializable) item, true, false );
				}
				if ( v1 != null ) {
					send( (Serializable) v1, true, false );
				}
				if( v2 != null ) {
					send( (Serializable) v2, true, false );
				}
			}
		}
	}
	
	// Builds a type-1 control request from this session's name, GUID, address and online limit,
	// and dispatches it; any failure is ignored.
	private void reportSession() {
		IP_CTRL5001 contolReq = new IP_CTRL5001();
		contolReq.setType( 1 );
		contolReq.setCSTSName( CaptainHolder.getConfigCaptain().getCstsName() );
		contolReq.setMaxOnlineNum( this.getMaxOnlineNum() );
		contolReq.setUserGUID( this.getGuid() );
		contolReq.setUserIP( this.getClientIp() );
		contolReq.setUserName( this.getUserName() );
		
		try {
			CaptainHolder.getCadtsCaptain().dispatchRequest( "SERV_MTP4_CTRL", "FUN-MTP4-TRADE", "DATA-MTP4-DATA", contolReq );
		}
		catch ( Exception e ) {}
	}
	
	// Until login succeeds, only TRADESERV5001 is processed and any other packet leads to
	// disconnect. A rejected aeid disconnects with no response. The login packet is stamped with
	// the client address, trade type 10 and the aeid as operator.
	void handleIpRequest( IPFather ipFather ) {
		if ( !this.isAuthorized() ) {
			boolean succeed = false;
			if( ipFather.get_ID().equalsIgnoreCase( "TRADESERV5001" ) ) {
				IP_TRADESERV5001 loginIP = (IP_TRADESERV5001) ipFather;
				if ( CaptainHolder.getDocCaptain().isAeidRejected( loginIP.getAeid() ) ) {
					this.disconnect();
					return;
				}
				
				loginIP.setIPAddress( getClientIp() );
				loginIP.setSubmitTradeType( 10 );
				loginIP.setSubmitOperatorName( loginIP.getAeid() );
				
				OPFather response = CaptainHolder.getTaskCaptain().handleIpPacket( loginIP, this.userName, this.clientIp ); 
				succeed = this.handleLogin( loginIP, response );
			}
			
			if ( succeed ) {
				CaptainHolder.getDocCaptain().addSession( this );
			}
			else {
				this.disconnect();
			}
		}
		else {
			// After login, packets are stamped by prepareIpFather, and a refusal is answered with
			// a failed OPFather.
			if ( !this.prepareIpFather( ipFather ) ) {
				OPFather opFather = new OPFather( ipFather );
				opFather.setSucceed( false );
				opFather.setErrCode( "ERR_Unknown" );
				opFather.setErrMessage( "Fix ip failed!" );
				this.enqueue( opFather );
				return;
			}
			
			this.setTradeType( ipFather );
			
			OPFather response = CaptainHolder.getTaskCaptain().handleIpPacket( ipFather, this.userName, this.clientIp ); 
			
			// A successful TRADESERV5040 replaces the session's group set with the returned group
			// names, which hasGroup and getGroups then return.
			if(response.isSucceed() && ipFather.get_ID().equals( "TRADESERV5040" )) {
				
				GroupConfig[] groupConfigVec = ((OP_TRADESERV5040)response).getGroupConfigVec();

				this.groups.clear();
				for(int i=0; i<groupConfigVec.length; i++) {
					this.groups.add(groupConfigVec[i].getGroupName());
				}
				
			}
			
			// Every post-login response goes through the outbox and is sent sealed by the writer.
			this.enqueue( response );
		}
		
	}
	
	void handleRequest( RequestFather requestFather ) {
		this.enqueue( CaptainHolder.getTaskCaptain().handleRequest( requestFather, this.userName, this.clientIp ) );
	}
	
	// Trade-server packets get the client address, plus the user name as operator when authorized.
	// Report packets pass or fail by checkReport, and all other packets pass.
	private boolean prepareIpFather ( IPFather ipFather ) {
		RequestPreparer.prepare( ipFather, this.userName );
		if( ipFather instanceof TradeServIPFather) {
			TradeServIPFather internalIpFather = (TradeServIPFather)ipFather;
			if( this.isAuthorized() ) {
				internalIpFather.setSubmitOperatorName( this.getUserName() );
			}
			internalIpFather.setIPAddress( this.getClientIp() );
		}
		else if( ipFather instanceof IPFather4Report ) {
			return checkReport( (IPFather4Report)ipFather );
		}
		
		return true;
	}
	
	private boolean checkReport( IPFather4Report ipFather4Report) {
		return true;
	}
	
	// Applies the same trade type 10 that the login packet receives.
	private void setTradeType( IPFather ipFather ) {
		if ( ipFather instanceof TradeServIPFather ) {
			TradeServIPFather innerIpFather = (TradeServIPFather) ipFather;
			innerIpFather.setSubmitTradeType( 10 );
		}
	}
	
	public boolean isAuthorized() {
		return this.authorized;
	}
	
	public String getUserName() {
		return this.userName;
	}
	
	public String[] getFixedIps() {
		return this.fixedIps;
	}
	
	public String getClientIp() {
		return this.clientIp;
	}
	
	public long getLoginTime() {
		return this.loginTime;
	}
	
	public String getGuid() {
		return guid;
	}
	
	public int getMaxOnlineNum() {
		return maxOnlineNum;
	}
	
	public boolean hasGroup( String group ) {
		return this.groups.contains( group );
	}
	
	AESSecretKey getKey() {
		return this.key;
	}
	
	HashSet getGroups() {
		return groups;
	}
	
	public long getCloseStartTime() {
		return this.closeStartTime;
	}
	
	// Encodes the raw key bytes with ByteCodec. If getEncoded returns null, a fixed single byte is
	// encoded instead so a string is still returned.
	public String getKeyString() {
		byte[] bytes = this.key.getKey().getEncoded();
		if ( bytes == null ) {
			bytes = new byte[] { 0x01 };
		}
		
		return ByteCodec.encode( bytes );
	}
	
	public boolean isWriting() {
		return this.writing;
	}
	
	// Sends the ping in clear only when queryDelay(10000) does not return -1; otherwise it is
	// dropped with no reply.
	public void ping( CSTSPing p ) {
		long elapsed = CaptainHolder.getCadtsCaptain().queryDelay( 10000 );
		if ( elapsed == -1 ) {
			return;
		}
		
		this.send( p, false, false );
	}
	
	public long getFirstLoginTime() {
		return firstLoginTime;
	}
	
}
