/*
 * Serializable ping whose ID is a random UUID string, fixed when the object is built.
 */
package allone.CADTS.comm;

import java.io.Serializable;
import java.util.UUID;

public class CADTSPing implements Serializable{
	private static final long serialVersionUID = -2579248314852757068L;
	private String ID = UUID.randomUUID().toString();
	private static final byte[] bufferdata = new byte[1024];
	public String getID(){
		return this.ID;
	}
	
}
