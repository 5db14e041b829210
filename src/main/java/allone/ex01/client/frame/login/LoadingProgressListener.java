/*
 * Receives status callbacks for each kind of data loaded during client start-up and passes them to
 * a single progress hook tied to an InitProgressFrame. Each callback records a step name in
 * currentStep and then passes its status to updateProgress; the other-data, extra-data and
 * remaining-data callbacks do neither.
 */
package allone.ex01.client.frame.login;

import unnamed.StatusListener;

/**
 * 初始化数据的进度
 */
class LoadingProgressListener implements StatusListener {
	/**
	 * Progress window this listener reports to; it is set once in the constructor.
	 */
	final InitProgressFrame frame;
	/**
	 * Name of the most recent loading step, for example "LoadingInstruments" after
	 * loadingInstruments; each later callback overwrites it and nothing resets it.
	 */
	private String currentStep;

	LoadingProgressListener(final InitProgressFrame frame1) {
		this.frame = frame1;
	}

	/**
	 * Shared hook, called after currentStep is set, so it can read which step a status belongs to.
	 */
	private void updateProgress(final int status) {
	}

	/**
	 * Each step name is the method name with its first letter capitalised.
	 */
	@Override
	public void loadingAccountStrategy(final int status) {
		this.currentStep = "LoadingAccountStrategy";
		this.updateProgress(status);
	}

	@Override
	public void loadingBasicCurrency(final int status) {
		this.currentStep = "LoadingBasicCurrency";
		this.updateProgress(status);
	}

	@Override
	public void loadingBatchRateGap(final int status) {
		this.currentStep = "LoadingBatchRateGap";
		this.updateProgress(status);
	}

	@Override
	public void loadingGroupConfig(final int status) {
		this.currentStep = "LoadingGroupConfig";
		this.updateProgress(status);
	}

	@Override
	public void loadingInstrumentTypes(final int status) {
		this.currentStep = "LoadingInstrumentTypes";
		this.updateProgress(status);
	}

	@Override
	public void loadingInstruments(final int status) {
		this.currentStep = "LoadingInstruments";
		this.updateProgress(status);
	}

	@Override
	public void loadingInstrumentsAccountCfg(final int status) {
		this.currentStep = "LoadingInstrumentsAccountCfg";
		this.updateProgress(status);
	}

	@Override
	public void loadingInstrumentsGroupCfg(final int status) {
		this.currentStep = "LoadingInstrumentsGroupCfg";
		this.updateProgress(status);
	}

	@Override
	public void loadingMoneyAccount(final int status) {
		this.currentStep = "LoadingMoneyAccount";
		this.updateProgress(status);
	}

	@Override
	public void loadingOrder4CFD(final int status) {
		this.currentStep = "LoadingOrder4CFD";
		this.updateProgress(status);
	}

	@Override
	public void loadingRollover(final int status) {
		this.currentStep = "LoadingRollover";
		this.updateProgress(status);
	}

	@Override
	public void loadingSystemConfig(final int status) {
		this.currentStep = "LoadingSystemConfig";
		this.updateProgress(status);
	}

	@Override
	public void loadingTrade4CFD(final int status) {
		this.currentStep = "LoadingTrade4CFD";
		this.updateProgress(status);
	}

	@Override
	public void loadingTradeTypeConfigs(final int status) {
		this.currentStep = "LoadingTradeTypeConfigs";
		this.updateProgress(status);
	}

	@Override
	public void loadingAccount(final int status) {
		this.currentStep = "LoadingAccount";
		this.updateProgress(status);
	}

	/**
	 * Unlike the callbacks above, this one changes neither currentStep nor progress.
	 */
	@Override
	public void loadingOtherData(final int status) {
	}

	@Override
	public void loadingExtraData(final int status) {
	}

	@Override
	public void loadingRemainingData(final int status) {
	}
}
