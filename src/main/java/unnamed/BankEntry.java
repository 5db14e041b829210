package unnamed;

public class BankEntry {

	private String id;
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the depositBeginTime
	 */
	public String getDepositBeginTime() {
		return depositBeginTime;
	}

	/**
	 * @param depositBeginTime the depositBeginTime to set
	 */
	public void setDepositBeginTime(String depositBeginTime) {
		this.depositBeginTime = depositBeginTime;
	}

	/**
	 * @return the depositEndTime
	 */
	public String getDepositEndTime() {
		return depositEndTime;
	}

	/**
	 * @param depositEndTime the depositEndTime to set
	 */
	public void setDepositEndTime(String depositEndTime) {
		this.depositEndTime = depositEndTime;
	}

	/**
	 * @return the withdrawBeginTime
	 */
	public String getWithdrawBeginTime() {
		return withdrawBeginTime;
	}

	/**
	 * @param withdrawBeginTime the withdrawBeginTime to set
	 */
	public void setWithdrawBeginTime(String withdrawBeginTime) {
		this.withdrawBeginTime = withdrawBeginTime;
	}

	/**
	 * @return the withdrawEndTime
	 */
	public String getWithdrawEndTime() {
		return withdrawEndTime;
	}

	/**
	 * @param withdrawEndTime the withdrawEndTime to set
	 */
	public void setWithdrawEndTime(String withdrawEndTime) {
		this.withdrawEndTime = withdrawEndTime;
	}

	private String url;
	private String depositBeginTime;
	private String depositEndTime;
	private String withdrawBeginTime;
	private String withdrawEndTime;
	
	public String toString(){
		return this.url;
	}
}
