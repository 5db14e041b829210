/*
 * Carries the outcome of one trade as a probe message: the trade id and time, a boolean result, an
 * error code and message, and a free description, each set through a plain setter. The constructor
 * passes TRADE to BasicMapData, so each instance bears that type whatever fields are set later.
 */
package allone.probe.comm.basicdata;

import java.util.Date;

/**
 * Probe message of type TRADE that a monitored server sends to the monitor (ProbeFacade).
 */
public class MoniteData_Trade extends BasicMapData {
	private static final long serialVersionUID = 1L;
	private String tradeId;
	private Date tradeTime;
	/**
	 * result starts false until setResult is called.
	 */
	private boolean result;
	private String errCode;
	private String errMessage;
	private String description;

	public MoniteData_Trade() {
		super("TRADE");
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public Date getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
