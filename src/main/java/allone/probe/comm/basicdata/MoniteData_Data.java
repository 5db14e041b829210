package allone.probe.comm.basicdata;

/**
 * Probe message of type DATA that a monitored server sends to the monitor (ProbeFacade).
 */
public class MoniteData_Data extends BasicMapData {
	private static final long serialVersionUID = 1L;

	public MoniteData_Data() {
		super("DATA");
	}
}
