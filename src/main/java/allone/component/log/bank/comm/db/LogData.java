/*
 * Serializable bean for one bank log record: a numeric log id and account, a timestamp, a
 * description, order identifiers and integer order codes with text counterparts, and a bank code
 * and message. It only stores values through plain getters and setters, with no checks, so any
 * value including null is accepted. Its fields line up one to one with the Column_LogData
 * constants.
 */
package allone.component.log.bank.comm.db;

import java.io.Serializable;
import java.sql.Timestamp;

public class LogData implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay readable across builds while the fields
	 * stay compatible; changing it breaks reading of instances already stored.
	 */
	private static final long serialVersionUID = -7442559041188527111L;

	private long logUID;

	private long account;

	/**
	 * java.sql.Timestamp rather than Date, so the value can go straight to JDBC and keep
	 * sub-millisecond precision.
	 */
	private Timestamp logTime;

	private String logSpec;

	private String orderUID;

	/**
	 * Each int order code has a matching *Spec text field below, for example orderHandler with
	 * orderHandlerSpec; the setters keep the pairs independent and nothing syncs them.
	 */
	private int orderHandler;

	private int orderOperate;

	private int orderStatus;
	
	private String orderHandlerSpec;
	
	private String orderOperateSpec;
	
	private String orderStatusSpec;
	
	private String orderOtherSpec;
	
	/**
	 * Starts as an empty string rather than null, unlike the other String fields, so getBankCode
	 * returns non-null until setBankCode is called with null.
	 */
	private String bankCode = "";

	private String bankMsg;

	public long getLogUID() {
		return logUID;
	}

	public void setLogUID(long logUID) {
		this.logUID = logUID;
	}

	public Timestamp getLogTime() {
		return logTime;
	}

	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}

	public String getLogSpec() {
		return logSpec;
	}

	public void setLogSpec(String logSpec) {
		this.logSpec = logSpec;
	}

	public String getOrderUID() {
		return orderUID;
	}

	public void setOrderUID(String orderUID) {
		this.orderUID = orderUID;
	}

	public int getOrderHandler() {
		return orderHandler;
	}

	public void setOrderHandler(int orderHandler) {
		this.orderHandler = orderHandler;
	}

	public int getOrderOperate() {
		return orderOperate;
	}

	public void setOrderOperate(int orderOperate) {
		this.orderOperate = orderOperate;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderHandlerSpec() {
		return orderHandlerSpec;
	}

	public void setOrderHandlerSpec(String orderHandlerSpec) {
		this.orderHandlerSpec = orderHandlerSpec;
	}

	public String getOrderOperateSpec() {
		return orderOperateSpec;
	}

	public void setOrderOperateSpec(String orderOperateSpec) {
		this.orderOperateSpec = orderOperateSpec;
	}

	public String getOrderStatusSpec() {
		return orderStatusSpec;
	}

	public void setOrderStatusSpec(String orderStatusSpec) {
		this.orderStatusSpec = orderStatusSpec;
	}

	public String getOrderOtherSpec() {
		return orderOtherSpec;
	}

	public void setOrderOtherSpec(String orderOtherSpec) {
		this.orderOtherSpec = orderOtherSpec;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankMsg() {
		return bankMsg;
	}

	public void setBankMsg(String bankMsg) {
		this.bankMsg = bankMsg;
	}
	
	

	public long getAccount() {
		return account;
	}

	public void setAccount(long account) {
		this.account = account;
	}
	
	
}
