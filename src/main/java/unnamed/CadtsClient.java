/*
 * Acts as a request/response client over a proxy connection opened through ProxyManager, and also
 * serves requests that peers address to this proxy. invoke packs parameters with Serializer,
 * registers a TradeResponseWaiter under the request's serial ID, sends, blocks until handleMessage
 * hands it the matching reply or error, then unpacks the result. ping works the same way with a
 * TimedLatch keyed by the ping ID. Incoming CADTSTradeIPData for this proxy run on the executor
 * through handleRequest, which asks the PropertyResolver for the answer. connect must run before
 * requests arrive, because it creates the executor; stop fails the pending calls and closes the
 * executor.
 */
package unnamed;

import allone.CADTS.comm.CADTSErr;
import allone.CADTS.comm.CADTSPing;
import allone.CADTS.comm.CADTSTradeIPData;
import allone.CADTS.comm.CADTSTradeOPData;
import allone.CADTS.proxy.exception.CADTSException;
import allone.util.io.MultiByteArray;

import java.util.HashMap;
import java.util.Iterator;

public class CadtsClient extends ProxyManager
{

    /**
     * Maps a request's serial ID to the waiter blocked in invoke. Guarded by synchronizing on the
     * map itself. An entry is removed either by the reply handler or by invoke's finally,
     * whichever comes first.
     */
    private HashMap pendingCalls;
    private PropertyResolver callback;
    private ThreadPool executor;
    /**
     * Maps a ping ID to the TimedLatch blocked in ping, guarded by synchronizing on this map in
     * the same way as pendingCalls.
     */
    private HashMap pingWaiters;

    public CadtsClient(String proxyName, String servName)
    {
        super(proxyName, servName);
        pendingCalls = new HashMap();
        pingWaiters = new HashMap();
        channelType = "CMD";
    }

    public void connect(String ip, int port, PropertyResolver callback)
    {
        this.callback = callback;
        // The pool is created before open, so it already exists when the first incoming request is
        // handed to it.
        executor = new ThreadPool(10, 5000, 60000, 10000);
        super.open(ip, port);
    }

    public long ping(long timeout)
    {
        // With no live connection, -1 is returned at once and nothing is sent.
        if(connection == null || !isConnected())
            return -1L;
        CADTSPing ping = new CADTSPing();
        TimedLatch latch;
        // The loop body runs exactly once, since it returns after the first await.
        for(latch = new TimedLatch(ping.getID()); true;)
        {
            synchronized(pingWaiters)
            {
                // The latch is registered before sending, so a reply that arrives before await
                // starts still finds it.
                pingWaiters.put(ping.getID(), latch);
            }
            connection.send(ping);
            long elapsed;
            try
            {
                // The value await reports is returned to the caller unchanged.
                elapsed = latch.await(timeout);
            }
            finally
            {
                // Cleanup runs whether await returns or throws. If handleMessage already removed
                // the latch on a reply, nothing is left here.
                synchronized(pingWaiters)
                {
                    if(pingWaiters.containsKey(ping.getID()))
                        pingWaiters.remove(ping.getID());
                }
            }
            return elapsed;
        }
    }

