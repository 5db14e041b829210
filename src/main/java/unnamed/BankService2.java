/*
 * Wraps bank-server and trade-server requests for the client. Each request method fills a request
 * object and sends it through the shared TradeConnection2 singleton. Except for
 * changeCapitalPassword, each one returns a BaseResult subclass holding the reply's success flag,
 * error code and message. A password, when one is given, is encrypted with SignatureCrypto keyed
 * by the AEID before it is set. The three bank-listing calls turn each bank's metadata string into
 * IBankMetadata with BankMetadataParser. withdraw depends on queryAccountBalance and can refuse
 * locally before any withdrawal request is sent.
 */
package unnamed;

import allone.crypto.CryptoCodec;
import allone.crypto.SignatureCrypto;

import ex02.mtp.bankserver.comm.ipop.IP_BankServ4812;
import ex02.mtp.bankserver.comm.ipop.OP_BankServ4812;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1001;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1002;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1003;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1004;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1005;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2001;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2002;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2011;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2012;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2101;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1001;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1002;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1003;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1004;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1005;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2001;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2002;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2011;
import jedi.v7.bankserver.comm.struct.IBankMetadata;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.bankserver.comm.struct.bank.BankMetadataParser;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV3001;

/**
 * Each call builds a request, sends it through TradeConnection2 and copies the reply into a
 * result. Reply fields are read only after isSucceed, because the cast to the specific reply type
 * depends on it.
 */
public class BankService2 {
	/**
	 * Created eagerly, and the private constructor keeps it the only instance; the class holds no
	 * other state, so calls share nothing but TradeConnection2.
	 */
	private static BankService2 instance = new BankService2();

	public static BankService2 getInstance() {
		return instance;
	}
	
	private BankService2() {
		
	}
	
	/**
	 * Asks for the account's bank profile with notices enabled. On success the profile, profile
	 * stream and notice are copied; on failure only the error fields are set, and those three stay
	 * null.
	 */
	public UserProfileResult queryUserProfile(long account) {
		IP_BankServ1001 ip = new IP_BankServ1001();
		// The account-wide calls here (this one, getBankOrders, cancelBankOrder and
		// changeCapitalPassword) send the literal bank ID "NONE".
		ip.setBankID("NONE");
		ip.setAccount(account);
		// Asks for a notice, which is copied into the result through setNotice on success.
		ip.setNeedNotice(true);

		OPFather reply = TradeConnection2.getInstance().send(ip);
		UserProfileResult result = new UserProfileResult();

		if (reply.isSucceed()) {
			OP_BankServ1001 op = (OP_BankServ1001) reply;
			result.setSucceed(true);
			UserBankProfile profile = op.getProfile();
			result.setProfile(profile);
			UserBankProfileStream stream = op.getProfileStream();
			result.setProfileStream(stream);
			result.setNotice(op.getNotice());
		}
		else {
			result.setSucceed(false);
			result.setErrCode(reply.getErrCode());
			result.setErrMessage(reply.getErrMessage());
		}
		return result;
	}

