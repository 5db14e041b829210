package unnamed;

import java.util.LinkedList;

public class ProxyClient{
	private boolean loginOut=false;
	private static Object loginLock = new Object();//login state lock
	private boolean stopped=false;//thread work state stopped=true,go on work stopped=false.
	LinkedList queue=new LinkedList();
	Thread dispatchThread;
	Thread readThread;
	ProxySocket socket;			
	private static ProxyClient INSTANCE=new ProxyClient();
	public static ProxyClient getInstance(){
		return INSTANCE;
	}
	
	public boolean connect(String hostName,int port,String code){
		setStopped(false);//a connect after stop works again
		setLoginOut(false);
		socket=ProxySocket.getInstance();
		socket.init(this,hostName,port);
		if(socket.connect()){
			socket.sendRequest(code);
			socket.startLoop();
			startThreads();			
			return true;
		}
		return false;
		
	}
		
	public void startThreads(){
		dispatchThread=new Thread(new DispatchTask(this));
		readThread=new Thread(new ReadTask(this));
		dispatchThread.start();
		readThread.start();	
	}
	
	public void dispatchLoop(){
		while(!stopped){
			Object message=dequeue();
			if(message!=null){
				socket.sendObject(message);
			}
		}			
	}
	
	public void readLoop(){
		while(!stopped){
			socket.receiveObject();
			System.out.println("socket读取数据");
		}		
	}
	
	public void enqueue(Object object){
		if(dispatchThread==null || isLoginOut()) return;//never linked to a monitor, or stopped: nothing would send it
		synchronized(queue){
			queue.addFirst(object);		
			queue.notifyAll();				
		}						
	}
	
	private Object dequeue(){
		Object message=null;
		synchronized(queue){
			if(queue.isEmpty()){
				try {
					queue.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(!queue.isEmpty()){
				message=queue.removeLast();				
			}	
		}
		return message;						
	}
	
	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public void stop(){
		setStopped(true);//stop task
		synchronized(queue){queue.clear();queue.notifyAll();}//wakes the dispatch thread to end
		if(socket==null) return;//never connected (no probe settings)
		socket.closeStreams();	
		socket.setConnected(false);//wakes the reconnect loop to end
	}
	
	public boolean isLoginOut() {
		synchronized(loginLock){
			return loginOut;
		}
	}

	public void setLoginOut(boolean loginOut) {
		synchronized(loginLock){
			this.loginOut = loginOut;
		}
	}

	
	
	
}
