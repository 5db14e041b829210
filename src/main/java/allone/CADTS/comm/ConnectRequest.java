package allone.CADTS.comm;

import java.io.Serializable;

/**
 * Sent by a proxy right after the key bytes when it connects to a CADTS server: the name of the
 * CADTS service it wants, its own service name and its part name.
 */
public class ConnectRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CADTSServName;
	private String serviceName;
	private String partName;

	public void setCADTSServName(String servName) {
		CADTSServName = servName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	public String getCADTSServName() {
		return CADTSServName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getPartName() {
		return partName;
	}
}
