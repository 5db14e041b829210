/*
 * Runs a reconciliation offline from CSV files instead of database input. The run method reads
 * seven header-prefixed CSV files from one folder and turns each into a map keyed by account, or
 * into a list. It passes them to EX_RecoCore.settle, writes the resulting account statements
 * sorted by account, and writes the market statement built from them to a Result subfolder. It
 * then checks the outcome with checkReconciliation. Every parse or check failure ends up in run's
 * catch block and is only printed, so a partial run can leave some result files written and others
 * missing.
 */
package test.reco;

import ex.v01.exchange.comm.db.EX_TakeoverStream;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jedi.v7.bankserver.comm.ipop.dealer.reco.RecoAccountTotals;
import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;
import jedi.v7.bankserver.comm.reconciliation.MTPAccRecoNode;
import jedi.v7.bankserver.comm.reconciliation.MTPCommissionAccount;
import jedi.v7.bankserver.comm.reconciliation.MTPOwnerAccount;
import jedi.v7.bankserver.comm.reconciliation.MarketStatement;
import jedi.v7.bankserver.comm.reconciliation.exception.RecoStepHandleException;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.trade.api.reonciliation.EX_RecoAPI;
import jedi.v7.bankserver.trade.api.reonciliation.EX_RecoCore;
import jedi.v7.bankserver.util.MoneyFormatUtil;
import lombok.SneakyThrows;

/**
 *
 * Reconciliation CSV 文件格式测试
 *
 */
public class RecoCsvRunner {

	public static void run(String[] args)
	{
		try {
		
			// The CSV folder is the system property reco.dir (default: reco under the working directory).
			String dir = System.getProperty("reco.dir", "reco") + File.separator;

			// Each loader skips the first line as a header and maps the remaining lines by
			// account; a duplicate account keeps the later line.
			Map bankProfileMap = loadBankProfiles(new File(dir+"BankProfile.csv"));
			
			Map userAccountMap = loadOwnerAccounts(new File(dir+"OwnerAccount.csv"));
			
			Map commAccountMap = loadCommissionAccounts(new File(dir+"CommAccount.csv"));
			
			Map lastSettlementMap = loadLastSettlements(new File(dir+"LastAccountStmt.csv"));
			
			Map sysAccDWInfoMap = loadSysAccDWInfos(new File(dir+"SysAccDWInfo.csv"));
			
			// Takeover streams stay a list in file order, so repeated accounts are all kept.
			List takeoverStreams = loadTakeoverStreams(new File(dir+"TakeoverStream.csv"));
			
			Map mtpAccRecoNodeMap = loadMtpAccRecoNodes(new File(dir+"MTPAccReco.csv"));
			
			// Hands all seven inputs to the settlement engine together with fixed identifiers and
			// the literal 1571; the same literal is passed to statMarketStatement below.
			Map resultSettlementMap = EX_RecoCore.settle("BANKID",
				"RecoID",
				1571,
				false,
				null,
				null,
				bankProfileMap,
				userAccountMap,
				commAccountMap,
				mtpAccRecoNodeMap,
				lastSettlementMap, sysAccDWInfoMap, takeoverStreams, true,false);
			
			// Copies the settlement values into a list and sorts it by account, so the output file
			// has a stable order that does not depend on HashMap iteration.
			List list = new LinkedList(resultSettlementMap.values());
			Collections.sort(list, new AccountSettlementComparator());
			StringBuilder sndSb = new StringBuilder();
			// Lines end with \r\n; the header comes first and then one line per settlement.
			sndSb.append(AccountSettlement.toCSVHeader()+"\r\n");
			for(Iterator it=list.iterator();it.hasNext();)
			{ 
				AccountSettlement acs = (AccountSettlement)it.next();
				sndSb.append(acs.toCSVString()+"\r\n");
			}

			// A failed write is only logged by IOUtil and the run continues.
			IOUtil.saveTextInfoToFile(sndSb.toString(), new File(dir+"Result"+File.separator+"RecoAccStmt.csv"));
			
			// The market statement is built from the unsorted result map; its CSV has a header
			// line and one data line.
			MarketStatement ms = EX_RecoAPI.statMarketStatement("", 1571, resultSettlementMap);
			StringBuilder mkSb = new StringBuilder();
			mkSb.append(MarketStatement.toCSVHeader()+"\r\n");
			mkSb.append(ms.toCSVString()+"\r\n");

			IOUtil.saveTextInfoToFile(mkSb.toString(), new File(dir+"Result"+File.separator+"RecoMKTStmt.csv"));
			
			// 3、检查
			checkReconciliation(list, ms);
			
		} catch (Exception e) {
			// Any exception, including RecoStepHandleException from the checks, is printed and run
			// returns normally.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * AccountSettlement 解析
	 * @param csv
	 * @return
	 */
	private static AccountSettlement parseSettlement(final String csv) {
		// Column layout is left to AccountSettlement.parseCSVStr, so LastAccountStmt.csv must
		// match its own toCSVString format.
		final AccountSettlement s = new AccountSettlement("");
		s.parseCSVStr(csv);
		return s;
	}

	
	/**
	 * UserBankProfile 解析
	 * @param csv
	 * @return
	 */
	private static UserBankProfile parseBankProfile(String csv)
	{
		// Only the first two columns, account and market, are read; the VIP market, user type and
		// bank ID get fixed defaults. Each value is trimmed, so "1001, 2" parses the same as
		// "1001,2".
		String[] tokens = csv.split(",");
		long account = Long.parseLong(tokens[0].trim());
		int mktid = Integer.parseInt(tokens[1].trim());
		int vipMktid = 0;
		int userType = 0;
		String bankid = "";

		UserBankProfile s = new UserBankProfile();
		
		s.setAccount(account);
		s.setMarketId(mktid);
		s.setVipMktId(vipMktid);
		s.setUserType(userType);
		s.setBankID(bankid);
		
		return s;
		
	}
	
	/**
	 * UserBankProfile 解析
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static Map loadBankProfiles(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		
		Map rs = new HashMap();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			UserBankProfile s = parseBankProfile((String)it.next());
			// getAccount is boxed to Long as the key; this must match the key type that settle
			// looks up.
			rs.put(s.getAccount(), s);
		}
		
		return rs;
	}
	
	
	/**
	 * MTPOwnerAccount 解析
	 * @param dbtCsv
	 * @return
	 */
	private static MTPOwnerAccount parseOwnerAccount(String dbtCsv)
	{
		// Expects at least five numeric columns: account, market, VIP market, user type and
		// active. A shorter line throws ArrayIndexOutOfBoundsException and a bad number throws
		// NumberFormatException, which aborts the whole run.
		String[] tokens = dbtCsv.split(",");
		long account = Long.parseLong(tokens[0].trim());
		int mktid = Integer.parseInt(tokens[1].trim());
		int vipMkid = Integer.parseInt(tokens[2].trim());
		int userType = Integer.parseInt(tokens[3].trim());
		int active = Integer.parseInt(tokens[4].trim());

		MTPOwnerAccount s = new MTPOwnerAccount();
		
		s.setAccount(account);
		s.setMktID(mktid);
		s.setVipMktID(vipMkid);
		s.setUserType(userType);
		s.setActive(active);
		
		return s;
		
	}
	
	/**
	 * MTPOwnerAccount 解析
	 * @param dbtFile
	 * @return
	 * @throws IOException
	 */
	public static Map loadOwnerAccounts(File dbtFile) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(dbtFile);
		
		Map rs = new HashMap();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			MTPOwnerAccount s = parseOwnerAccount((String)it.next());
			rs.put(s.getAccount(), s);
		}
		
		return rs;
	}
	
