/*
 * ProxySocket.startLoop runs this on a new thread, which executes the socket's reconnectLoop.
 */
package unnamed;

public class ReconnectTask2 implements Runnable{
	ProxySocket owner;
	
	public ReconnectTask2(ProxySocket owner){
		this.owner=owner;		
	}
	@Override
	public void run() {
		owner.reconnectLoop();		
	}	
}
