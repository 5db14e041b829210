/*
 * Dispatches dealer trade requests to per-id DealerServiceHandler objects and queues an operate
 * log for each executed trade. handleTrade checks registry readiness and function level, then
 * executeTrade finds or reflectively creates the handler, runs it and calls addOperateLog. A
 * separate loop, writeLogs, drains pendingLogs oldest first and sends each log as an IP_QG3031
 * through execute until stop is called.
 */
package unnamed;

import allone.quote.terminal.v01.comm.DB.QT_DealerOperateLog;
import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.quote.terminal.v01.comm.ipop.IP_QG3031;
import allone.quote.terminal.v01.dealer.comm.IPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.OPFather4Dealer;
import allone.quote.terminal.v01.dealer.comm.ipop.IP_DealerServ5001;
import allone.util.io.MultiByteArray;
import allone.util.io.MultiByteArrayInputStream;
import allone.util.io.MultiByteArrayOutputStream;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class DealerTradeHandler {

	/**
	 * Maps trade id to handler; filled lazily by executeTrade so each id's handler is created once
	 * and reused.
	 */
	private HashMap tradeHandlers=new HashMap(); //so that tradeHandler only do the initialization once for each type of trade

	/**
	 * volatile so that a stop() from another thread is seen by the writeLogs loop.
	 */
	private volatile boolean stopped;

	/**
	 * Locked on itself everywhere; addFirst on insert and removeLast on drain give first-in
	 * first-out order.
	 */
	private LinkedList pendingLogs=new LinkedList(); //logs which will be sent to Cadts

	//starts the thread that writes the pending logs
	public boolean startLogWriter(){
		stopped=false;
		(new CacheRefreshThread()).start();
		return true;
	}

	public void stop(){
		stopped=true;
	}

	/**
	 * Serializes the whole request and reply to UTF-8 XML for the log; any exception, including
	 * one from a null OP, drops the log without a trace.
	 */
	public void addOperateLog(String dealerName,String ipAddress,String description,IPFather4QT IP,OPFather4QT OP){
		try{
			QT_DealerOperateLog log=new QT_DealerOperateLog();
			log.setDealerName(dealerName);
			log.setRoleType(1);
			log.setIpAddress(ipAddress);
			log.setDescription(description);
			log.setIsSucceed(OP.isSucceed()?1:0);
			log.setTradeId(IP.get_ID());
			log.setOperateTime(new java.util.Date());
			log.setTradeIp(serialize(IP));
			log.setTradeOp(serialize(OP));

			synchronized(pendingLogs){
				pendingLogs.addFirst(log);
			}
		}catch(Exception e){

		}
	}

	public void writeLogs(){
		// Polls: sleeps 1 ms after each sent log and 500 ms when the queue is empty, so stop() is
		// noticed at the next loop check.
		while(!stopped){
			QT_DealerOperateLog log=null;
			synchronized(pendingLogs){
				try{
					if(!pendingLogs.isEmpty()){
						// The lock covers only the removal; sending happens outside it so request
						// threads are not blocked.
						log=(QT_DealerOperateLog)pendingLogs.removeLast();		
					}
				}catch(Exception e){

				}
			}

			if(log!=null){
				IP_QG3031 qg=new IP_QG3031();
				qg.setQT_DealerOperateLog(log);
				try {
					// A failed send is not requeued; execute already turns exceptions into an
					// error reply, which is discarded here.
					execute(qg,null,null);
				} catch(Exception e1) {
				}	

				try {
					Thread.sleep(1);
				} catch (Exception e) {
				}
			}else{
				//no logs waiting in queue
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
			}
		}
	}

	public static byte[] serialize(java.io.Serializable obj)throws UnsupportedEncodingException{
		return ObjectDumper2.toXmlLimited(obj,10000,10000).getBytes("UTF-8");
	}

	//如果验证通过则分发交易
	public OPFather4QT handleTrade(IPFather4QT IP){
		// The finally block records every outcome, including the reloading and function-level
		// rejections; a trade that throws has no OP and is not recorded. IP_DealerServ5001 skips
		// the function-level check.
		IPFather4Dealer dealerIP=(IPFather4Dealer)IP;
		OPFather4QT OP=null;
		try{
			// While the role registry is reloading, every request is refused with
			// ERR_SYSTEMRELOADING.
			if(!ManagerRegistry.getRoleRegistry().isReady()){
				OP=new OPFather4Dealer(dealerIP);
				OP.setSucceed(false);
				OP.setErrCode("ERR_SYSTEMRELOADING");
				OP.setErrMessage("Dealer sevice is reloading!");
				return OP;
			}

			//check function level
			if(dealerIP instanceof IP_DealerServ5001 || hasFunctionLevel(dealerIP)){
				OP=executeTrade(dealerIP);	
			}else{
				OP=new OPFather4Dealer(dealerIP);
				OP.setErrCode("ERR_FunctionLevelErr");
				OP.setErrMessage("function level error!");
				OP.setSucceed(false);
				return OP;				
			}

		}finally{
			if(OP!=null){
				LogFacade.logRecordWithStatus(dealerIP.get_ID(),dealerIP,OP,OP.isSucceed());
			}
		}				
		return OP;
	}

	public OPFather4QT handleTradeWithoutCheck(IPFather4QT IP){
		IPFather4Dealer dealerIP=(IPFather4Dealer)IP;
		OPFather4QT OP=null;
		OP=executeTrade(dealerIP);
		LogFacade.logRecordWithStatus(dealerIP.get_ID(),dealerIP,OP,OP.isSucceed());		
		return OP;
	}

	private OPFather4QT executeTrade(IPFather4QT IP)
	{		
		long executeTime=System.currentTimeMillis();

		IPFather4Dealer dealerIP=(IPFather4Dealer)IP;			

		OPFather4QT OP=null;			
		DealerServiceHandler handler=null;			

		// On a cache miss the class name is this object's runtime package plus the id plus
		// Handler. For example, id DealerServ5001 in package unnamed gives
		// unnamed.DealerServ5001Handler, which needs an accessible no-argument constructor.
		handler=(DealerServiceHandler)tradeHandlers.get(dealerIP.get_ID());	
		if(handler== null){
			try{				
				//initialize a new tradeHander which will perform the specific trade
				Class handlerClass=Class.forName(getClass().getPackage().getName()+"."+dealerIP.get_ID()+"Handler");
				handler=(DealerServiceHandler)handlerClass.newInstance();
				tradeHandlers.put(dealerIP.get_ID(),handler);

			}catch(Exception e){ 				
				// Nothing is cached on failure, so the next request with the same id tries the
				// class lookup again.
				OP=new OPFather4Dealer(dealerIP);
				OP.setErrCode("ERR_TradeFailed");
				OP.setErrMessage("Trade Code "+dealerIP.get_ID()+" not find!");
				OP.setSucceed(false);
				return OP;
			}
		}

		OP=handler.execute(dealerIP);

		boolean logNeeded=false;
		// add to the operate log and write the log with the help of pending threads
		if (!dealerIP.get_ID().startsWith("DealerServ1") && !dealerIP.get_ID().startsWith("DealerServ0")){
			if(dealerIP instanceof IP_DealerServ5001){
				if(((IP_DealerServ5001)dealerIP).isFirstLogin()){
					String description=getDescription(dealerIP);
					addOperateLog(dealerIP.getDealerName(),dealerIP.getIpAddress(),description,dealerIP,OP);
				}
			}else{
				String description=getDescription(dealerIP);
				addOperateLog(dealerIP.getDealerName(),dealerIP.getIpAddress(),description,dealerIP,OP);
			}
		}

		// Measured time includes handler lookup, execution and log queueing.
		OP.set_tradeUsedTime(System.currentTimeMillis()-executeTime);

		return OP;
	}

	//trade the request to Cadts
	public OPFather4QT execute(IPFather4QT IP,String password,String xml){
		OPFather4QT OP=null;
		try{
			OP=QuoteGateway2.getTrade().execute(IP);
		}catch(Exception e){
			e.printStackTrace();
			
			OP=new allone.quote.terminal.v01.comm.OPFather4QT(IP);
			OP.setErrCode("ERR_NetErr");
			OP.setErrMessage("CADTS Err:"+e);
			OP.setSucceed(false);
		}	
		return OP;
	}	

	private boolean hasFunctionLevel(IPFather4Dealer IP){
		return ManagerRegistry.getRoleRegistry().checkDealer(IP);
	}

	/**
	 * Always an empty string, so queued logs carry an empty description.
	 */
	public String getDescription(IPFather4QT ipFather4Quote){
		String operation="";
		return operation;    	
	}  

	/**
	 * Round-trips a Date through in-memory gzip Java serialization and prints it; errors are only
	 * printed.
	 */
	public static void testSerialization(String args[]){
		try{
			java.util.Date date=new java.util.Date();
			MultiByteArrayOutputStream mos=new MultiByteArrayOutputStream();
			GZIPOutputStream goos=new GZIPOutputStream(mos);
			ObjectOutputStream aos=new ObjectOutputStream(goos);
			aos.writeObject(date);
			aos.flush();aos.close();
			goos.close();
			mos.close();
			MultiByteArray buf=mos.getBuffer();
			MultiByteArrayInputStream mis=new MultiByteArrayInputStream(buf);
			GZIPInputStream gis=new GZIPInputStream(mis);
			ObjectInputStream dis=new ObjectInputStream(gis);
			try{
				date=(java.util.Date)dis.readObject();
				System.out.println(date);
			}catch(Exception e){
				e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
