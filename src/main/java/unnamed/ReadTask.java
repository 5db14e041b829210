package unnamed;

/**
 * Runs the client's readLoop, which reads objects from the socket continuously.
 */
public class ReadTask implements Runnable{
	ProxyClient owner;	
	public ReadTask(ProxyClient owner){
		this.owner=owner;
	}
	
	@Override
	public void run() {		
		owner.readLoop();
		
	}

}
