/*
 * An OPFather4DCode subclass that adds an int result, which stays 0 until setResult is called.
 */
package dynamic.code.comm.ipop.phone;

import dynamic.code.comm.ipop.IPFather4DCode;
import dynamic.code.comm.ipop.OPFather4DCode;

public class OPFather4Phone extends OPFather4DCode{
	private static final long serialVersionUID = -94070795233081204L;
private int result;
/**
 * The constructor takes the broader IPFather4DCode, so it accepts any input of that family, not
 * only phone inputs.
 */
public OPFather4Phone( IPFather4DCode code )
{
	super( code );
}
public int getResult() {
	return result;
}
public void setResult(int result) {
	this.result = result;
}
}