	/**
	 * MTPCommissionAccount 解析
	 * @param csv
	 * @return
	 */
	private static MTPCommissionAccount parseCommissionAccount(String csv)
	{
		String[] tokens = csv.split(",");
		
		long account = Long.parseLong(tokens[0].trim());
		int mktid = Integer.parseInt(tokens[1].trim());
		int vipMkid = Integer.parseInt(tokens[2].trim());
		int userType = Integer.parseInt(tokens[3].trim());
		int active = Integer.parseInt(tokens[4].trim());
		// Columns six and seven must still parse as a double and an int, otherwise the line
		// throws, although only the first five values are set on the account.
		double buffer = Double.parseDouble(tokens[5].trim());
		int liquidate = Integer.parseInt(tokens[6].trim());
		
		MTPCommissionAccount s = new MTPCommissionAccount();
		
		s.setAccount(account);
		s.setMktID(mktid);
		s.setActive(active);
		s.setUserType(userType);
		s.setVipMktID(vipMkid);
		
		return s;
		
	}
	
	/**
	 * MTPCommissionAccount 解析
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static Map loadCommissionAccounts(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		
		Map rs = new HashMap();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			MTPCommissionAccount s = parseCommissionAccount((String)it.next());
			rs.put(s.getAccount(), s);
		}
		
		return rs;
	}
	
	/**
	 * AccountSettlement 解析
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static Map loadLastSettlements(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		
		Map rs = new HashMap();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			AccountSettlement s = parseSettlement((String)it.next());
			rs.put(s.getAccount(), s);
		}
		
		return rs;
	}
	
	/**
	 * RecoAccountTotals 解析
	 * @param csv
	 * @return
	 */
	private static RecoAccountTotals parseSysAccDWInfo(String csv) {
		String[] tokens = csv.split(",");
		long acc = Long.parseLong(tokens[0].trim());
		// The second column is stored as the balance and the third as the commission;
		// "1001,250.5,3" gives balance 250.5 and commission 3.0.
		double pl = Double.parseDouble(tokens[1].trim());
		double commission = Double.parseDouble(tokens[2].trim());

		RecoAccountTotals t = new RecoAccountTotals(acc);
		t.setBalance(pl);
		t.setCommission(commission);

		return t;
	}

