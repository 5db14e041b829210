/*
 * Stores bank order log records in a database through a LogDataDao and reads them back by UID,
 * order UID, time range or column criteria. The record overloads fill in defaults and all end in
 * recordFull. recordFull builds one LogData with the current time and with descriptions looked up
 * in the LogConfig, then saves it through saveAll. saveAll fills any blank description, inserts
 * the whole list on one connection and commits; on any failure it rolls back and returns false.
 * Each find method gets the DAO and a new connection from the context's DAO manager and closes the
 * connection when done, and its exceptions pass to the caller.
 */
package unnamed;

import allone.component.log.bank.comm.db.Column_LogData;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class LogDbService implements LogStore{

	/**
	 * Supplies the LogConfig, log type, service name and DAO manager that the methods use.
	 */
	private LogFacade2 context;

	
	public LogDbService(LogFacade2 context) {
		this.context = context;
	}

	
	@Override
	public boolean start() {
		// There is nothing to set up, so start returns true unconditionally.
		return true;
	}

	
	@Override
	public LogFacade2 getConfig() {
		return context;
	}

	/**
	 * Nothing is held between calls, because each method opens and closes its own connection.
	 */
	@Override
	public void close() {

	}

	
	@Override
	public boolean saveLog(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg) {
		// Same as recordWithStatusSpec with no status detail.
		return this.recordWithStatusSpec(account, logSpec,orderUID, orderOperate, orderStatus, otherSpec,bankMsg,null);
	}

	
	@Override
	public boolean recordWithStatusSpec(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg,String statusSpec) {
		// The handler field gets the context's log type, and the bank code field gets the service
		// name.
		return recordFull(account,logSpec,orderUID,orderOperate,orderStatus,otherSpec,bankMsg,context.getLogType(),context.getServiceName(),statusSpec);
		
	}
	
	
	@Override
	public boolean recordWithBankCodeStatusSpec(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg,String bankCode,String statusSpec) {
		// Like recordWithStatusSpec, but a caller-given bank code takes the place of the service
		// name.
		return recordFull(account,logSpec,orderUID,orderOperate,orderStatus,otherSpec,bankMsg,context.getLogType(),bankCode,statusSpec);
	}

	@Override
	public boolean recordWithHandler(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg, int orderHandler) {
	
		// Passes no status detail.
		return recordWithHandlerStatusSpec( account,  logSpec,  orderUID,
			 orderOperate,  orderStatus,  otherSpec,  bankMsg,  orderHandler,null);
	}

	
	
	@Override
	public boolean recordWithHandlerStatusSpec(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg, int orderHandler,String statusSpec) {
	
		// The bank code field gets the service name.
		return recordFull( account,  logSpec,  orderUID,
				 orderOperate,  orderStatus,  otherSpec,  bankMsg,  orderHandler,context.getServiceName(), statusSpec);
		
	}

	
	@Override
	public boolean recordWithBankCode(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg, String bankCode) {
		// The handler is still the log type, set in recordWithBankCodeStatusSpec.
		return recordWithBankCodeStatusSpec( account,  logSpec,  orderUID,
			orderOperate,  orderStatus,  otherSpec,  bankMsg,  bankCode,null);
	}

	
	
	@Override
	public boolean recordWithHandlerBankCode(long account, String logSpec, String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg, int orderHandler,String bankCode) {
	// Handler and bank code are both passed through directly, with no status detail.
	return recordFull( account,  logSpec,  orderUID,
			 orderOperate,  orderStatus,  otherSpec,  bankMsg,  orderHandler,bankCode,null);
		
		
	}

	
	@Override
	public boolean recordFull(long account, String logSpec,String orderUID,
			int orderOperate, int orderStatus, String otherSpec, String bankMsg,int orderHandler, String bankCode,String statusSpec) {
		
	// Read once and used for all three description lookups.
	LogConfig cfg = context.getConfig();		
		
		allone.component.log.bank.comm.db.LogData data = new allone.component.log.bank.comm.db.LogData();
		data.setAccount(account);
		data.setBankCode(bankCode);
		data.setBankMsg(bankMsg);
		data.setLogSpec(logSpec);
		
		// The time is taken when the record is built, not when it is inserted.
		data.setLogTime(new java.sql.Timestamp(System.currentTimeMillis()));
		data.setOrderHandler(orderHandler);
		data.setOrderHandlerSpec(cfg.getItemSpec(orderHandler));
		data.setOrderOtherSpec(otherSpec);
		data.setOrderOperate(orderOperate);
		data.setOrderOperateSpec(cfg.getOperateSpec(orderOperate));
		data.setOrderStatus(orderStatus);
		String theStatusSpec =  cfg.getStatusMessage(orderStatus);
		// The detail is appended in brackets only when it is non-empty. For example, a status
		// message Done with the detail timeout gives Done[timeout].
		if(statusSpec != null && statusSpec.length() != 0){
			theStatusSpec += "[" + statusSpec +"]";
		}
		data.setOrderStatusSpec(theStatusSpec);
		data.setOrderUID(orderUID);	
		return this.save(data);
	}


	
	
	@Override
	public boolean save(allone.component.log.bank.comm.db.LogData data) {
			// Wraps the single record in a list so that one code path handles both cases.
			return saveAll(Arrays.asList(data));
	}


	
	@Override
	public boolean saveAll(List logDataList) {
		
		LogConfig cfg = context.getConfig();
		
		// Descriptions are filled before the insert, and only where they are null or whitespace,
		// so text set by the caller or by recordFull is kept.
		for(Iterator it = logDataList.iterator();it.hasNext();){
			allone.component.log.bank.comm.db.LogData data = (allone.component.log.bank.comm.db.LogData) it.next();
			
			String orderHandlerSpec = data.getOrderHandlerSpec();
			if(orderHandlerSpec == null || orderHandlerSpec.trim().length() == 0){				
				data.setOrderHandlerSpec(cfg.getItemSpec(data.getOrderHandler()));
			}
			
			String orderOperateSpec = data.getOrderOperateSpec();
			if(orderOperateSpec == null || orderOperateSpec.trim().length() == 0){				
				data.setOrderOperateSpec(cfg.getOperateSpec(data.getOrderOperate()));
			}
			
			String orderStatusSpec = data.getOrderStatusSpec();
			if(orderStatusSpec == null || orderStatusSpec.trim().length() == 0){				
				data.setOrderStatusSpec(cfg.getStatusMessage(data.getOrderStatus()));
			}			
			
		}
		
		// Declared outside the try so that catch and finally can reach it. It is still null if
		// getting the DAO or opening the connection failed.
		Connection conn = null;
		try {
			
			// An exception from getDao also lands in the catch and gives false.
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			dao.insertAll(logDataList,conn);
			// Commits once, after all records are inserted. On failure the catch rolls back on the
			// same connection.
			conn.commit();
		} catch (Exception e) {
			e.printStackTrace();
			
			// A failing rollback is ignored, so the method still returns false.
			try{
				DbUtils.rollback(conn);
			}catch(Exception ignore){
				
			}
			return false;
		}finally{
		  // Runs on both the success and the failure path, so the connection is closed either way.
		  DbUtils.close(conn);
		  
		  
		}	

		return true;
	}


	
	@Override
	public allone.component.log.bank.comm.db.LogData findByUid(long uid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			// The finally block closes the connection after the DAO call returns and before its
			// result reaches the caller.
			return dao.findByUid(uid,conn);
			
		}finally{
		  DbUtils.close(conn);
		}	

	}

	
	@Override
	public List findByOrderUid(String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
	Connection conn = null;
		
	try {
		
		LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
		conn = this.context.getDaoManager().openConnection(); 
		return dao.findByOrderUid(orderUid,conn);
	}finally{
	  DbUtils.close(conn);
	}			
	}

	
	@Override
	public List findByTimeRange(Date start, Date end) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
		Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			return dao.findByTimeRange(start, end,conn);
		}finally{
		  DbUtils.close(conn);
		}			
	}

	
	@Override
	public List findByRangeAndCriteria(Date start, Date end, LinkedHashMap cri) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
		Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			// cri is passed unchanged to the DAO's findByRange.
			return dao.findByRange(start,end, cri, conn);
		}finally{
		  DbUtils.close(conn);
		}					
	}

	
	@Override
	public List findByRangeAndOrderUid(Date start, Date end, String orderUid) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			LinkedHashMap hm = new LinkedHashMap();;
			// A one-entry criteria map on the order UID column lets this reuse the range query.
			hm.put(Column_LogData.OrderUID, orderUid);
			return dao.findByRange(start,end, hm, conn);
		}finally{
		  DbUtils.close(conn);
		}					
	}

	
	@Override
	public List findBefore(Date end, LinkedHashMap hm) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
	Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			// end is the only time bound; hm holds extra column criteria for findBefore.
			return dao.findBefore(end, hm, conn);
		}finally{
		  DbUtils.close(conn);
		}						
	}

	
	@Override
	public List findAfter(Date end, LinkedHashMap hm) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
		Connection conn = null;
		
		try {
			
			LogDataDao dao = (LogDataDao) this.context.getDaoManager().getDao(allone.component.log.bank.comm.db.LogData.class);
			conn = this.context.getDaoManager().openConnection(); 
			// end is passed to findAfter as its single time bound, together with the criteria in
			// hm.
			return dao.findAfter(end, hm, conn);
		}finally{
		  DbUtils.close(conn);
		}						
	}

	@Override
	public List findInTableByRange(String tableCode, Date start, Date end) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
		LinkedHashMap hm = new LinkedHashMap();
		// tableCode is matched against the bank code column, then the general range search runs.
		hm.put(Column_LogData.BankCode, tableCode);
		return this.findByRangeAndCriteria(start, end, hm);
	}

	
	@Override
	public List findByAccountRange(long account, Date start, Date end) throws ClassNotFoundException, IllegalAccessException, InstantiationException, SQLException {
		LinkedHashMap hm = new LinkedHashMap();
		// account is autoboxed to a Long to serve as the criteria value.
		hm.put(Column_LogData.Account, account);
		return this.findByRangeAndCriteria(start, end, hm);				
	}



}
