package allone.probe.comm.basicdata;

/**
 * Probe message of type INFOR that a monitored server sends to the monitor (ProbeFacade).
 */
public class MoniteData_Infor extends BasicMapData {
	private static final long serialVersionUID = 1L;
	private int state;
	private String description;

	public MoniteData_Infor() {
		super("INFOR");
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
