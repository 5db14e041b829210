// Stand-in for the bank server's books: banks, bank accounts, the trade accounts' bindings and transfer orders, from run/standin's bank data file.
package standin.services;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import allone.crypto.CryptoCodec;
import allone.crypto.SignatureCrypto;
import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

/**
 * The bank side of the bank service. The data file names the banks (each Bank element is the
 * metadata text the client parses), their accounts (number, holder, 6-digit password, balance)
 * and the logins the bank client uses. A trade account binds one bank account (sign-up) with
 * the account's password, which then is its capital password, until it frees it (sign-off);
 * transfers move money between the bound bank account and the trade account. Error codes are
 * the bank client's (BankERR + letter + number).
 */
public class BankBook
{
	public static final String ERR_NOT_SIGNED = "BankERRe101";
	public static final String ERR_PASSWORD = "BankERRe102";
	public static final String ERR_BANK_ACCOUNT = "BankERRe103";
	public static final String ERR_SIGNED = "BankERRe104";
	public static final String ERR_MONEY = "BankERRe105";
	public static final String ERR_AMOUNT = "BankERRe106";
	public static final String ERR_ORDER = "BankERRe107";
	public static final String ERR_BANK = "BankERRe108";

	/** bank id -> metadata text */
	private final Map<String, String> banks = new LinkedHashMap<String, String>();
	/** bank account number -> bank account */
	private final Map<String, BankAccount> bankAccounts = new LinkedHashMap<String, BankAccount>();
	/** trade account -> its binding (state NONE until it signs up) */
	private final Map<Long, UserBankProfile> profiles = new HashMap<Long, UserBankProfile>();
	private final Map<Long, UserBankProfileStream> profileStreams = new HashMap<Long, UserBankProfileStream>();
	/** aeid -> capital password digest (SignatureCrypto of the password with the aeid) */
	private final Map<String, String> capitalPasswords = new HashMap<String, String>();
	private final Map<Long, List<ClientBankOrder>> orders = new HashMap<Long, List<ClientBankOrder>>();
	private final List<String[]> logins = new ArrayList<String[]>();
	private String notice;
	private long nextStreamId = 1;
	private long nextOrderId = 1;

	static class BankAccount
	{
		String bankId;
		String number;
		String holder;
		String password;
		double balance;
		long boundTo;
	}

	public BankBook(File dataFile) throws Exception
	{
		XMLNode root = XMLCaptain.parseFile(dataFile);
		notice = root.getPro("notice");
		for (int i = 0; i < root.getSubNodeSize(); i++)
		{
			XMLNode node = root.getSubNode(i);
			if (node.getName().equals("Bank"))
			{
				String id = node.getPro("id");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				XMLCaptain.writeToStream(node, out);
				banks.put(id, new String(out.toByteArray(), StandardCharsets.UTF_8));
			}
			else if (node.getName().equals("BankAccount"))
			{
				BankAccount a = new BankAccount();
				a.bankId = node.getPro("bank");
				a.number = node.getPro("number");
				a.holder = node.getPro("holder");
				a.password = node.getPro("password");
				a.balance = node.getProDouble("balance");
				bankAccounts.put(a.number, a);
				if (node.containsPro("account"))
				{
					signUp(Long.parseLong(node.getPro("account")), node.getPro("aeid"), a, new UserBankProfile());
				}
			}
			else if (node.getName().equals("Login"))
			{
				logins.add(new String[] { node.getPro("aeid"), node.getPro("password"),
						node.getPro("name"), node.getPro("balance"), node.getPro("account") });
			}
		}
	}

	/** The logins of the data file: aeid, password, real name, opening balance, account (null: the next free). */
	public List<String[]> getLogins()
	{
		return logins;
	}

	public String getNotice()
	{
		return notice;
	}

	public synchronized long newStreamId()
	{
		return nextStreamId++;
	}

	/** All banks' metadata, or one bank's (none when the id is unknown). */
	public synchronized Map<String, String> getBankInfo(String bankId, boolean all)
	{
		if (all)
		{
			return new LinkedHashMap<String, String>(banks);
		}
		Map<String, String> one = new LinkedHashMap<String, String>();
		if (banks.containsKey(bankId))
		{
			one.put(bankId, banks.get(bankId));
		}
		return one;
	}

	public synchronized UserBankProfile getProfile(long account, String userName)
	{
		UserBankProfile profile = profiles.get(account);
		if (profile == null)
		{
			profile = new UserBankProfile();
			profile.setAccount(account);
			profile.setUserName(userName);
			profile.setBankID("NONE");
			profile.setState(UserBankProfile.STATE_NONE);
			profiles.put(account, profile);
		}
		return profile;
	}

	public synchronized UserBankProfileStream getProfileStream(long account)
	{
		return profileStreams.get(account);
	}

	/**
	 * Sign-up: binds the bank account named by number and holder, if it is free and the password
	 * (SignatureCrypto with the aeid) is its own. Returns null or an error code.
	 */
	public synchronized String bind(long account, String aeid, String bankId, String passwordDigest,
			UserBankProfile form)
	{
		UserBankProfile profile = getProfile(account, aeid);
		if (profile.isStateDone())
		{
			return ERR_SIGNED;
		}
		if (!banks.containsKey(bankId))
		{
			return ERR_BANK;
		}
		BankAccount bankAccount = bankAccounts.get(form.getBankAcctNo() == null ? "" : form.getBankAcctNo().trim());
		if (bankAccount == null || !bankAccount.bankId.equals(bankId)
				|| !bankAccount.holder.equals(form.getBankAcctName() == null ? "" : form.getBankAcctName().trim())
				|| bankAccount.boundTo != 0)
		{
			return ERR_BANK_ACCOUNT;
		}
		if (!SignatureCrypto.encrypt(bankAccount.password, aeid).equals(passwordDigest))
		{
			return ERR_PASSWORD;
		}
		signUp(account, aeid, bankAccount, form);
		return null;
	}

