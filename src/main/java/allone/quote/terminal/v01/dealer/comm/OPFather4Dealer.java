/*
 * Base for dealer output messages, built from the matching input message; toString prints its id,
 * its success flag, and its error code and message.
 */
package allone.quote.terminal.v01.dealer.comm;

import allone.quote.terminal.v01.comm.OPFather4QT;

public class OPFather4Dealer extends OPFather4QT
{
	
	private static final long serialVersionUID = -5146936069588493979L;
	
	public OPFather4Dealer(IPFather4Dealer ip)
	{
		super(ip);
	}
	
	/****************************************
	 * to string
	 ****************************************/
	
	public String toString()
	{
		return "OPID="+get_ID()+
		",Succeed="+isSucceed()+
		",ErrCode="+getErrCode()+
		",ErrMessage="+getErrMessage();
	}
	
}
