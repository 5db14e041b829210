// Stand-in for the CADTS server's services: a service that sits on a stand-in bus in this process under a proxy name.
package standin.cadts;

import allone.CADTS.comm.CADTSTradeIPData;

/**
 * A service registered on a {@link CadtsBus} under a proxy name (e.g. "MTP4-TRADESERVER"). Each
 * CADTSTradeIPData whose toServ is that name is handed to {@link #serve}; the bus answers its
 * sender with request.createOPData() carrying the returned packet. A service refuses a request by
 * throwing allone.CADTS.proxy.exception.CADTSException with an ErrorCodes code (the sender gets
 * request.createErrData() with that code); any other exception answers ErrorCodes.REMOTE_ERR, as
 * the project's own CadtsClient does.
 */
public interface CadtsService
{
	/**
	 * Runs on a worker thread of the bus; requests may come in at the same time.
	 *
	 * @param request the routed request (fromServ, functionName, dataName as the sender set them)
	 * @param packet the request object inside, decoded with unnamed.Serializer
	 * @return the answer packet (e.g. an OPFather), serialized into the OP data
	 */
	Object serve(CADTSTradeIPData request, Object packet) throws Exception;

	/**
	 * A broadcast whose toServices names this service. Most services get none.
	 */
	default void onBroadcast(String fromService, String functionName, String dataName, Object packet)
	{
	}
}
