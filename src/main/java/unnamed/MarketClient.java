/*
 * Wraps a command client and a broadcast data manager, both built from the same two host strings,
 * together with a SamplerController that receives this client. Callers register a handler, connect
 * each side with subscribeCmd or subscribeData, and then call sendCommand or sendData. Each send
 * first checks that its side is connected and raises a CADTSException if not. Any Throwable from
 * these calls reaches the caller unchanged through sneakyThrow, even checked ones. The short
 * overloads fill in the sync flags and timeout held here.
 */
package unnamed;

import allone.CADTS.proxy.exception.CADTSException;

public class MarketClient {

    /**
     * These defaults are used only by the shorter sendCommand and sendData overloads, and callers
     * can change them through the setters.
     */
    private boolean syncCmd = true;
    private boolean syncData = true;
    private long timeout = 60000;
    private CadtsClient cmdManager = null;
    private BroadcastDataManager dataManager = null;
    private SamplerController dispatcher = null;
    /**
     * Being static, this is one callback shared by all MarketClient instances.
     */
    private static Callback callback = null;

    public MarketClient(String hostCmd, String hostData) {
        this.cmdManager = new CadtsClient(hostCmd, hostData);
        this.dataManager = new BroadcastDataManager(hostCmd, hostData);
        this.dispatcher = new SamplerController(this);
    }

    /**
     * The same handler is registered on both the command and the data side.
     */
    public void addHandler(Switchable handler) {
        if (cmdManager != null) {
            cmdManager.setListener(handler);
        }
        if (dataManager != null) {
            dataManager.setListener(handler);
        }
    }

    public void subscribeCmd(String user, int maxConn, PropertyResolver pr) {
        cmdManager.connect(user, maxConn, pr);
    }

    public void subscribeData(String user, int maxConn, EventSink es) {
        dataManager.connect(user, maxConn, es);
    }

    public void stop() {
        if (dataManager != null) {
            dataManager.stop();
        }
        if (cmdManager != null) {
            cmdManager.stop();
        }
    }

    public void sendData(String[] names, String channel, String user,
            Object content, boolean sync) {
        try {
            // A null names array is rejected before the connection check, and the
            // NullPointerException reaches the caller as is.
            if (null == names)
                throw new NullPointerException("Receive Server Vector is null");
            CADTSException cadtsException;
            if (!dataManager.isConnected()) {
                cadtsException = new CADTSException();
                cadtsException.setErrCode("ERR_OTHER");
                cadtsException.setMessage("DATAManager not inited yet!");
                throw cadtsException;
            }
            dataManager.sendBroadcast(names, channel, user, content, sync);
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw statement never runs; it only satisfies the
            // compiler's check that the method ends abruptly.
            throw sneakyThrow(t);
        }
    }

    public void sendData(String[] names, String channel, String user,
            Object content) {
        this.sendData(names, channel, user, content, syncData);
    }

    public Object sendCommand(String folder, String name, String channel,
            Object value, boolean sync, long timeout) {
        try {
            CADTSException cadtsException;
            if (!cmdManager.isConnected()) {
                cadtsException = new CADTSException();
                cadtsException.setErrCode("ERR_OTHER");
                cadtsException.setMessage("CMDManager not inited yet!");
                throw cadtsException;
            }

            return cmdManager.invoke(folder, name, channel, value, sync, timeout);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object sendCommand(String folder, String name, String channel,
            Object value) {
        return sendCommand(folder, name, channel, value, this.syncCmd,
                this.timeout);
    }

    public long queryLong(long wait) {
        return queryCmdLong(wait);
    }

    /**
     * Returns -1 when the command side is not connected; otherwise it returns whatever ping(wait)
     * reports.
     */
    public long queryCmdLong(long wait) {
        if (!cmdManager.isConnected()) {
            return -1;
        }
        return cmdManager.ping(wait);
    }

    /**
     * The First, Second and Third setters map, in order, to socket timeout, echo interval and
     * buffer size on the command manager. The Data versions do the same on the data manager.
     */
    public void setCmdFirst(int first) {
        cmdManager.setSoTimeout(first);
    }

    public void setCmdSecond(int second) {
        cmdManager.setEchoInterval(second);
    }

    public void setCmdThird(int third) {
        cmdManager.setBufferSize(third);
    }

    public void setDataFirst(int first) {
        dataManager.setSoTimeout(first);
    }

    public void setDataSecond(int second) {
        dataManager.setEchoInterval(second);

    }

    public void setDataThird(int third) {
        dataManager.setBufferSize(third);
    }

    public boolean getSyncCmd() {
        return this.syncCmd;
    }

    public void setSyncCmd(boolean syncCmd) {
        this.syncCmd = syncCmd;
    }

    public boolean getSyncData() {
        return this.syncData;
    }

    public void setSyncData(boolean syncData) {
        this.syncData = syncData;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public SamplerController getDispatcher() {
        return dispatcher;
    }

    public static Callback getCallback() {
        return callback;
    }

    public static void setCallback(Callback callback) {
        MarketClient.callback = callback;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. At the
        // call sites, T is inferred as an unchecked type, which is why no throws clause is needed.
        throw (T) thrown;
    }
}
