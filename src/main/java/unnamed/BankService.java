/*
 * Wraps the BankService2 singleton, adding account details from a BankSession to its queries and
 * requests. queryOrderStream, bindBankAccount, queryBindState, requestDeposit and withdraw read
 * the account id, and most of them also the aeid, from the session's AccountStore at call time, so
 * that store must be set first. queryBindDone, cancelBankOrder and the profile and order queries
 * take those values from the caller. Error text is formatted through BankErrorFormatter.
 */
package unnamed;

import java.util.Map;

public class BankService {

	private BankSession session;

	public BankService(BankSession session) {
		this.session = session;
	}


	/**
	 * Only the session's account id is added; the bank id and order type pass through unchanged.
	 */
	public StreamBankResult queryOrderStream(String bankID, String orderType) {
		return BankService2
				.getInstance().queryOrderStream(bankID,
						session.getAccountId(), orderType);
	}

	public BankListResult queryBanks(String key) {

		return BankService2.getInstance().queryBanks(key);
	}
	
	public BankListResult queryAllBanks() {

		return BankService2.getInstance().queryAllBanks();
	}



	/**
	 * account is the session's account id, sent alongside the streamID argument, which may
	 * differ.
	 */
	public UserProfileResult bindBankAccount(long streamID,	String bankID, 
			String password, int certType,
			String certNo, String bankAcctNo, String bankAcctName,
			String bankAcctType, String bankOpenName, String bankCodeName,
			Map otherInfo) {
		long account = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().bindBankAccount(streamID, bankID, aeid, password,
						account, certType, certNo, bankAcctNo, bankAcctName, bankAcctType,
						bankOpenName, bankCodeName, otherInfo);
	}

	/**
	 * Unlike bindBankAccount, the aeid and account come from the caller and the session is not
	 * read.
	 */
	public DoneResult queryBindDone(long streamID, String bankID, 
			String aeid, String password, long account, 
			String currency, int certType, String certNo, 
			String bankAcctNo, String bankAcctName, String bankAcctType, 
			String bankOpenName, String bankCodeName, String reserve1, 
			String reserve2) {


		return BankService2
				.getInstance().queryBindDone(streamID, bankID, aeid, password, 
						account, currency, certType, certNo, bankAcctNo, 
						bankAcctName, bankAcctType, bankOpenName, 
						bankCodeName, reserve1, reserve2);
	}

	/**
	 * The aeid and account id are read from the session on each call, so a later change to its
	 * account store changes what is sent.
	 */
	public StateResult queryBindState(long streamID, String bankID, 
			String password,  Map otherInfo) {
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().queryBindState(streamID, bankID, aeid,
						password, session.getAccountId(), otherInfo);
	}

	/**
	 * Sends both the session account id and the passed streamID.
	 */
	public DepositResult requestDeposit(long streamID, String bankID, 
			String password, 
			double amount, String comment,
			Map otherInfo) {
		long account = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().requestDeposit(streamID, bankID, aeid,
						password, account, amount, 
						comment, otherInfo);
	}

	/**
	 * Same argument order as requestDeposit, with the capital password in the password slot;
	 * account id and aeid come from the session.
	 */
	public BaseResult withdraw(long streamID, String bankID, 
			String capitalPassword, 
			double amount, String comment,
			Map otherInfo) {
		long account = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().withdraw(streamID, bankID, aeid,
						capitalPassword, account, amount,
						comment, otherInfo);
	}

	/**
	 * A null or empty key lists all banks, whereas queryBanks passes the key through unchecked.
	 */
	public BankListResult queryByKeyOrDefault(String key) {

		BankListResult result = null;

		// A key made only of spaces is neither null nor empty, so it goes to queryBanks as it is.
		if (null != key && ! "".equals(key)) {
			result = BankService2.getInstance().queryBanks(key);
		} else {
			result = BankService2.getInstance().queryAllBanks();
		}

		return result;
	}

	/**
	 * Same call as queryAllBanks.
	 */
	public BankListResult queryDefault() {
		return BankService2.getInstance().queryAllBanks();
	}

	/**
	 * The account id comes from the argument, not the session, so any id the caller passes is
	 * queried.
	 */
	public UserProfileResult queryUserProfile(long accountId) {
		return BankService2.getInstance().queryUserProfile(accountId);
	}

	public String getErrorMessage(String code, String defaultMessage) {
		return BankErrorFormatter.getErrorMessage(code, defaultMessage);
	}

	/**
	 * Delegates to BankService2.cancelBankOrder for the order id, aeid and capital password.
	 */
	public BaseResult cancelBankOrder(long orderID, String aeid, 
			String capitalPassword) {
		return BankService2.getInstance().cancelBankOrder(orderID, aeid, 
				capitalPassword);
	}

	/**
	 * The account id comes from the caller, not the session.
	 */
	public OrdersResult getBankOrders(long accountId) {
		return BankService2.getInstance().getBankOrders(accountId);
	}

}
