/*
 * Fixed text constants naming the steps of deposit, withdrawal, signing and termination flows with
 * banks, system accounts and the Dealer; MESSAGE_01 to MESSAGE_13 cover deposits and withdrawals,
 * MESSAGE_14 to MESSAGE_27 cover signing and termination, and MESSAGE_28 marks a change to a
 * transfer order's status.
 */
package unnamed;

/**
 * 出入金流程的步骤描述
 */
public interface TransferMessages
{
	String MESSAGE_01 = "收到MTP入金请求";
	
	String MESSAGE_02 = "收到系统账户入金请求";
	
	String MESSAGE_03 = "收到银行入金";
	
	String MESSAGE_04 = "收到MTP出金请求";

	String MESSAGE_05 = "出入金审核确认";
	
	String MESSAGE_06 = "出入金审核拒绝";
	
	String MESSAGE_07 = "出入金审核取消";
	
	String MESSAGE_08 = "收到银行入金结果通知";
	
	String MESSAGE_09 = "撤销入金";

	String MESSAGE_10 = "收到银行出金申请";
	
	String MESSAGE_11 = "收到银行出金结果通知";
	
	String MESSAGE_12 = "收到系统账户出金请求";
	
	String MESSAGE_13 = "向网关发起出入金";
	
	String MESSAGE_14 = "收到用户签约请求";

	String MESSAGE_15 = "收到系统账户签约请求";
	
	String MESSAGE_16 = "签约审核确认";
	
	String MESSAGE_17 = "收到银行签约完成通知";
	
	String MESSAGE_18 = "收到Dealer修改签约信息";

	String MESSAGE_19 = "收到银行修改签约信息";
	
	String MESSAGE_20 = "收到Dealer刷新用户签约信息请求";
	
	String MESSAGE_21 = "收到用户解约请求";

	String MESSAGE_22 = "收到系统账户解约请求";
	
	String MESSAGE_23 = "解约审核确认";
	
	String MESSAGE_24 = "收到银行解约完成通知";
	
	String MESSAGE_25 = "强制解约";
	
	/**
	 * The signing and termination rejections sit after forced termination rather than beside their
	 * confirmations.
	 */
	String MESSAGE_26 = "签约审核拒绝";

	String MESSAGE_27 = "解约审核拒绝";
	
	String MESSAGE_28 = "修改出入金订单状态";
}
