/*
 * A process-wide singleton over a ServerFacade pool. start configures the pool from a file and
 * registers this object as its AttributeStore, whose get routes IPFather4QT requests through
 * SessionRouter. request sends a request to the first configured client.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.util.net.multi.exception.NoSessionException;

public class QtMultiServiceClient implements AttributeStore {
	private ServerFacade pool = new ServerFacade();
	private static QtMultiServiceClient instance = new QtMultiServiceClient();
    public static QtMultiServiceClient getInstance() {
		return instance;
	}
    public boolean start(String configFile)
    {
    	return pool.startFromFile(configFile, this);
    }
    public void stop()
    {
    	pool.stop();
    }
    public OPFather4QT request(IPFather4QT in) throws NoSessionException {
    	String[] names=pool.getClientNames();
		// Waits up to 5*60*1000 = 300000 ms; an empty name list makes names[0] throw
		// ArrayIndexOutOfBoundsException.
		return (OPFather4QT) pool.sendRequest(names[0], in, 5*60*1000);
	}

	@Override
	public void set(String key, Object value) {
	}

	@Override
	public Object get(String key,Object in) {
		if (in instanceof IPFather4QT) {
			return SessionRouter.getInstance().route(key,(IPFather4QT) in);
		}
		return null;
	}

}
