/*
 * Plain bean for a server's name, host, port and login credentials. The fields are
 * package-visible, so code in this package can also read them directly.
 */
package unnamed;

public class ServerInfo {

	String name;

	String host;

	/**
	 * The port is stored exactly as given; no range check is made here.
	 */
	int port;

	String user;

	String password;

	/**
	 * 名称
	 */
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHost() {
		return this.host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return this.port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
