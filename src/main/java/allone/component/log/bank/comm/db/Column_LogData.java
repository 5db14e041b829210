/*
 * Lists the columns of a bank log record, one constant per LogData field.
 */
package allone.component.log.bank.comm.db;

public enum Column_LogData {
	LogUID,
	Account,
	LogTime,
	LogSpec,
	OrderUID,
	OrderHandler,
	OrderOperate,
	OrderStatus,
	OrderHandlerSpec,
	OrderOperateSpec,
	OrderStatusSpec,
	OrderOtherSpec,
	BankCode,
	BankMsg;
}
