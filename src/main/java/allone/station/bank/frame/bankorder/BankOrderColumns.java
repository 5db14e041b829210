/*
 * Column identifiers shared by the bank order table's model, renderer, editor and comparator, each
 * of which matches a cell's column id against these strings with equals.
 */
package allone.station.bank.frame.bankorder;

public interface BankOrderColumns {
	public static final String orderIdColumn = "OrderID";
	public static final String bankIdColumn = "BankID";
	public static final String typeColumn = "Type";
	public static final String stateColumn = "State";
	public static final String amountColumn = "Amount";
	public static final String orderTimeColumn = "OrderTime";
	public static final String depositUrlColumn = "DepositUrl";
	public static final String copyColumn = "Copy";
	public static final String cancelColumn = "Cancel";
}
