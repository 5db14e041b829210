/*
 * Result object constructed with an IPFather that bundles five independent parts: GroupConfig,
 * AccountStrategy, InstrumentsGroupCfg and InstrumentsAccountCfg arrays plus one UserLogin object.
 * The parts are set separately, and nothing here checks that they agree with one another. A reader
 * should therefore treat each null as a part left unset rather than as an empty one.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.AccountStrategy;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5040 extends OPFather {
	private static final long serialVersionUID = 1L;
	private GroupConfig[] groupConfigVec;
	/**
	 * This is the only single-object field; the four others are arrays kept by reference.
	 */
	private UserLogin userLogin;
	private AccountStrategy[] accountStrategyVec;
	/**
	 * The field names say instrumentGroupCfg and instrumentAccountCfg while the element types are
	 * InstrumentsGroupCfg and InstrumentsAccountCfg; the accessor names follow the fields.
	 */
	private InstrumentsGroupCfg[] instrumentGroupCfgVec;
	private InstrumentsAccountCfg[] instrumentAccountCfgVec;

	public OP_TRADESERV5040(IPFather father) {
		super(father);
	}

	public GroupConfig[] getGroupConfigVec() {
		return groupConfigVec;
	}

	public UserLogin getUserLogin() {
		return userLogin;
	}

	public AccountStrategy[] getAccountStrategyVec() {
		return accountStrategyVec;
	}

	public InstrumentsGroupCfg[] getInstrumentGroupCfgVec() {
		return instrumentGroupCfgVec;
	}

	public InstrumentsAccountCfg[] getInstrumentAccountCfgVec() {
		return instrumentAccountCfgVec;
	}

	public void setGroupConfigVec(GroupConfig[] groupConfigVec) {
		this.groupConfigVec = groupConfigVec;
	}

	public void setUserLogin(UserLogin userLogin) {
		this.userLogin = userLogin;
	}

	public void setAccountStrategyVec(AccountStrategy[] accountStrategyVec) {
		this.accountStrategyVec = accountStrategyVec;
	}

	public void setInstrumentGroupCfgVec(InstrumentsGroupCfg[] instrumentGroupCfgVec) {
		this.instrumentGroupCfgVec = instrumentGroupCfgVec;
	}

	public void setInstrumentAccountCfgVec(InstrumentsAccountCfg[] instrumentAccountCfgVec) {
		this.instrumentAccountCfgVec = instrumentAccountCfgVec;
	}
}
