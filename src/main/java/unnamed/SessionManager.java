/*
 * Links client sessions to the rest of the server. SessionRegistry2 holds the sessions, DataHub
 * takes incoming data packs and requests, and RequestRouter pairs outgoing requests with their
 * responses. Objects received by a ClientSession2 arrive through dispatch; outgoing data leaves
 * either through the broadcast methods, which enqueue a pack on sessions, or through request,
 * which waits for a reply. start must run before any session is added, because sorting a group
 * reads the configuration that start hands to the registry.
 */
package unnamed;

import allone.util.net.multi.comm.data.DataPack;
import allone.util.net.multi.comm.data.IPOPData;
import allone.util.net.multi.exception.NoSessionException;
import allone.util.net.multi.monitor.struct.Monitor_SessionContainer_Info;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 会话管理器。管理器维持了一系列的客户端会话，管理了整个服
 * 务器中数据以及信息的发送和接收。
 *
 */
public class SessionManager {
    
    
    private DataHub dispatcher;
    private ServerCore server;
    private SessionRegistry2 registry = new SessionRegistry2();
    private RequestRouter tradeQueue  = new RequestRouter();
    
    public SessionManager(ServerCore server) {
        this.server = server;
        this.dispatcher = new DataHub(server);
    }
    
    
    /**
     * 某个会话挂断，移除
     */
    public void removeSession(String sessionId) {
        this.registry.remove(sessionId);
    }
    
    

    /**
     * 添加新的登录到此服务器的会话。
     */
    public void addSession(SocketConnection conn) {
        // The session is registered before it starts, so data it receives at once can already be
        // found by id in dispatch.
        ClientSession2 session = new ClientSession2(this, server.getConfig(), conn);
        registry.add(session);
        session.start();
    }
    
    public boolean start() {
        registry.start(server.getConfig());
        return true;
    }
    
    public void stop() {
        registry.stop();
        this.dispatcher.close();
    }
    
    
    /**
     * 此为从下层通道得到的数据分发的入口。
     * @param sessionName 来源会话的名称，用作此次数据来源的群组
     * @param sessionId 会话ID
     * @param obj 收到的对象
     */
    public void dispatch(String sessionName, String sessionId, Object obj) {
        
        if(obj instanceof DataPack) {
            DataPack dataPack = (DataPack)obj;
            dispatcher.receive(sessionName, sessionId, dataPack);
        }else if(obj instanceof IPOPData) {
            IPOPData ipopObj = (IPOPData)obj;
            // Types 2 and 1 are the only IPOPData types handled; other types, and objects that are
            // neither a DataPack nor an IPOPData, are dropped without notice.
            if(ipopObj.getType() == 2) {
                //请求的返回，交给等待队列处理
                tradeQueue.handleResponse(ipopObj);
            }else if(ipopObj.getType() == 1) {
                //请求的发起，连同来源会话交给分发器处理
                ClientSession2 session = this.registry.get(sessionId);
                // If the session has been removed in the meantime, it is not found here and its
                // request is dropped.
                if(session != null) {
                    dispatcher.submit(sessionName, session, ipopObj);
                }
            }
        }
    }
    
    
    
    /**
     * 异步发送一个数据给指定组中的所有会话。
     */
    public void broadcastToGroup(String groupId, String key, long dataNo, Object data) {
        LinkedList sessionList = null;
        synchronized(registry.getLock()) {
            // Copying under the registry lock gives a stable snapshot to iterate outside the lock;
            // an unknown groupId makes getGroup return null, and this copy then throws
            // NullPointerException.
            sessionList = new LinkedList(registry.getGroup(groupId));
        }
        
        // One DataPack instance is enqueued on every session, so all of them share the same
        // object.
        DataPack pack = new DataPack();
        pack.setData(data);
        pack.setDataNo(dataNo);
        pack.setKey(key);
        Iterator iter = sessionList.iterator();
        while(iter.hasNext()) {
            ClientSession2 session = (ClientSession2)iter.next();
            session.enqueue(pack);
        }
    }
    
    /**
     * 异步发送一个数据给所有会话。
     */
    public void broadcastToAll(String key, long dataNo, Object data) {
        LinkedList sessionList = null;
        synchronized(registry.getLock()) {
            sessionList = new LinkedList(registry.getSessionList());
        }
        
        DataPack pack = new DataPack();
        pack.setData(data);
        pack.setDataNo(dataNo);
        pack.setKey(key);
        Iterator iter = sessionList.iterator();
        while(iter.hasNext()) {
            ClientSession2 session = (ClientSession2)iter.next();
            session.enqueue(pack);
        }
    }
    
    
    /**
     * 发送一个数据出去，此方法为同步方法，等待数据的返回，或者超时的抛出
     * @throws NoSessionException 当没有任何客户端可以发送数据的反馈
     */
    public Object request(String sessionName, Object obj, long timeout) throws NoSessionException{
        // findInGroup prefers a live session of the group, otherwise its first one; sendAndWait
        // runs on the same RequestRouter that dispatch feeds with type-2 responses.
        ClientSession2 session = registry.findInGroup(sessionName);
        if(null == session) {
            throw new NoSessionException();
        }
        return tradeQueue.sendAndWait(obj, session, timeout);
    }
    
    public Monitor_SessionContainer_Info getStatus() {
        Monitor_SessionContainer_Info info = new Monitor_SessionContainer_Info();
        info.setSessionInfoList(registry.getSessionInfos());
        info.setWaitingTradeSize(tradeQueue.getPendingCount());
        info.setWaitingDataSize(dispatcher.queueSize());
        info.setMaxTradeThread(dispatcher.maxPoolSize());
        info.setActiveTradeThread(dispatcher.activeCount());
        return info;
    }
}