	/**
	 * Requests every bank (allBank true), then builds the ID array and the parsed metadata map.
	 */
	public BankListResult queryAllBanks() {
		IP_BankServ1002 ip = new IP_BankServ1002();
		ip.setAllBank(true);
		ip.setBankID("NONE");

		OPFather reply = TradeConnection2.getInstance().send(ip);
		BankListResult result = new BankListResult();

		if (reply.isSucceed()) {
			OP_BankServ1002 op = (OP_BankServ1002) reply;
			result.setStreamID(op.getStreamID());
			Map map = op.getBankInfo();
			// IDs come from all reply keys, in the map's own iteration order, before any value is
			// parsed; they are therefore set even when the loop below returns early.
			String[] bankIDs = (String[]) map.keySet().toArray(new String[0]);
			result.setBankIDs(bankIDs);
			// Raw map from bank ID to parsed IBankMetadata, replacing the reply's string values.
			Map m = new HashMap();
			Set set = map.entrySet();
			Iterator it = set.iterator();
			IBankMetadata bankMeta;
			while (it.hasNext()) {
				Entry e = (Entry) it.next();
				try {
					if (e.getValue() != null) {
						bankMeta = BankMetadataParser.parse((String)e.getValue()); 
						m.put(e.getKey(), bankMeta);
					}
					else {
						// A null metadata string aborts the whole listing. The result gets succeed
						// false and a message naming the ID, but no error code and no bankInfo,
						// while streamID and bankIDs are already set.
						result.setSucceed(false);
						result.setErrMessage("bankID[" + e.getKey() + "] is null");
						return result;
					}
				} catch (Exception ex) {
					// A parse exception is only printed. That bank is left out of bankInfo but
					// stays in bankIDs, and the loop goes on.
					ex.printStackTrace();
				}
			}
			result.setBankInfo(m);
		}
			// Reached on both branches, so a successful reply still overwrites the error fields
			// with whatever it carries.
			result.setSucceed(reply.isSucceed());
			result.setErrCode(reply.getErrCode());
			result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * @param AEID
	 * @param oldCapitalPassword
	 * @param newCapitalPassword
	 * @return the result code from the server, or 0 if the request failed
	 */
	public int changeCapitalPassword(String AEID, String oldCapitalPassword,String newCapitalPassword) {
		// Unlike the other calls, both passwords are encrypted with the AEID and then passed
		// through CryptoCodec.encode before being set.
		IP_BankServ4812 ip = new IP_BankServ4812();

		ip.setOldCapitalPassword(CryptoCodec.encode(SignatureCrypto.encrypt(oldCapitalPassword, AEID)));
		ip.setNewCapitalPassword(CryptoCodec.encode(SignatureCrypto.encrypt(newCapitalPassword, AEID)));
		ip.setAeid(AEID);

		ip.setBankID("NONE");

		int Result = 0;
		OPFather reply = TradeConnection2.getInstance().send(ip);
		
		if(reply.isSucceed()){
			OP_BankServ4812 p = (OP_BankServ4812)reply;
			Result = p.getResult();
		}
		return Result;
	}

	
	/**
	 * Same request and parsing as queryAllBanks, but with allBank false and the caller's bankId; a
	 * null or unparsable entry is handled the same way.
	 */
	public BankListResult queryBanks(String bankId) {
		IP_BankServ1002 ip = new IP_BankServ1002();

		ip.setAllBank(false);
		ip.setBankID(bankId);

		OPFather reply = TradeConnection2.getInstance().send(ip);
		BankListResult result = new BankListResult();

		if (reply.isSucceed()) {
			OP_BankServ1002 op = (OP_BankServ1002) reply;
			result.setStreamID(op.getStreamID());
			Map map = op.getBankInfo();
			String[] bankIDs = (String[]) map.keySet().toArray(new String[0]);
			result.setBankIDs(bankIDs);
			Map m = new HashMap();
			Set set = map.entrySet();
			Iterator it = set.iterator();
			IBankMetadata bankMeta;
			while (it.hasNext()) {
				Entry e = (Entry) it.next();
				try {
					if (e.getValue() != null) {
						bankMeta = BankMetadataParser.parse((String)e.getValue());
						m.put(e.getKey(), bankMeta);
					}
					else {
						result.setSucceed(false);
						result.setErrMessage("bankID[" + e.getKey() + "] is null");
						return result;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			result.setBankInfo(m);
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Sends the full bank-account binding request. On success it copies the reply's profile,
	 * stream and extra-info map; the flag and error fields always mirror the reply.
	 */
	public UserProfileResult bindBankAccount(long streamID, String bankID,
			String aeid, String password, long account, int certType,
			String certNo, String bankAcctNo, String bankAcctName,
			String bankAcctType, String bankOpenName, String bankCodeName,
			Map otherInfo) {
		IP_BankServ1003 ip = new IP_BankServ1003();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		// A null password is not set on the request at all, rather than being encrypted.
		if (password != null) {
			ip.setPassword(SignatureCrypto.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setCertType(certType);
		ip.setCertNo(certNo);
		ip.setBankAcctNo(bankAcctNo);
		ip.setBankAcctName(bankAcctName);
		ip.setBankAcctType(bankAcctType);
		ip.setBankOpenName(bankOpenName);
		ip.setBankCodeName(bankCodeName);
		// Each entry becomes one setOtherInfo call. Keys and values must be Strings, or the casts
		// throw ClassCastException before anything is sent.
		if (otherInfo != null) {
			Set set = otherInfo.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry e = (Entry) it.next();
				ip.setOtherInfo((String) e.getKey(), (String) e.getValue());
			}
		}
		OPFather reply = TradeConnection2.getInstance().send(ip);
		UserProfileResult result = new UserProfileResult();
		if (reply.isSucceed()) {
			OP_BankServ1003 op = (OP_BankServ1003) reply;
			result.setProfile(op.getProfile());
			result.setProfileStream(op.getStream());
			result.setOtherInfo(op.getOtherInfo());
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Checks the binding state with the same identity fields as bindBankAccount; state stays 0
	 * when the reply fails.
	 */
	public StateResult queryBindState(long streamID, String bankID,
			String aeid, String password, long account, Map otherInfo) {
		IP_BankServ1004 ip = new IP_BankServ1004();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(SignatureCrypto.encrypt(password, aeid));
		}
		ip.setAccount(account);
		if (otherInfo != null) {
			Set set = otherInfo.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry e = (Entry) it.next();
				ip.setOtherInfo((String) e.getKey(), (String) e.getValue());
			}
		}
		StateResult result = new StateResult();
		OPFather reply = TradeConnection2.getInstance().send(ip);
		if (reply.isSucceed()) {
			result.setState(((OP_BankServ1004) reply).getState());
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Sends the bind-done query, passing the account fields, currency and both reserve fields
	 * through unchanged. done is read from the reply only on success and otherwise stays false.
	 */
	public DoneResult queryBindDone(long streamID, String bankID, String aeid,
			String password, long account, String currency, int certType,
			String certNo, String bankAcctNo, String bankAcctName,
			String bankAcctType, String bankOpenName, String bankCodeName,
			String reserve1, String reserve2) {

		IP_BankServ1005 ip = new IP_BankServ1005();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(SignatureCrypto.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setCurrency(currency);
		ip.setCertType(certType);
		ip.setCertNo(certNo);
		ip.setBankAcctNo(bankAcctNo);
		ip.setBankAcctName(bankAcctName);
		ip.setBankAcctType(bankAcctType);
		ip.setBankOpenName(bankOpenName);
		ip.setBankCodeName(bankCodeName);
		ip.setReserve1(reserve1);
		ip.setReserve2(reserve2);
		
		OPFather reply = TradeConnection2.getInstance().send(ip);
		DoneResult result = new DoneResult();
		if (reply.isSucceed()) {
			OP_BankServ1005 op = (OP_BankServ1005) reply;
			result.setDone(op.isDone());
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Requests the order stream for one bank, account and order type, then parses the returned
	 * bank metadata as queryAllBanks does, but without building an ID array.
	 */
	public StreamBankResult queryOrderStream(String bankID, long account,
			String orderType) {
		IP_BankServ2001 ip = new IP_BankServ2001();
		ip.setBankID(bankID);
		ip.setAccount(account);
		ip.setOrderType(orderType);

		OPFather reply = TradeConnection2.getInstance().send(ip);
		
		StreamBankResult result = new StreamBankResult();
		if (reply.isSucceed()) {
			OP_BankServ2001 op = (OP_BankServ2001) reply;
			result.setStreamID(op.getStreamID());
			Map map = op.getBankInfo();

			Map m = new HashMap();
			Set set = map.entrySet();
			Iterator it = set.iterator();
			IBankMetadata bankMeta;
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				try {
					if (e.getValue() != null) {
						bankMeta = BankMetadataParser.parse((String)e.getValue());
						m.put(e.getKey(), bankMeta);
					}
					else {
						// A null value ends the call early with succeed false; streamID is already
						// set and bankInfo is not.
						result.setSucceed(false);
						result.setErrMessage("bankID[" + e.getKey() + "] is null");
						return result;
					}
				} catch (Exception ex) {
					// Parse failures are printed and that bank is skipped.
					ex.printStackTrace();
				}
			}

			result.setBankInfo(m);
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Lists the account's bank orders; orders stays null when the reply fails.
	 */
	public OrdersResult getBankOrders(long account) {
		IP_BankServ2002 ip = new IP_BankServ2002();
		ip.setBankID("NONE");

		ip.setAccount(account);
		OPFather reply = TradeConnection2.getInstance().send(ip);
		OrdersResult result = new OrdersResult();
		if (reply.isSucceed()) {
			OP_BankServ2002 op = (OP_BankServ2002) reply;
			result.setOrders(op.getOrders());
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Cancels one bank order. Only the reply's flag and error fields are used; no typed reply is
	 * read.
	 */
	public BaseResult cancelBankOrder(long orderID, String aeid,String CapitalPassword) {
		IP_BankServ2101 ip = new IP_BankServ2101();
		ip.setBankID("NONE");
		ip.setAeid(aeid);
		if (CapitalPassword != null) {
			ip.setPassword(SignatureCrypto.encrypt(CapitalPassword, aeid));
		}
		ip.setOrderID(orderID);

		OPFather reply = TradeConnection2.getInstance().send(ip);
		BaseResult result = new BaseResult();
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Sends a deposit request. On success, the reply's "DEPOSIT_URL" extra value, if present,
	 * becomes the result URL, which also sets urlReady; without it urlReady stays false.
	 */
	public DepositResult requestDeposit(long streamID, String bankID,
			String aeid, String password, long account, double amount,
			String comment, Map otherInfo) {
		IP_BankServ2011 ip = new IP_BankServ2011();

		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(SignatureCrypto.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setAmount(amount);
		ip.setComment(comment);
		if (otherInfo != null) {
			Set set = otherInfo.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				ip.setOtherInfo((String) e.getKey(), (String) e.getValue());
			}
		}
		OPFather reply = TradeConnection2.getInstance().send(ip);
		DepositResult result = new DepositResult();
		if (reply.isSucceed()) {
			OP_BankServ2011 op = (OP_BankServ2011) reply;
			String url = (String) op.getOtherInfo("DEPOSIT_URL");
			if (url != null) {
				result.setUrl(url);
			}
		}
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}

	/**
	 * Runs three local checks before any withdrawal request is sent, and each one returns on
	 * failure: the balance query must succeed, the account must not be STATUS_UNBALANCED, and the
	 * balance must cover amount.
	 */
	public BaseResult withdraw(long streamID, String bankID, String aeid,
			String capitalPassword, long account, double amount, String comment,
			Map otherInfo) {
		BaseResult result = new BaseResult();
		AccountBalanceResult abr = queryAccountBalance(account);
		// A failed balance query is passed on with its own code and message.
		if(!abr.isSucceed()){
			result.setSucceed(false);
			result.setErrCode(abr.getErrCode());
			result.setErrMessage(abr.getErrMessage());
			return result;
		}
		if(abr.getStatus() == AccountBalanceResult.STATUS_UNBALANCED){
			result.setSucceed(false);
			// Locally raised codes get a prefix, so "a001" becomes "BankERRa001".
			result.setErrCode(buildBankError("a001"));
			result.setErrMessage("balance first!");
			return result;
		}
		// Compares the balance, rounded to two places, with the unrounded amount. For example, a
		// balance of 100.00 with an amount of 150.5 fails with "BankERRe105", while an amount of
		// 100.00 passes.
		if(abr.getBalance()<amount){
			result.setSucceed(false);
			result.setErrCode(buildBankError("e105"));
			result.setErrMessage("money not enough!");
			return result;
		}
		
		// send request

		IP_BankServ2012 ip = new IP_BankServ2012();

		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (capitalPassword != null) {
			ip.setPassword(SignatureCrypto.encrypt(capitalPassword, aeid));
		}
		ip.setAccount(account);
		ip.setAmount(amount);
		ip.setComment(comment);
		if (otherInfo != null) {
			Set set = otherInfo.entrySet();
			Iterator it = set.iterator();
			while (it.hasNext()) {
				Map.Entry e = (Map.Entry) it.next();
				ip.setOtherInfo((String) e.getKey(), (String) e.getValue());
			}
		}

		// Only here does the withdrawal itself go out, and its reply decides the result.
		OPFather reply = TradeConnection2.getInstance().send(ip);

		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		return result;
	}
	
	/**
	 * Builds a locally produced error code by prefixing "BankERR".
	 */
	private String buildBankError(String errIn){
		return "BankERR" + errIn;
	}
	
	/**
	 * Asks the trade server for the account's value with calculate type 1, then reports its status
	 * and balance.
	 */
	public AccountBalanceResult queryAccountBalance(long account){
		IP_TRADESERV3001 ip = new IP_TRADESERV3001();
		
		ip.setAccountID(account);
		ip.setCalculateType(1);
		
		OPFather reply = TradeConnection2.getInstance().send(ip);
		
		AccountBalanceResult result = new AccountBalanceResult();
		// Error fields are copied first on every path, but status and balance are filled only on
		// success. A failed query therefore leaves status at 0, equal to STATUS_NORMAL, so callers
		// must check isSucceed first, as withdraw does.
		result.setSucceed(reply.isSucceed());
		result.setErrCode(reply.getErrCode());
		result.setErrMessage(reply.getErrMessage());
		if(reply.isSucceed()){
			OP_TRADESERV3001 op3001 = (OP_TRADESERV3001)reply;
			result.setStatus(op3001.getResultStatus());
			// The value is rounded half up to two places; for example, 10.005 becomes 10.01.
			result.setBalance(round(op3001.getValue(), 2));
		}
		
		return result;
	}
	
	/**
	 * Rounds half away from zero at scale places, working on the magnitude and restoring the sign
	 * afterwards. For example, round(-1.006, 2) uses factor 100 and magnitude 1.006; 100.6 + 0.5
	 * truncates to 101, which gives 1.01 and then -1.01.
	 */
	public static double round(double d, int scale) {
		// A negative scale throws IllegalArgumentException.
		if (scale < 0)
			throw new IllegalArgumentException(
					"The digits must be a positive integer or zero");
		double factor = Math.pow(10, scale);
		double temp_d = Math.abs(d);
		// Magnitudes below one tenth of the last kept digit return 0.0 directly; at scale 2 that
		// is anything under 0.001, such as 0.0004.
		if (temp_d < 1 / (factor * 10)
		)
			return 0.0;
		// The 1e-8 lifts products that binary floating point leaves just under .5. For example,
		// 10.005 × 100 can land just below 1000.5, so without it 10.005 would give 10.00 instead
		// of 10.01. The cast to long then truncates.
		double rounded = (long) (temp_d * factor + 1e-8 + 0.5) / factor;
		// rounding works on the magnitude, so the sign is restored here
		return d < 0 ? -rounded : rounded;
	}
}
