// Stand-in for the bank server (SERV_MTP4_BANKSERVER) the bank client reaches through CSTS: sign-up, sign-off, transfers and their history.
package standin.services;

import java.util.HashMap;
import java.util.Map;

import allone.CADTS.comm.CADTSTradeIPData;
import allone.crypto.SignatureCrypto;
import ex02.mtp.bankserver.comm.ipop.IP_BankServ4812;
import ex02.mtp.bankserver.comm.ipop.OP_BankServ4812;
import jedi.v7.bankserver.comm.BankServIPFather;
import jedi.v7.bankserver.comm.BankServOPFather;
import jedi.v7.bankserver.comm.infor.client.INFO_BankServ2010;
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
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2012;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5063;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5116;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5063;
import standin.cadts.CadtsService;
import standin.trade.TradeState;

/**
 * Answers the bank client's requests from the bank book, moving money in the trade state: a
 * deposit takes it from the bound bank account into the trade account, a withdrawal the other
 * way (refused above what the trade account can give), each pushing the account's new state and
 * an INFO_BankServ2010 to the login. Also answers the trade server ids the bank and withdraw
 * screens send: 3001 (what can be withdrawn), 5063 (the bound bank account as a withdraw form)
 * and 5116 (a withdraw form sent in).
 */
public class BankServer implements CadtsService
{
	private final TradeState state;

	private final BankBook book;

	private final TradeState.Pusher pusher;

	public BankServer(TradeState state, BankBook book, TradeState.Pusher pusher)
	{
		this.state = state;
		this.book = book;
		this.pusher = pusher;
	}

