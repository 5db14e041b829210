package allone.probe.comm.basicdata;

/**
 * Probe message of type STATE that a monitored server sends to the monitor (ProbeFacade).
 */
public class MoniteData_State extends BasicMapData {
	private static final long serialVersionUID = 1L;
	private int flag;
	private String description;

	public MoniteData_State() {
		super("STATE");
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
