package allone.probe.comm.basicdata;

/**
 * Probe message of type THREAD that a monitored server sends to the monitor (ProbeFacade).
 */
public class MoniteData_Thread extends BasicMapData {
	private static final long serialVersionUID = 1L;
	private int flag;
	private String description;

	public MoniteData_Thread() {
		super("THREAD");
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
