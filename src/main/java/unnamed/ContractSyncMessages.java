/*
 * Shared string constants, added to those inherited from TransferMessages, naming sync and notice
 * operations; all four sync constants hold identical text.
 */
package unnamed;

public interface ContractSyncMessages extends TransferMessages {

	public String syncMessage1 = "同步用户签约信息";
	public String syncMessage2 = "同步用户签约信息";
	public String syncMessage3 = "同步用户签约信息";
	public String syncMessage4 = "同步用户签约信息";
	
	public String noticeMessage1 = "通知入金操作";
	
	public String noticeMessage2 = "通知出金操作";
	
	public String noticeMessage3 = "通知出入金申请操作";
}
