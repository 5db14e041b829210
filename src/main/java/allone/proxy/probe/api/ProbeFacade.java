/*
 * Singleton entry point for reporting monitoring data. connect stores the ProbeConfig and opens
 * the dispatcher with its address, its port and a combined identifier. Each send helper then
 * builds a message and stamps it with the stored service type, service id and system id. It fills
 * the message's own fields and hands it to the dispatcher. connect must run before any helper,
 * because the helpers read the stored config.
 */
package allone.proxy.probe.api;

import allone.probe.comm.basicdata.BasicData;
import allone.probe.comm.basicdata.MoniteData_Data;
import allone.probe.comm.basicdata.MoniteData_Infor;
import allone.probe.comm.basicdata.MoniteData_State;
import allone.probe.comm.basicdata.MoniteData_Thread;
import allone.probe.comm.basicdata.MoniteData_Trade;

import java.util.Date;

/**
 * 检测api facade 类.
 */

public class ProbeFacade {
	ProbeDispatcher dispatcher = ProbeDispatcher.getInstance();
	ProbeConfig config;
	
	private static ProbeFacade instance = new ProbeFacade();
	public  static ProbeFacade getInstance(){
		return instance;
	}

	/**
	 * connect
	 */
	public boolean connect( ProbeConfig config ){
		this.config = config;
		// Joins systemId and serviceId with an underscore, so SYS and 01 give SYS_01; the char is
		// concatenated as text because a String is on its left.
		return dispatcher.open(config.getIpAddress(),config.getPort(),config.getSystemId()+'_'+config.getServiceId());
	}
	
	/**
	 * stop
	 */
	public void stop(){
		dispatcher.stop();
	}

	/**
	 * 消息发送入口
	 */
	public void send( BasicData message ){
		// Unlike the helpers below, this passes the message on unchanged, so the caller must set
		// its identifiers.
		dispatcher.send( message );
	}

	/**
	 * state数据信息发送入口
	 */
	public void sendState(String id, int flag, String description){
		MoniteData_State message = new MoniteData_State();

		// Reads the config stored by connect; called before connect, config is null and this line
		// throws NullPointerException.
		message.setServerType(config.getServiceType());
		message.setServiceId(config.getServiceId());
		message.setSystematicId(config.getSystemId());
		
		message.setId(id);
		message.setFlag(flag);
		message.setDescription(description);
		
		dispatcher.send(message);
	}

	/**
	 * 工作线程信息发送入口
	 */
	public void sendThread(String id, int flag, String description){
		MoniteData_Thread message = new MoniteData_Thread();

		message.setServerType(config.getServiceType());
		message.setServiceId(config.getServiceId());
		message.setSystematicId(config.getSystemId());
		
		message.setId(id);
		message.setFlag(flag);
		message.setDescription(description);
		
		dispatcher.send(message);
	}

	/**
	 * 服务数据信息发送入口
	 */
	public void sendData(String id, Object obj){
		MoniteData_Data message = new MoniteData_Data();

		message.setServerType(config.getServiceType());
		message.setServiceId(config.getServiceId());
		message.setSystematicId(config.getSystemId());
		
		message.setId(id);
		// The payload is an arbitrary object stored through setObj with no type check.
		message.setObj(obj);
		
		dispatcher.send(message);
	}

	/**
	 * infor数据信息发送入口
	 * 
	 * @param id
	 * @param state
	 * @param description
	 */
	public void sendInfor(String id, int state, String description){
		MoniteData_Infor message = new MoniteData_Infor();
		
		message.setServerType(config.getServiceType());
		message.setServiceId(config.getServiceId());
		message.setSystematicId(config.getSystemId());
		
		message.setId(id);
		message.setState(state);
		message.setDescription(description);
		
		dispatcher.send(message);
	}

	/**
	 * trade数据信息发送入口
	 */
	public void sendTrade(
		String id,
		Date tradeTime,
		boolean result,
		String errCode,
		String errMessage,
		String description){
		MoniteData_Trade message = new MoniteData_Trade();
		
		message.setServerType(config.getServiceType());
		message.setServiceId(config.getServiceId());
		message.setSystematicId(config.getSystemId());
		
		message.setId(id);
		// The same id serves as both the message Id and the trade id.
		message.setTradeId(id);
		message.setTradeTime(tradeTime);
		message.setResult(result);
		message.setErrCode(errCode);
		message.setErrMessage(errMessage);
		message.setDescription(description);
		
		dispatcher.send(message);
	}

}
