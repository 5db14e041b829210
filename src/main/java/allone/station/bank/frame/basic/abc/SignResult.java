package allone.station.bank.frame.basic.abc;

/**
 * Result of an ABC net-bank signature: the signed data and the signer's name taken from its DN.
 */
public class SignResult {
	private String signInfo;
	private String userDn;

	public SignResult(String signInfo, String userDn) {
		this.signInfo = signInfo;
		this.userDn = userDn;
	}

	public String getSignInfo() {
		return signInfo;
	}

	public String getUserDn() {
		return userDn;
	}

	public void setUserDn(String userDn) {
		this.userDn = userDn;
	}
}
