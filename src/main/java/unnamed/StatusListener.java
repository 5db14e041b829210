/*
 * Callback contract reporting the load status of each trade data category, passed as an int such
 * as the STATE constants below. ListenerRegistry3 keeps one implementation as its status listener.
 */
package unnamed;

/**
 * Callbacks are keyed by an int status. STATE_NONE is -1, STATE_IDLE is 0 and STATE_ACTIVE is
 * 1.
 */
public interface StatusListener {
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_NONE = -1;
	
	void loadingAccountStrategy(int status);

	void loadingBasicCurrency(int status);

	void loadingBatchRateGap(int status);

	void loadingGroupConfig(int status);

	void loadingInstrumentTypes(int status);

	void loadingInstruments(int status);

	void loadingInstrumentsAccountCfg(int status);

	void loadingInstrumentsGroupCfg(int status);

	void loadingMoneyAccount(int status);

	void loadingOrder4CFD(int status);

	void loadingRollover(int status);

	void loadingSystemConfig(int status);

	void loadingTrade4CFD(int status);

	void loadingTradeTypeConfigs(int status);

	void loadingAccount(int status);

	void loadingOtherData(int status);

	void loadingExtraData(int status);

	void loadingRemainingData(int status);
}
