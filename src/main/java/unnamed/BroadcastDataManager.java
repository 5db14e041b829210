/*
 * Sends and receives broadcast payloads on a channel of type DATA over the inherited proxy
 * connection. connect keeps the sink, opens the connection and starts a receive thread.
 * handleMessage queues each incoming BroadcastData, and processQueue drains the queue,
 * deserializes each payload and hands it to the sink. sendBroadcast serializes an object into a
 * BroadcastData and sends it, and throws a CADTSException when that fails.
 */
package unnamed;

import allone.CADTS.comm.BroadcastData;
import allone.CADTS.proxy.exception.CADTSException;
import allone.util.io.MultiByteArray;

import java.util.LinkedList;

public class BroadcastDataManager extends ProxyManager {
    private EventSink handler;
    /**
     * Guarded by its own monitor. Items go in at the front and leave from the back, so they are
     * handled first in, first out.
     */
    private LinkedList queue = new LinkedList();
    private Thread receiveThread = null;

    public BroadcastDataManager(String url, String broadcastName) {
        super(url, broadcastName);
        this.channelType = "DATA";
    }

    public void connect(String ip, int port, EventSink eventSink) {
        this.handler = eventSink;
        super.open(ip, port);
        this.receiveThread = new Thread(new StartTask(this), "RecInvokeRunnable_4_DataManager");
        this.receiveThread.start();
    }

    @Override
    protected void handleMessage(Object obj) {
        if (obj instanceof BroadcastData) {
            enqueue((BroadcastData) obj);
        }
    }

    public void sendBroadcast(String[] toList, String funcName, String dataName, Object obj, boolean usehessian) {
        try {
            BroadcastData data = new BroadcastData();
            data.setToServices(toList);
            data.setFromService(getProxyName());
            data.setFunctionName(funcName);
            data.setDataName(dataName);
            // The flag picks the serializer mode and travels with the message. processQueue reads
            // it back through isNeedGzip to deserialize the same way.
            data.setNeedGzip(usehessian);
            MultiByteArray array;
            try {
                array = Serializer.serialize(obj, usehessian);
            } catch (Exception e) {
                CADTSException tmpEx = new CADTSException();
                tmpEx.setErrCode("ERR_NETERR");
                tmpEx.setMessage("Create broadcast failed!The pack data failed| " + e.getMessage());
                throw tmpEx;
            }
            data.setData(array);
            // Fails if there is no connection, if isConnected is false or if send returns false.
            // Any non-null connection gets the second error text.
            if (!(this.connection != null && isConnected() && this.connection.send(data))) {
                String errorMsg = this.connection == null ? "Proxy is null" : "Proxy is destroied";
                CADTSException e = new CADTSException();
                e.setErrCode("ERR_NETERR");
                e.setMessage("Send broadcast failed!The proxy not connected to server!" + errorMsg);
                throw e;
            }
        } catch (Throwable thrown) {
            // Every failure, including the CADTSExceptions built above, leaves unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    protected void enqueue(BroadcastData obj) {
        synchronized (this.queue) {
            this.queue.addFirst(obj);
        }
    }

    void processQueue() {
        // When the queue is empty it sleeps 100 ms. An interrupt from stop ends the sleep early,
        // and the loop then rechecks the stopped flag.
        while (!this.stopped) {
            Object o = null;
            synchronized (this.queue) {
                if (!this.queue.isEmpty()) {
                    o = this.queue.removeLast();
                }
            }

            if (o != null) {
                try {
                    BroadcastData event = (BroadcastData) o;
                    Object payload = Serializer.deserialize(event.getData(), event.isNeedGzip());
                    this.handler.onPush(event.getFromService(), event.getFunctionName(), event.getDataName(), payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(100L);
                } catch (Exception e) {
                    ;
                }
            }
        }
    }

    @Override
    public void stop() {
        super.stop();

        try {
            if (this.receiveThread != null) {
                this.receiveThread.interrupt();
                this.receiveThread = null;
            }
        } catch (Exception e) {
            ;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable leaves as it is. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
