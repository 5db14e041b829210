package unnamed;

/**
 * run the method dispatchLoop runs continuously,dispatch objects in the queue.
 */
public class DispatchTask implements Runnable{
	ProxyClient owner;	
	public DispatchTask(ProxyClient owner){
		this.owner=owner;
	}
	
	@Override
	public void run() {		
		owner.dispatchLoop();
		
	}

}
