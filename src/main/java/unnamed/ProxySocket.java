package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class ProxySocket {
	String lastRequest;
	ProxyClient owner;	
	private boolean connected=false;
	private String host;
	private int port;
	private static final Object lock = new Object();	
	private Socket socket;
	private ObjectOutputStream output = null;
	private ObjectInputStream input = null;
	Thread loopThread;
	private static ProxySocket INSTANCE=new ProxySocket();
	
	public static ProxySocket getInstance(){
		return INSTANCE;
	}
	
	public void init(ProxyClient client,String hostName,int port){
		this.host=hostName;
		this.port=port;
		this.owner=client;
	}
	
	public void startLoop(){
		loopThread=new Thread(new ReconnectTask2(this));
		loopThread.start();	
	}
	
	public boolean connect(){
		try {
			socket = new Socket(host, port);
			output = new ObjectOutputStream(socket.getOutputStream());
			input = new ObjectInputStream(socket.getInputStream());
			System.out.println("connect to server success.");
			setConnected(true);
			return true;
		} catch (UnknownHostException e) {
		} catch (IOException e) {
		}
		return false;
	}
	
	public void sendRequest(String request){
		this.lastRequest=request;
		sendObject(request);		
	}
	
	public void setConnected(boolean connected){
		synchronized (lock) {		
				this.connected=connected;
				lock.notifyAll();			
		}
	}
	
	public void closeStreams() {
		try{if(socket!=null){socket.close();}}catch(Exception e){}//close the socket,if it is not null
		try{if(output!=null){output.close();}}catch(Exception e){}
		try{if(input!=null){input.close();}}catch(Exception e){}
	}
	
	public void reconnectLoop() {//wait for the socket disconnection,run it in a separate thread
		while (!owner.isLoginOut()) {// ends once the client has logged out (ProxyClient.stop)
			synchronized (lock) {
				if (!owner.isLoginOut()) {// check if disconnection is initiated by client.
					if(connected){				
							try{
							lock.wait();					
							}catch(InterruptedException e){
								e.printStackTrace();
							}
					}
					if(!connected && !owner.isLoginOut()){
						//reconnect
						System.out.println("重连服务器.");
						owner.setStopped(true);	
						closeStreams();
						connect();	
						if(connected){
							sendRequest(lastRequest);
							owner.setStopped(false);
							owner.startThreads();
						}						
					}	
				}
				try {
					lock.wait(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
			}//synchronized (lock)
		}

	}
	
  public void sendObject(Object object){
  	try {
  		System.out.println("sendObject.");		
			output.writeObject(object);
			output.reset();// the stream keeps no reference to reports already sent
			output.flush();// the report leaves now, not once the stream's buffer is full
		} catch (IOException e) {
			e.printStackTrace();			
		}
  }   
  
  public Object receiveObject(){	  
		Object received=null;	
	  try {
	  	received = input.readObject();
		} catch(SocketException | EOFException e){// EOF: the monitor closed the link
			     System.out.println(" Proxy 服务器 挂掉了 ");
			     if(!owner.isLoginOut()) {
			    		 System.out.println("isLoginOut : " + owner.isLoginOut());
			    		connected=false;//when the socket breaks down
			    		owner.setStopped(true);
			    		setConnected(false);
			     	 }		    
		}catch(ClassNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();			
		}
		 return received;
	}
}