    public Object invoke(String toServ, String functionName, String dataName, Object paramList, boolean needGZip, long timeout )
    {
        try {
        MultiByteArray packedData = null;
        try {
			// Any packing failure is turned into a CADTSException with ERR_FORMATERR, naming the
			// function and data name.
			packedData = Serializer.serialize(paramList, needGZip);
		}
		catch (Exception e) {
			CADTSException cadex=new CADTSException();
			cadex.setErrCode("ERR_FORMATERR");
			cadex.setMessage("CADTS pack to MultiByteArray failed! Function="+functionName+
					", Data Name="+dataName+
					", Ex="+e.getMessage());
			throw cadex;
		}
	
        CADTSTradeIPData trdIData = new CADTSTradeIPData();
        trdIData.setToServ(toServ);
        trdIData.setData(packedData);
        trdIData.setDataName(dataName);
        trdIData.setFromServ(getProxyName());
        trdIData.setFunctionName(functionName);
        trdIData.setNeedGZip(needGZip);
        TradeResponseWaiter callWaiter = new TradeResponseWaiter();
        // The connection is checked only after packing, so a packing failure is reported as
        // ERR_FORMATERR even while disconnected.
        if(connection == null || !isConnected())
        {
            CADTSException cadex = new CADTSException();
            cadex.setErrCode("ERR_NETERR");
            cadex.setMessage("CADTS proxy not inited!" + (connection != null ? "Proxy is destroied" : "Proxy is null"));
            throw cadex;
        }
        synchronized(pendingCalls)
        {
            // The waiter is registered before send, so a reply handled before waitForResponse
            // begins is not lost.
            pendingCalls.put(trdIData.getDataSerialID(), callWaiter);
        }
        // Exceptions from the notification callback are swallowed, so they can never stop the
        // call.
        if(MarketClient.getCallback() != null)
	        try
	        {
	            MarketClient.getCallback().onNotify(paramList.getClass().getName(), toServ, trdIData.getData().size());
	        }
	        catch(Exception ex) { }
        connection.send(trdIData);
        CADTSTradeOPData trdOData;
        try
        {
            trdOData = callWaiter.waitForResponse(trdIData, timeout);
        }
        finally
        {
            synchronized(pendingCalls)
            {
                // Removes the waiter if it is still present, covering a timeout or exception. A
                // delivered reply has already removed it in takePendingCall.
                if(pendingCalls.containsKey(trdIData.getDataSerialID()))
                    pendingCalls.remove(trdIData.getDataSerialID());
            }
        }
        try
        {
            MultiByteArray responseData = trdOData.getData();
            // The reply is unpacked with the reply's own gzip flag, not the request's.
            return Serializer.deserialize(responseData, trdOData.isNeedGZip());
		}
		catch (Exception e) {
			CADTSException cadex=new CADTSException();
			cadex.setErrCode("ERR_BACKDATA_REMOTEERR");
			cadex.setMessage("CADTS unpack from MultiByteArray failed! Function="+functionName+
					", Data Name="+dataName+
					", Ex="+e.getMessage());
			throw cadex;
		}
        } catch (Throwable thrown) {
            // Every Throwable, including the CADTSExceptions built above, is rethrown unchanged
            // without being declared or wrapped.
            throw CadtsClient.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    protected void handleMessage(Object obj)
    {
        // Dispatches on the message class. Each kind except a ping first reports to the
        // MarketClient callback, then ignores messages not meant for this proxy.
        if(obj instanceof CADTSTradeIPData)
        {
            CADTSTradeIPData param = (CADTSTradeIPData)obj;
            if(MarketClient.getCallback() != null)
	            try
	            {
	                MarketClient.getCallback().onNotifyDetailed(param.getDataName(), param.getToServ(), param.getFromServ(), param.getData().size());
	            }
	            catch(Exception ex) { }
            if(!param.getToServ().equals(getProxyName()))
                return;
            try
            {
                // The request runs on the pool rather than on the thread that called
                // handleMessage. If execute throws, the sender gets an ERR_REMOTEERR reply
                // instead.
                executor.execute(new TradeIpTask(this, param));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                sendError(param, "ERR_REMOTEERR");
            }
        } else
        if(obj instanceof CADTSTradeOPData)
        {
            CADTSTradeOPData param = (CADTSTradeOPData)obj;
            if(MarketClient.getCallback() != null)
	            try
	            {
	                MarketClient.getCallback().onNotifyDetailed(param.getDataName(), param.getToServ(), param.getFromServ(), param.getData().size());
	            }
	            catch(Exception ex) { }
            if(!param.getToServ().equals(getProxyName()))
                return;
            // The reply is matched by the originating request's serial ID. Because takePendingCall
            // removes the entry, a duplicate reply or one arriving after a timeout finds no waiter
            // and is dropped.
            TradeResponseWaiter waiter = takePendingCall(param._getIpDataSerialID());
            if(waiter != null)
                waiter.setResponse(param);
        } else
        if(obj instanceof CADTSPing)
        {
            CADTSPing param = (CADTSPing)obj;
            synchronized(pingWaiters)
            {
                // a reply arriving after the ping timed out has no waiter any more
                TimedLatch latch = (TimedLatch)pingWaiters.remove(param.getID());
                if(latch != null)
                    latch.release();
            }
        } else
        if(obj instanceof CADTSErr)
        {
            CADTSErr param = (CADTSErr)obj;
            // Errors are filtered on the requester's name (IP from-serv), whereas replies are
            // filtered on their to-serv.
            if(!param.getIPFromServ().equals(getProxyName()))
                return;
            TradeResponseWaiter waiter = takePendingCall(param._getIPDataSerialID());
            if(waiter != null)
                waiter.setError(param);
        }
    }

    /**
     * Runs on an executor thread for one incoming request: unpack, resolve through the callback,
     * pack the result and send it back. Each failing step sends ERR_REMOTEERR to the requester and
     * stops.
     */
    void handleRequest(CADTSTradeIPData param)
    {
        Object paramObjs;
        try
        {
            paramObjs = Serializer.deserialize(param.getData(), param.isNeedGZip());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            sendError(param, "ERR_REMOTEERR");
            return;
        }
        Object res;
        try
        {
            res = callback.resolve(param.getFromServ(), param.getFunctionName(), param.getDataName(), paramObjs);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            sendError(param, "ERR_REMOTEERR");
            return;
        }
        CADTSTradeOPData opData = param.createOPData();
        try
        {
            // Packs with the gzip flag that createOPData set on the reply.
            opData.setData(Serializer.serialize(res, opData.isNeedGZip()));
        }
        catch(Exception ex)
        {
            sendError(param, "ERR_REMOTEERR");
            ex.printStackTrace();
            return;
        }
        // If the connection went away while resolving, the result is dropped without notice.
        if(connection == null || !isConnected())
            return;
        else
            connection.send(opData);
    }

    private void sendError(CADTSTradeIPData request, String code)
    {
        // The error is created from the request, which keeps it matched to the caller's serial ID
        // on the other side.
        CADTSErr err = request.createErrData();
        err.setErrCode(code);
        connection.send(err);
    }

    private TradeResponseWaiter takePendingCall(String key)
    {
        synchronized(pendingCalls)
        {
            TradeResponseWaiter waiter = (TradeResponseWaiter)pendingCalls.remove(key);
            return waiter;
        }
    }

    @Override
    public void stop()
    {
        super.stop();
        synchronized(pendingCalls)
        {
            // Marks every still-pending waiter with ERR_OTHER. The entries stay in the map until
            // each invoke's finally removes them.
            for(Iterator i = pendingCalls.values().iterator(); i.hasNext(); ((TradeResponseWaiter)i.next()).setErrorCode("ERR_OTHER"));
        }
        if(executor != null)
        {
            executor.close();
            executor = null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Unchecked cast: at the call site T is inferred as RuntimeException, so the compiler
        // accepts the throw. The declared return type only lets callers write "throw".
        throw (T) thrown;
    }
}