	public Object serve(CADTSTradeIPData request, Object packet) throws Exception
	{
		if (packet instanceof IP_BankServ1001)
		{
			IP_BankServ1001 ip = (IP_BankServ1001) packet;
			AccountStrategy strategy = state.findAccount(ip.getAccount());
			if (strategy == null)
			{
				return refuse(new OP_BankServ1001(ip), BankBook.ERR_NOT_SIGNED, "No account " + ip.getAccount());
			}
			OP_BankServ1001 op = new OP_BankServ1001(ip);
			op.setProfile(book.getProfile(ip.getAccount(), strategy.getAeid()));
			op.setProfileStream(book.getProfileStream(ip.getAccount()));
			if (ip.isNeedNotice())
			{
				op.setNotice(book.getNotice());
			}
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ1002)
		{
			IP_BankServ1002 ip = (IP_BankServ1002) packet;
			OP_BankServ1002 op = new OP_BankServ1002(ip);
			Map<String, String> banks = book.getBankInfo(ip.getBankID(), ip.isAllBank());
			if (banks.isEmpty())
			{
				return refuse(op, BankBook.ERR_BANK, "No bank " + ip.getBankID());
			}
			op.setStreamID(book.newStreamId());
			op.setBankInfo(new HashMap<String, String>(banks));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ1003)
		{
			IP_BankServ1003 ip = (IP_BankServ1003) packet;
			OP_BankServ1003 op = new OP_BankServ1003(ip);
			String error = ownerError(ip.getAccount(), ip.getAeid());
			if (error == null)
			{
				UserBankProfile form = new UserBankProfile();
				form.setCertType(ip.getCertType());
				form.setCertNo(ip.getCertNo());
				form.setBankAcctNo(ip.getBankAcctNo());
				form.setBankAcctName(ip.getBankAcctName());
				form.setBankAcctType(ip.getBankAcctType());
				form.setBankOpenName(ip.getBankOpenName());
				form.setBankCodeName(ip.getBankCodeName());
				error = book.bind(ip.getAccount(), ip.getAeid(), ip.getBankID(), ip.getPassword(), form);
			}
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setProfile(book.getProfile(ip.getAccount(), ip.getAeid()));
			op.setStream(book.getProfileStream(ip.getAccount()));
			op.setOtherInfo(new HashMap());
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ1004)
		{
			IP_BankServ1004 ip = (IP_BankServ1004) packet;
			OP_BankServ1004 op = new OP_BankServ1004(ip);
			String error = ownerError(ip.getAccount(), ip.getAeid());
			if (error == null)
			{
				error = book.unbind(ip.getAccount(), ip.getAeid(), ip.getPassword());
			}
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setState(0);
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ1005)
		{
			IP_BankServ1005 ip = (IP_BankServ1005) packet;
			OP_BankServ1005 op = new OP_BankServ1005(ip);
			op.setDone(state.findAccount(ip.getAccount()) != null
					&& book.getProfile(ip.getAccount(), ip.getAeid()).isStateDone());
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ2001)
		{
			IP_BankServ2001 ip = (IP_BankServ2001) packet;
			OP_BankServ2001 op = new OP_BankServ2001(ip);
			UserBankProfile profile = book.getProfile(ip.getAccount(), null);
			if (!profile.isStateDone())
			{
				return refuse(op, BankBook.ERR_NOT_SIGNED, message(BankBook.ERR_NOT_SIGNED));
			}
			op.setStreamID(book.newStreamId());
			op.setBankInfo(new HashMap<String, String>(book.getBankInfo(profile.getBankID(), false)));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ2002)
		{
			IP_BankServ2002 ip = (IP_BankServ2002) packet;
			OP_BankServ2002 op = new OP_BankServ2002(ip);
			op.setOrders(book.getOrders(ip.getAccount()));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ2011)
		{
			IP_BankServ2011 ip = (IP_BankServ2011) packet;
			String error = transfer(ip.getAccount(), ip.getAeid(), ip.getPassword(), ip.getAmount(), ip.getComment(), true);
			OP_BankServ2011 op = new OP_BankServ2011(ip);
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ2012)
		{
			IP_BankServ2012 ip = (IP_BankServ2012) packet;
			String error = transfer(ip.getAccount(), ip.getAeid(), ip.getPassword(), ip.getAmount(), ip.getComment(), false);
			OP_BankServ2012 op = new OP_BankServ2012(ip);
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setBankOrders(book.getOrders(ip.getAccount()));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ2101)
		{
			IP_BankServ2101 ip = (IP_BankServ2101) packet;
			String error = book.cancel(state.getAccountIds(ip.getAeid()), ip.getAeid(), ip.getPassword(), ip.getOrderID());
			BankServOPFather op = new BankServOPFather(ip);
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_BankServ4812)
		{
			IP_BankServ4812 ip = (IP_BankServ4812) packet;
			OP_BankServ4812 op = new OP_BankServ4812(ip);
			op.setResult(book.changeCapitalPassword(ip.getAeid(), ip.getOldCapitalPassword(), ip.getNewCapitalPassword()));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_TRADESERV3001)
		{
			IP_TRADESERV3001 ip = (IP_TRADESERV3001) packet;
			OP_TRADESERV3001 op = new OP_TRADESERV3001(ip);
			if (state.findAccount(ip.getAccountID()) == null)
			{
				return refuse(op, "ERR_AccountNotFind", "No account " + ip.getAccountID());
			}
			double free = state.getEquity(ip.getAccountID()) - state.getUsedMargin(ip.getAccountID());
			op.setResultStatus(0);
			op.setValue(Math.max(0, Math.min(free, state.getBalance(ip.getAccountID()))));
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_TRADESERV5063)
		{
			IP_TRADESERV5063 ip = (IP_TRADESERV5063) packet;
			OP_TRADESERV5063 op = new OP_TRADESERV5063(ip);
			AccountStrategy strategy = state.findAccount(ip.getAccount());
			if (strategy == null || state.checkPassword(strategy.getAeid(),
					SignatureCrypto.digest(ip.getPassword() == null ? "" : ip.getPassword(), strategy.getAeid())) != 0)
			{
				return refuse(op, "ERR_PasswordError", "Wrong account or password");
			}
			HashMap map = new HashMap();
			UserBankProfile profile = book.getProfile(ip.getAccount(), strategy.getAeid());
			if (profile.isStateDone())
			{
				WithdrawApplication form = new WithdrawApplication();
				form.setAccount(ip.getAccount());
				form.setCurrency(strategy.getBasicCurrency());
				form.setAccountName(profile.getBankAcctName());
				form.setBankName(profile.getBankID());
				form.setBankAccount(profile.getBankAcctNo());
				map.put(profile.getBankAcctNo(), form);
			}
			op.setMap(map);
			op.setSucceed(true);
			return op;
		}
		if (packet instanceof IP_TRADESERV5116)
		{
			IP_TRADESERV5116 ip = (IP_TRADESERV5116) packet;
			OPFather op = new OPFather(ip);
			WithdrawApplication form = ip.getWithdrawApplication();
			AccountStrategy strategy = form == null ? null : state.findAccount(form.getAccount());
			if (strategy == null || !strategy.getAeid().equals(ip.getSubmitOperatorName())
					|| state.checkPassword(strategy.getAeid(), SignatureCrypto.digest(
							ip.getPassword() == null ? "" : ip.getPassword(), strategy.getAeid())) != 0)
			{
				return refuse(op, "ERR_PasswordError", "Wrong account or password");
			}
			UserBankProfile profile = book.getProfile(form.getAccount(), strategy.getAeid());
			if (!profile.isStateDone() || !profile.getBankAcctNo().equals(form.getBankAccount()))
			{
				return refuse(op, BankBook.ERR_BANK_ACCOUNT, message(BankBook.ERR_BANK_ACCOUNT));
			}
			String error = move(form.getAccount(), strategy.getAeid(), form.getAmount(), form.getDescription(), false);
			if (error != null)
			{
				return refuse(op, error, message(error));
			}
			op.setSucceed(true);
			return op;
		}
		IPFather ip = (IPFather) packet;
		OPFather op = ip instanceof BankServIPFather ? new BankServOPFather((BankServIPFather) ip) : new OPFather(ip);
		return refuse(op, "ERR_Unknown", "The bank server serves no " + ip.get_ID());
	}

