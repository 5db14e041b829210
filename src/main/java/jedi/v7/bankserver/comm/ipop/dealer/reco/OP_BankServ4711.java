/*
 * Holds a RecoResultNode and a UserBankProfile, both filled through setters after construction,
 * and isCanSignOff combines them. isCanSignOff first checks the inherited isSucceed, then uses the
 * profile's market id to look up that market's settlement list in the node. It picks the
 * settlement for the profile's account and allows sign-off only when all seven amounts on it are
 * zero. Both setters must be called before isCanSignOff whenever isSucceed is true, or the lookup
 * dereferences null.
 */
package jedi.v7.bankserver.comm.ipop.dealer.reco;

import java.util.Iterator;
import java.util.List;

import jedi.v7.bankserver.comm.BankServOPFather;
import jedi.v7.bankserver.comm.reconciliation.AccountSettlement;
import jedi.v7.bankserver.comm.reconciliation.RecoResultNode;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.util.MoneyFormatUtil;

/**
 * 获取签收状态
 */
public class OP_BankServ4711 extends BankServOPFather {

	private static final long serialVersionUID = 106946785101922847L;
	/**
	 * Read by isCanSignOff through getAccStmtGroup, whose entries are keyed by market id.
	 */
	private RecoResultNode recoResultNode;
	/**
	 * Supplies the market id and the account that isCanSignOff matches against.
	 */
	private UserBankProfile userBankProfile;

	public OP_BankServ4711(IP_BankServ4711 serv) {
		super(serv);
	}

	public UserBankProfile getUserBankProfile() {
		return userBankProfile;
	}

	public void setUserBankProfile(UserBankProfile userBankProfile) {
		this.userBankProfile = userBankProfile;
	}

	public RecoResultNode getRecoResultNode() {
		return recoResultNode;
	}

	public void setRecoResultNode(RecoResultNode recoResultNode) {
		this.recoResultNode = recoResultNode;
	}

	/**
	 * 七个金额都为0时才可签收
	 */
	public boolean isCanSignOff() {
		// Stays false when isSucceed is false, so a failed reply can never be signed off, whatever
		// the amounts are.
		boolean result = false;
		if (isSucceed()) {
			// A market with no group entry gives null here, and that leads to the false return
			// below.
			List accStmtList = (List) recoResultNode.getAccStmtGroup().get(this.userBankProfile.getMarketId());
			AccountSettlement accStmt = null;
			if (accStmtList != null) {
				// The loop has no break, so if several settlements share the account, the last
				// match in list order wins.
				for (Iterator ite = accStmtList.iterator(); ite.hasNext(); ) {
					AccountSettlement itero = (AccountSettlement) ite.next();
					// Accounts are compared with ==, not equals.
					if (itero.getAccount() == this.userBankProfile.getAccount()) {
						accStmt = itero;
					}
				}
			}
			// Covers both a missing market list and a list with no settlement for the account.
			if (accStmt == null) {
				return false;
			}
			// Each amount is reduced to its magnitude before the zero test, so a balance of -5.0
			// is judged as 5.0 and blocks sign-off just as +5.0 does.
			double deposit = Math.abs(accStmt.getDeposit());
			double tradePL = Math.abs(accStmt.getTradePL());
			double fixCommission = Math.abs(accStmt.getFixCommission());
			double oriComm = Math.abs(accStmt.getOriCommission());
			double withdraw = Math.abs(accStmt.getWithdraw());
			double beginBal = Math.abs(accStmt.getBeginBalance());
			double endBal = Math.abs(accStmt.getEndBalance());
			// Short-circuit AND: the first amount that is not zero ends the test, so a deposit of
			// 100.0 returns false without checking the rest.
			result = MoneyFormatUtil.equalsZero(deposit)// 存款额
					&& MoneyFormatUtil.equalsZero(tradePL)// 交易盈亏
					&& MoneyFormatUtil.equalsZero(fixCommission)// 固定手续费
					&& MoneyFormatUtil.equalsZero(oriComm)// 原始佣金
					&& MoneyFormatUtil.equalsZero(withdraw)// 取款额
					&& MoneyFormatUtil.equalsZero(beginBal)// 初始权益
					&& MoneyFormatUtil.equalsZero(endBal)// 结束权益
			;
		}
		return result;
	}
}
