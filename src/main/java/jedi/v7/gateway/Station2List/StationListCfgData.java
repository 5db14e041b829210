package jedi.v7.gateway.Station2List;

/**
 * One quote source of the station-list gateway's config.xml: the address of a station feed.
 */
public class StationListCfgData {
	private String ipAddress;
	private int port;

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
