package allone.ex01.client.config.model;

/**
 * One entry of config/model/config.xml: a name and its state.
 */
public class ChannelEntry {
	private String name;
	private int state;

	public ChannelEntry(String name, int state) {
		this.name = name;
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}
}