	private void signUp(long account, String aeid, BankAccount bankAccount, UserBankProfile form)
	{
		UserBankProfile profile = getProfile(account, aeid);
		bankAccount.boundTo = account;
		capitalPasswords.put(aeid, SignatureCrypto.encrypt(bankAccount.password, aeid));
		profile.setBankID(bankAccount.bankId);
		profile.setCertType(form.getCertType());
		profile.setCertNo(form.getCertNo());
		profile.setBankAcctNo(bankAccount.number);
		profile.setBankAcctName(bankAccount.holder);
		profile.setBankAcctType(form.getBankAcctType());
		profile.setBankOpenName(form.getBankOpenName());
		profile.setBankCodeName(form.getBankCodeName());
		profile.setState(UserBankProfile.STATE_DONE);
		recordStream(account, 1, "signed up " + bankAccount.number);
	}

	/** Sign-off: frees the bound bank account. Returns null or an error code. */
	public synchronized String unbind(long account, String aeid, String passwordDigest)
	{
		UserBankProfile profile = profiles.get(account);
		if (profile == null || !profile.isStateDone())
		{
			return ERR_NOT_SIGNED;
		}
		if (!checkCapitalPassword(aeid, passwordDigest))
		{
			return ERR_PASSWORD;
		}
		BankAccount bankAccount = bankAccounts.get(profile.getBankAcctNo());
		if (bankAccount != null)
		{
			bankAccount.boundTo = 0;
		}
		profile.setState(UserBankProfile.STATE_NONE);
		profile.setBankID("NONE");
		profile.setBankAcctNo(null);
		profile.setBankAcctName(null);
		recordStream(account, 2, "signed off");
		return null;
	}

	/**
	 * Checks a transfer before the trade account is touched. Returns null or an error code.
	 */
	public synchronized String checkTransfer(long account, String aeid, String passwordDigest, double amount,
			boolean deposit)
	{
		UserBankProfile profile = profiles.get(account);
		if (profile == null || !profile.isStateDone())
		{
			return ERR_NOT_SIGNED;
		}
		if (!checkCapitalPassword(aeid, passwordDigest))
		{
			return ERR_PASSWORD;
		}
		if (!(amount > 0))
		{
			return ERR_AMOUNT;
		}
		if (deposit && bankAccounts.get(profile.getBankAcctNo()).balance < amount)
		{
			return ERR_MONEY;
		}
		return null;
	}

	/**
	 * Books a transfer the trade account has taken: the bank account's balance moves the other
	 * way and a finished order is recorded.
	 */
	public synchronized ClientBankOrder bookTransfer(long account, double amount, boolean deposit)
	{
		UserBankProfile profile = profiles.get(account);
		BankAccount bankAccount = bankAccounts.get(profile.getBankAcctNo());
		bankAccount.balance += deposit ? -amount : amount;
		ClientBankOrder order = new ClientBankOrder();
		order.setOrderID(nextOrderId++);
		order.setBankID(profile.getBankID());
		order.setType(deposit ? "A" : "B");
		order.setAmount(amount);
		order.setOrderTime(new Date());
		order.setState(1);
		List<ClientBankOrder> list = orders.get(account);
		if (list == null)
		{
			list = new ArrayList<ClientBankOrder>();
			orders.put(account, list);
		}
		list.add(order);
		return order;
	}

	public synchronized ClientBankOrder[] getOrders(long account)
	{
		List<ClientBankOrder> list = orders.get(account);
		return list == null ? new ClientBankOrder[0] : list.toArray(new ClientBankOrder[0]);
	}

	/**
	 * Cancels a pending order of one of the aeid's accounts. Transfers here finish at once, so
	 * only an unknown or finished order can be named: both are refused.
	 */
	public synchronized String cancel(long[] accounts, String aeid, String passwordDigest, long orderId)
	{
		if (!checkCapitalPassword(aeid, passwordDigest))
		{
			return ERR_PASSWORD;
		}
		for (long account : accounts)
		{
			for (ClientBankOrder order : getOrders(account))
			{
				if (order.getOrderID() == orderId && order.getState() == 0)
				{
					order.setState(2);
					return null;
				}
			}
		}
		return ERR_ORDER;
	}

	/**
	 * Changes the capital password; both come as CryptoCodec text of the SignatureCrypto digest.
	 * Returns 1 when changed, 2 when the old password is wrong.
	 */
	public synchronized int changeCapitalPassword(String aeid, String oldEncoded, String newEncoded)
	{
		String digest = capitalPasswords.get(aeid);
		if (digest == null || !CryptoCodec.encode(digest).equals(oldEncoded))
		{
			return 2;
		}
		capitalPasswords.put(aeid, new String(Base64.getDecoder().decode(newEncoded), StandardCharsets.UTF_8));
		return 1;
	}

	private boolean checkCapitalPassword(String aeid, String passwordDigest)
	{
		String digest = capitalPasswords.get(aeid);
		return digest != null && digest.equals(passwordDigest);
	}

	private void recordStream(long account, int type, String message)
	{
		UserBankProfileStream stream = new UserBankProfileStream();
		stream.setStreamID(nextStreamId++);
		stream.setType(type);
		stream.setState(UserBankProfile.STATE_DONE);
		stream.setStreamTime(new Date());
		stream.setMessage(message);
		profileStreams.put(account, stream);
	}
}
