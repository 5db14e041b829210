/*
 * Has the same shape as IP_MEAPI3001: a single EX_MTPUserInformationConfirm user field with plain
 * accessors, null by default and stored by reference.
 */
package ex.v01.mtp.exchange.api.comm.ipop;

import ex.v01.exchange.comm.struct.mtp.EX_MTPUserInformationConfirm;
import ex.v01.mtp.exchange.api.comm.IPFather4MEAPI;

public class IP_MEAPI3002 extends IPFather4MEAPI{
	private static final long serialVersionUID = -4237536100393258140L;
private EX_MTPUserInformationConfirm user;

public EX_MTPUserInformationConfirm getUser(){ return user;}

public void setUser( EX_MTPUserInformationConfirm user )
{
	this.user = user;
}
}
