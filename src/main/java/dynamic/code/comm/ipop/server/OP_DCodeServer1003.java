/*
 * An OPFather4DCode output that carries a sid string and a pin string. Both are null until their
 * setters run, and the constructor only forwards its input to the parent.
 */
package dynamic.code.comm.ipop.server;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public class OP_DCodeServer1003 extends OPFather4DCode{
	private static final long serialVersionUID = -7216192681827257584L;
private String sid;
private String pin;

public OP_DCodeServer1003( IPFather4DCode code )
{
	super( code );
}
public String getSid() {
	return sid;
}
public void setSid(String sid) {
	this.sid = sid;
}
public String getPin() {
	return pin;
}
public void setPin(String pin) {
	this.pin = pin;
}
}
