package allone.station.bank.frame.basic.abc;

/**
 * The ABC merchant data of a bank, in the order BankSession.getMerchantInfo builds it: merchant
 * id, merchant name, transaction number (the stream id), transaction prefix (the merchant code)
 * and status (the type; "0" means no signature is needed).
 */
public class BankMerchantInfo extends SignInfo {

	public BankMerchantInfo(String merchantId, String merchantName, String trxNo, String trxPrefix, String status) {
		super(merchantId, merchantName, trxNo, trxPrefix, status);
	}

	public String getMerchantId() {
		return getFirst();
	}

	public String getMerchantName() {
		return getSecond();
	}

	public String getTrxNo() {
		return getThird();
	}

	public String getTrxPrefix() {
		return getFourth();
	}

	public String getStatus() {
		return getFifth();
	}
}
