package unnamed;

import java.util.Map;

/**
 * Facade over the BankService2 singleton; the session supplies the logged-in account id and aeid
 * where needed.
 */
public class BankService {

	private BankSession session;

	public BankService(BankSession session) {
		this.session = session;
	}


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
	 * fromBankId is the session's account id, sent alongside the accountId argument, which may
	 * differ.
	 */
	public UserProfileResult bindBankAccount(long accountId,	String account, 
			String bankID, int bankKey,
			String bankType, String bankCard, String reserved1,
			String reserved2, String reserved3, String reserved4,
			Map attributes) {
		long fromBankId = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().bindBankAccount(accountId, account, aeid, bankID,
						fromBankId, bankKey, bankType, bankCard, reserved1, reserved2,
						reserved3, reserved4, attributes);
	}

	/**
	 * Uses no session data; every value comes from the arguments.
	 */
	public DoneResult queryBindDone(long accountId, String account, 
			String bankID, String bankName, long infoStreamId, 
			String firstURL, int uuID, String callBackURL, 
			String reserved1, String reserved2, String reserved3, 
			String reserved4, String reserved5, String reserved6, 
			String reserved7) {


		return BankService2
				.getInstance().queryBindDone(accountId, account, bankID, bankName, 
						infoStreamId, firstURL, uuID, callBackURL, reserved1, 
						reserved2, reserved3, reserved4, 
						reserved5, reserved6, reserved7);
	}

	public StateResult queryBindState(long accountId, String account, 
			String bankID,  Map attributes) {
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().queryBindState(accountId, account, aeid,
						bankID, session.getAccountId(), attributes);
	}

	/**
	 * Sends both the session account id and the passed accountId.
	 */
	public DepositResult requestDeposit(long accountId, String account, 
			String bankName, 
			double depositAmount, String depositence,
			Map attributes) {
		long fromBankId = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().requestDeposit(accountId, account, aeid,
						bankName, fromBankId, depositAmount, 
						depositence, attributes);
	}

	public BaseResult withdraw(long accountId, String account, 
			String bankName, 
			double withdrawAmount, String withdrawalence,
			Map attributes) {
		long fromBankId = session.getAccountId();
		String aeid = session.getAccountAeid();

		return BankService2
				.getInstance().withdraw(accountId, account, aeid,
						bankName, fromBankId, withdrawAmount,
						withdrawalence, attributes);
	}

	/**
	 * A null or empty key lists all banks, whereas queryBanks passes the key through unchecked.
	 */
	public BankListResult queryByKeyOrDefault(String key) {

		BankListResult result = null;

		if (null != key && ! "".equals(key)) {
			result = BankService2.getInstance().queryBanks(key);
		} else {
			result = BankService2.getInstance().queryAllBanks();
		}

		return result;
	}

	public BankListResult queryDefault() {
		return BankService2.getInstance().queryAllBanks();
	}

	public UserProfileResult queryUserProfile(long accountId) {
		return BankService2.getInstance().queryUserProfile(accountId);
	}

	public String getErrorMessage(String code, String defaultMessage) {
		return BankErrorFormatter.getErrorMessage(code, defaultMessage);
	}

	/**
	 * Delegates to BankService2.cancelBankOrder for the account and bank name.
	 */
	public BaseResult cancelBankOrder(long accountId, String account, 
			String bankName) {
		return BankService2.getInstance().cancelBankOrder(accountId, account, 
				bankName);
	}

	/**
	 * Delegates to BankService2.getBankOrders for the account.
	 */
	public OrdersResult getBankOrders(long accountId) {
		return BankService2.getInstance().getBankOrders(accountId);
	}

}
