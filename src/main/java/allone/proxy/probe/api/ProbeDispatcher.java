/*
 * Singleton layer over the shared ProxyClient instance: open connects with an address, a port and
 * a system identifier, send enqueues a BasicData message, and stop marks a logout before stopping
 * the client.
 */
package allone.proxy.probe.api;

import allone.probe.comm.basicdata.BasicData;

import unnamed.ProxyClient;

/**
 * 负责发送api 数据包
 * 
 */
public class ProbeDispatcher {

	private static ProbeDispatcher instance = new ProbeDispatcher();
	
	public static ProbeDispatcher getInstance() {
		return instance;
	}

	public boolean open( String ipAddress,int port,String systemId ) {
		return ProxyClient.getInstance().connect( ipAddress, port, systemId );
	}
	public void stop() {
		ProxyClient.getInstance().setLoginOut( true );
		ProxyClient.getInstance().stop();
	}

	public void send(BasicData message) {
		ProxyClient.getInstance().enqueue( message );
	}

	public Object resolve(Object orb) {
		return null;
	}
	
}