	public static Map loadSysAccDWInfos(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		
		Map rs = new HashMap();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			RecoAccountTotals s = parseSysAccDWInfo((String)it.next());
			
			// Keyed by the totals object's getId rather than by a parsed column directly.
			rs.put(s.getId(), s);
		}
		
		return rs;
	}
	
	/**
	 * TakeoverStream 解析
	 * @param csv
	 * @return
	 */
	private static EX_TakeoverStream parseTakeoverStream(String csv) {
		String[] tokens = csv.split(",");
		long acc = Long.parseLong(tokens[0].trim());
		// Only the account and the recorded P/L columns are read; any further columns are ignored.
		double pl = Double.parseDouble(tokens[1].trim());
		
		EX_TakeoverStream t = new EX_TakeoverStream();
		t.setAccount(acc);
		t.setRecordPL(pl);
		
		return t;
	}

	/**
	 * TakeoverStream 解析
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static List loadTakeoverStreams(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		
		List rs = new LinkedList();
		
		for(Iterator it = stmts.iterator();it.hasNext();)
		{
			EX_TakeoverStream s = parseTakeoverStream((String)it.next());
			
			rs.add(s);
		}
		
		return rs;
	}
	
	
	
	/**
	 * MTPAccRecoNode 解析
	 * @param f
	 * @return
	 * @throws IOException
	 */
	public static Map loadMtpAccRecoNodes(File f) throws IOException
	{
		List stmts = IOUtil.readTextFromFile(f);
		Map rs = new HashMap();
		
		for (Iterator it = stmts.iterator(); it.hasNext();) {
			MTPAccRecoNode s = parseMtpAccRecoNode((String)it.next());
			rs.put(s.getAccount(), s);
		}
		
		return rs;
	}
	
	/**
	 * MTPAccRecoNode 解析
	 * @param csv
	 * @return
	 */
	private static MTPAccRecoNode parseMtpAccRecoNode(String csv) {
		// The five columns map in order to account, commission, withdraw, deposit and equity; for
		// example, the fifth value of "1001,3,50,200,147" becomes equity 147.0.
		String[] tokens  = csv.split(",");
		long account = Long.parseLong(tokens[0].trim());
		double commission = Double.parseDouble(tokens[1].trim());
		double withdraw = Double.parseDouble(tokens[2].trim());
		double deposit = Double.parseDouble(tokens[3].trim());
		double storedMoney = Double.parseDouble(tokens[4].trim());

		MTPAccRecoNode n = new MTPAccRecoNode();

		n.setAccount(account);
		n.setCommission(commission);
		n.setWithdraw(withdraw);
		n.setDeposit(deposit);
		n.setEquity(storedMoney);
		
		return n;
	}
	
	/**
	 * 检查
	 * @param settlements
	 * @param marketStatement
	 */
	@SneakyThrows
	public static void checkReconciliation(List settlements, MarketStatement marketStatement) {
		// 1、检查是否有期末余额小于0的账户。
		List<Long> zeroBalanceChecks = new LinkedList<Long>();
		// Collects every account whose end balance MoneyFormatUtil reports as below zero, then
		// throws once with the whole list instead of stopping at the first one.
		for (Iterator it = settlements.iterator(); it.hasNext();) {
			final AccountSettlement as = (AccountSettlement) it.next();
			if (MoneyFormatUtil.lessZero(as.getEndBalance())) {
				zeroBalanceChecks.add(as.getAccount());
			}
		}
		if (!zeroBalanceChecks.isEmpty()) { throw new RecoStepHandleException("\u4ee5\u4e0b\u8d26\u6237\u4f59\u989d\u5c0f\u4e8e0\u3002" + zeroBalanceChecks); }

		// 2、检查会员总分平衡：期末余额应等于客户、会员、VIP余额与会员、VIP佣金之和。
		double usrBalanceTotal = 0;
		List<Integer> feeBalanceCheckMarkets = new LinkedList<Integer>();
		double commTotal = marketStatement.getEndBalance();
		// Takes the absolute difference between the end balance and the sum of user, market and
		// VIP balances plus market and VIP commissions. For example, 100 - 60 - 20 - 10 - 6 - 4 =
		// 0 passes. Any difference that greatZero reports as positive records the statement's
		// market ID.
		if (MoneyFormatUtil.greatZero(Math.abs(commTotal - marketStatement.getUserBalance() - marketStatement.getMktBalance()
				- marketStatement.getVipBalance() - marketStatement.getMktCommission() - marketStatement.getVipCommission()))) {
			feeBalanceCheckMarkets.add(marketStatement.getMarketId());
		}
		usrBalanceTotal += commTotal;

		// A single market statement can add at most one market ID, so this throws only for that
		// market.
		if (!feeBalanceCheckMarkets.isEmpty()) { throw new RecoStepHandleException("\u4ee5\u4e0b\u4f1a\u5458\u603b\u5206\u5e73\u8861\u68c0\u67e5 \u5931\u8d25\u3002" + feeBalanceCheckMarkets); }
	}
	
}
