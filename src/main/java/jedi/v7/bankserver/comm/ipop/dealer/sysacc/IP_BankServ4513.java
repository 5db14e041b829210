/*
 * Adds an all flag and an int stream state to the inherited user-type set; both stay false and
 * zero until their setters run.
 */
package jedi.v7.bankserver.comm.ipop.dealer.sysacc;

public class IP_BankServ4513 extends BankServDealerIP_AccFilter
{
	private static final long serialVersionUID = 2380434886122290447L;
	private boolean all;
	private int streamState;
	
	public boolean isAll() {
		return all;
	}
	public void setAll(boolean all) {
		this.all = all;
	}
	public int getStreamState() {
		return streamState;
	}
	public void setStreamState(int streamState) {
		this.streamState = streamState;
	}
	
}
