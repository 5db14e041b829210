package allone.wrtc.datastore.setting;

/**
 * Cycle transfer strategies that CycleTransferConfigurer applies.
 */
public enum CycleTransferStrategy {
	DEFAULT, FEIB, TIMESHARE
}
