/*
 * Holds the bank client's state for one login: the account store and login, the bank list, the
 * account query's stream result, the user's bank profile and the selected bank id. Most getters
 * dereference these fields directly, so each must be set before the methods that read it. The
 * account store must come before getAccountId, the bank list before the bank-id and metadata
 * methods, and the profile before the state checks. Per-bank settings are rebuilt on each call
 * from string values in a bank's metadata map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import jedi.v7.bankserver.comm.struct.IBankMetadata;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.bankserver.comm.struct.bank.CommMetaData;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import allone.station.bank.frame.basic.abc.BankMerchantInfo;
import allone.station.bank.frame.basic.comm.BankCommStub;

public class BankSession {

	private AccountStore accountStore;

	private UserLogin userLogin;

	private UserProfileResult profile;

	private BankListResult bankInfo = null;

	private  StreamBankResult accountQuery;

	private String bankId;
	
	public void setAccountQuery(StreamBankResult accountQueryResult) {
		this.accountQuery = accountQueryResult;
	}
	
	/**
	 * Requires setAccountQuery first; the value is the account query's stream id.
	 */
	public long getQueryId() {
		return this.accountQuery.getStreamID();
	}

	public void setBankInfo(BankListResult data) {
		this.bankInfo = data;
	}

	public BankListResult getBankInfo() {
		return this.bankInfo;
	}

	/**
	 * Also copies the profile's bank id into bankId, replacing any value set through setBankId.
	 */
	public void setProfile(UserProfileResult successData) {
		this.profile = successData;
		
		bankId = getProfileDetails().getBankID();
	}

	public UserLogin getUserLogin() {
		return userLogin;
	}

	public void setUserLogin(UserLogin userLogin) {
		this.userLogin = userLogin;
	}

	public AccountStore getAccountStore() {
		return accountStore;
	}

	public void setAccountStore(AccountStore accountStore) {
		this.accountStore = accountStore;
	}

	public long getAccountId() {
		return getAccountStore().getAccountID();
	}

	public String getAccountAeid() {
		return getAccountStore().getAeid();
	}

	
	/**
	 * Stream id of the bank-list result, not of the account query.
	 */
	public long getBankInfoId() {
		return getBankInfo().getStreamID();
	}

	public String getNotice() {
		return this.profile.getNotice();
	}
	
	public UserBankProfileStream getProfileStream() {
		return this.profile.getProfileStream();
	}
	
	public UserBankProfile getProfileDetails() {
		return this.profile.getProfile();
	}
	
	public int getState() {
		return getProfileDetails().getState();
	}
	
	public boolean isDone() {
		return getProfileDetails().isStateDone();
	}
	
	public boolean isNone() {
		return getProfileDetails().isStateNone();
	}
	
	public boolean isDoing() {
		return getProfileDetails().isStateDoing();
	}
	
	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	/**
	 * Returns null for zero or several banks, never the first of many.
	 */
	public String getOnlyBankId() {
		return hasSingleBank() ? bankInfo.getBankIDs()[0] : null;
	}
	
	public boolean hasSingleBank() {
		return bankInfo.getBankIDs().length == 1;
	}
	
	public String[] getBankIds() {
		return bankInfo.getBankIDs();
	}
	
	public IBankMetadata getMetadata(String id) {
		// Null when the bank list did not succeed; otherwise the bank-info map's entry for the id,
		// cast to IBankMetadata.
		if(bankInfo.isSucceed()) {
			return (IBankMetadata)bankInfo.getBankInfo().get(id);
		}
		return null;
	}
	
	public SignupSettings getSignupSettings(String bankId) {
		CommMetaData meta = (CommMetaData)getMetadata(bankId);
		// Missing metadata is treated as an empty map, so every key reads as absent.
		Map map = meta == null ? Collections.EMPTY_MAP : meta.getOtherInfoMap();
		// Defaults differ by key: signup is allowed unless the value is false in any case, while
		// the URL, hide and modify flags are true only for true in any case. With the key absent,
		// signup is allowed and the other three flags are false.
		boolean allowClientSignup = !"false".equalsIgnoreCase((String) map.get(BankConstants.KEY_ALLOW_CLIENT_SIGNUP));
		boolean showSignupUrl = Boolean.parseBoolean((String)map.get(BankConstants.KEY_SHOW_SIGNUP_URL));
		String signupUrl = (String)map.get(BankConstants.KEY_BANK_SIGNUP_URL);
		boolean hideSignupItem = "true".equalsIgnoreCase((String)map.get(BankConstants.KEY_HIDE_SIGNUP_ITEM));
		boolean allowClientModify = "true".equalsIgnoreCase((String)map.get(BankConstants.KEY_ALLOW_CLIENT_MODIFY));
		
		return new SignupSettings(allowClientSignup,showSignupUrl,signupUrl,hideSignupItem,allowClientModify); 
	}
	
	/**
	 * setfrompro takes metadata from the bank list; otherwise from the account query's bank info.
	 * With no metadata (failed list or unknown id) every field is null, as for missing keys.
	 * BankMerchantInfo takes the stream id third, before the code.
	 */
	public BankMerchantInfo getMerchantInfo(String bankId, boolean setfrompro) {
		CommMetaData meta;
		if(setfrompro) {
			meta = (CommMetaData)getMetadata(bankId);
		} else {
			meta = (CommMetaData)accountQuery.getBankInfo().get(bankId);
		}
		
		Map other = meta == null ? Collections.EMPTY_MAP : meta.getOtherInfoMap();
		String merID = (String)other.get(BankConstants.KEY_MERCHANT_ID);
		String merName = (String)other.get(BankConstants.KEY_MERCHANT_NAME);
		String merCode = (String)other.get(BankConstants.KEY_MERCHANT_CODE);
		// STREAM_ID is a literal key with no BankConstants entry.
		String streamID = (String)other.get("STREAM_ID");
		String merType = (String)other.get(BankConstants.KEY_TYPE);
		return new BankMerchantInfo(merID, merName, streamID, merCode, merType);
	}
	
	
	public BankCommStub getHomepageInfo(String bankId) {
		CommMetaData meta = (CommMetaData)getMetadata(bankId);
		Map map = meta == null ? null : meta.getOtherInfoMap();
		// A BankHomepageInfo is returned only for one fixed bank id whose metadata exists; every
		// other id gets null.
		if(null != map && "ICBC".equals(bankId)) {
			boolean showHomepage = ((String)map.get(BankConstants.KEY_SHOW_BANK_HOMEPAGE_HINT)).equalsIgnoreCase("true");
			String homepageUrl = (String)map.get(BankConstants.KEY_BANK_HOMEPAGE);
			return new BankHomepageInfo(showHomepage, homepageUrl);
		} 
		return null;
	}
}