	/**
	 * Null when the account is the aeid's, else an error code.
	 */
	private String ownerError(long account, String aeid)
	{
		AccountStrategy strategy = state.findAccount(account);
		return strategy != null && strategy.getAeid().equals(aeid) ? null : BankBook.ERR_NOT_SIGNED;
	}

	private String transfer(long account, String aeid, String password, double amount, String comment, boolean deposit)
	{
		String error = ownerError(account, aeid);
		if (error == null)
		{
			error = book.checkTransfer(account, aeid, password, amount, deposit);
		}
		return error == null ? move(account, aeid, amount, comment, deposit) : error;
	}

	/**
	 * Books the money in the trade state, then in the bank book, and tells the login.
	 */
	private String move(long account, String aeid, double amount, String comment, boolean deposit)
	{
		if (!(amount > 0))
		{
			return BankBook.ERR_AMOUNT;
		}
		synchronized (book)
		{
			try
			{
				state.bookMoney(account, deposit ? amount : -amount,
						(deposit ? "bank deposit" : "bank withdrawal") + (comment == null || comment.length() == 0 ? "" : ": " + comment),
						deposit ? "BankServ2011" : "BankServ2012");
			}
			catch (TradeState.TradeException e)
			{
				return BankBook.ERR_MONEY;
			}
			ClientBankOrder order = book.bookTransfer(account, amount, deposit);
			INFO_BankServ2010 info = new INFO_BankServ2010();
			info.setMessage((deposit ? "Deposit " : "Withdrawal ") + order.getOrderID() + " of " + amount + " "
					+ state.getCurrency(account) + " is done.");
			info.setReceiverType(InforFather.RECEIVER_TYPE_USER);
			info.setAeid(aeid);
			pusher.pushInfo(info);
		}
		return null;
	}

	static String message(String error)
	{
		if (BankBook.ERR_NOT_SIGNED.equals(error))
			return "The account has no signed-up bank account.";
		if (BankBook.ERR_PASSWORD.equals(error))
			return "The password is wrong.";
		if (BankBook.ERR_BANK_ACCOUNT.equals(error))
			return "The bank account is unknown, taken, or not the holder's.";
		if (BankBook.ERR_SIGNED.equals(error))
			return "The account has signed up already.";
		if (BankBook.ERR_MONEY.equals(error))
			return "money not enough!";
		if (BankBook.ERR_AMOUNT.equals(error))
			return "The amount is not valid.";
		if (BankBook.ERR_ORDER.equals(error))
			return "No pending order of that number.";
		return "No such bank.";
	}

	private static <T extends OPFather> T refuse(T op, String code, String message)
	{
		op.setSucceed(false);
		op.setErrCode(code);
		op.setErrMessage(message);
		return op;
	}
}
