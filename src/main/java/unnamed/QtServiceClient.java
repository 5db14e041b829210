/*
 * Connects a SessionService from a configuration file and answers incoming IPFather4QT requests by
 * passing them from transform to the RequestHandler given to start. request sends a request
 * through the session and waits up to five minutes.
 */
package unnamed;

import allone.quote.terminal.v01.comm.IPFather4QT;
import allone.quote.terminal.v01.comm.OPFather4QT;
import allone.util.net.multi.exception.NoSessionException;

public class QtServiceClient implements MessageHandler {

	private RequestHandler handler;
	private SessionService client = new SessionService();
	
    public boolean start(String configFile, RequestHandler handler)
    {
    	this.handler = handler;
    	// transform dereferences handler, so it is stored before connecting.
    	return client.connectFromFile(configFile, this);
    }
    public void stop()
    {
    	client.disconnect();
    }
	@Override
	public void accept(Object input)
	{
	}

	public OPFather4QT request(IPFather4QT in) throws NoSessionException {
		return (OPFather4QT) client.getFromSession(in, 5 * 60 * 1000);
	}
	
	@Override
	public Object transform(Object in) {
		if (in instanceof IPFather4QT) {
			return handler.handle((IPFather4QT) in);
		}
		return null;
	}

}
