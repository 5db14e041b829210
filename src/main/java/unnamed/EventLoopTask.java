/*
 * Runnable whose run() enters the given EventLogger's looping poll.
 */
package unnamed;

class EventLoopTask implements Runnable{
	
	private EventLogger monitor;
	
	public EventLoopTask(EventLogger monitor){
		this.monitor = monitor;
	}
	
	@Override
	public void run(){
		monitor.pollEvents();
	}

}
