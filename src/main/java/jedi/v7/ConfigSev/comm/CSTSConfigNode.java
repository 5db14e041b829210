package jedi.v7.ConfigSev.comm;

import java.io.Serializable;

/**
 * The settings of one CSTS server as the config service hands them out: its name, the port
 * clients connect to, the user cap, the log path and the CADTS bus it joins.
 */
public class CSTSConfigNode implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cstsName;
	private int clieatSocketPort;
	private int maxUser;
	private String logPath;
	private String CADTSIp;
	private int CADTSCmdPort;
	private int CADTSDataPort;
	private String CADTSServName;

	public String getCstsName() {
		return cstsName;
	}

	public void setCstsName(String cstsName) {
		this.cstsName = cstsName;
	}

	public int getClieatSocketPort() {
		return clieatSocketPort;
	}

	public void setClieatSocketPort(int clieatSocketPort) {
		this.clieatSocketPort = clieatSocketPort;
	}

	public int getMaxUser() {
		return maxUser;
	}

	public void setMaxUser(int maxUser) {
		this.maxUser = maxUser;
	}

	public String getLogPath() {
		return logPath;
	}

	public void setLogPath(String logPath) {
		this.logPath = logPath;
	}

	public String getCADTSIp() {
		return CADTSIp;
	}

	public void setCADTSIp(String ip) {
		CADTSIp = ip;
	}

	public int getCADTSCmdPort() {
		return CADTSCmdPort;
	}

	public void setCADTSCmdPort(int port) {
		CADTSCmdPort = port;
	}

	public int getCADTSDataPort() {
		return CADTSDataPort;
	}

	public void setCADTSDataPort(int port) {
		CADTSDataPort = port;
	}

	public String getCADTSServName() {
		return CADTSServName;
	}

	public void setCADTSServName(String servName) {
		CADTSServName = servName;
	}
}
