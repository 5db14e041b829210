/*
 * Indexes sessions three ways, all changed under one lock: a map from client name to a sorted
 * group list, a map from session id to session, and a flat list copied from the id map after each
 * add or remove. start stores the sort configuration and starts a background thread. pingLoop,
 * every five seconds until stop, removes sessions that are no longer alive and queues a
 * PingRequest on the others. stop marks the registry stopped, closes every session and interrupts
 * that thread.
 */
package unnamed;

import allone.util.net.multi.comm.data.PingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 会话注册器。用于将不断接入的会话注册给服务端。
 *
 */
public class SessionRegistry2 {
    private HashMap sessionsByGroup = new HashMap();
    private HashMap sessionsById    = new HashMap();
    private LinkedList sessionList        = new LinkedList();
    private Object lock             = new Object();
    
    private boolean stopped = false;

    private Thread pingThread;
    
    /**
     * SessionComparator reads this on every group sort, so start must set it before the first add.
     */
    TimeoutConfig config;
    
    
    public void start(TimeoutConfig config) {
        this.stopped = false;
        this.config = config;
        pingThread = new Thread(new TaskRunner(this));
        pingThread.start();
    }
    
    /**
     * 停止并关闭所有会话
     */
    public void stop() {
        this.stopped = true;
        clear();
        if(pingThread != null) {
            // The interrupt can end a pending Thread.sleep early; pingLoop checks stopped after
            // sleeping, so it makes no further pass.
            pingThread.interrupt();
        }
    }
    

    public Object getLock() {
        return lock;
    }
    
    public void add(ClientSession2 session) {
        synchronized(lock) {
            addToGroup(session);
            putById(session);
            rebuildList();
        }
    }
    
    public void clear() {
        synchronized(lock) {
            this.sessionsByGroup.clear();
            this.sessionsById.clear();
            LinkedList tmp = sessionList;
            sessionList    = new LinkedList();
            Iterator iter  = tmp.iterator();
            while(iter.hasNext()) {
                ClientSession2 session = (ClientSession2)iter.next();
                session.close();
            }
        }
    }

    public void remove(String sessionId) {
        synchronized(lock) {
            ClientSession2 session = (ClientSession2)sessionsById.remove(sessionId);
            if(null != session) {
                //在分组中删除
                removeFromGroup(session);
                // The group list can become empty but stays in the map; findInGroup then returns
                // null for that group.
                rebuildList();
                session.close();
            }
        }
    }
    
    public ClientSession2 get(String sessionId) {
        synchronized(lock) {
            return (ClientSession2)sessionsById.get(sessionId);
        }
    }
    
    /**
     * Returns the field without locking; this class replaces the list rather than changing it in
     * place, and callers that need consistency copy it under getLock, as SessionManager does.
     */
    public LinkedList getSessionList() {
        return sessionList;
    }

    /**
     * 找到一个组，如果没有找到，就返回空指针
     */
    public ArrayList getGroup(String groupId) {
        // Also unsynchronized, and returns the group's own list, or null for an unknown group;
        // callers should hold getLock while copying it.
        return (ArrayList)sessionsByGroup.get(groupId);
    }

    public ClientSession2 findInGroup(String groupId) {
        synchronized(lock) {
            if(sessionsByGroup.containsKey(groupId)) {
                ArrayList list = (ArrayList)sessionsByGroup.get(groupId);
                if(list.size() > 0) {
                    for(int i=0; i<list.size(); i++) {
                        ClientSession2 session = (ClientSession2)list.get(i);
                        // The first live session in sorted order wins; if none is alive, the first
                        // session is still returned, so a caller may get a session that is not
                        // alive.
                        if(session.isAlive()){
                            return session;
                        }
                    }
                    return (ClientSession2)list.get(0);
                }
            }
            return null;
        }
    }
    
    
    
    public ArrayList getSessionInfos() {
        ArrayList list = new ArrayList();
        synchronized(lock) {
            Iterator iter = sessionList.iterator();
            while(iter.hasNext()) {
                AbstractSession session = (AbstractSession)iter.next();
                list.add(session.getMonitorInfo());
            }
            return list;
        }
    }
    
    private void addToGroup(ClientSession2 session) {
        ArrayList list = null;
        if(sessionsByGroup.containsKey(session.getClientName())) {
            list = (ArrayList)sessionsByGroup.get(session.getClientName());
        }else {
            list = new ArrayList();
            sessionsByGroup.put(session.getClientName(), list);
        }
        list.add(session);
        // Groups are sorted only when a session joins, so later changes in ping delay do not
        // reorder a group until the next add.
        sortGroup(list);
    }
    
    private void putById(ClientSession2 session) {
        sessionsById.put(session.getSessionId(), session);
    }
    
    
    private void rebuildList() {
        sessionList = new LinkedList(sessionsById.values());
    }
    
    private void sortGroup(ArrayList list) {
        Collections.sort(list, new SessionComparator(this));
    }
    
    
    private void removeFromGroup(ClientSession2 session) {
        ArrayList list = (ArrayList)sessionsByGroup.get(session.getClientName());
        if(null != list) {
            for(int i=0; i<list.size(); i++) {
                ClientSession2 session2 = (ClientSession2)list.get(i);
                // Sessions are matched by id, and only the first match is removed.
                if(session2.getSessionId().equals(session.getSessionId())) {
                    list.remove(i);
                    break;
                }
            }
        }
    }
    
    
    /**
     * 全部ping，已失效的会话被移除
     */
    private void pingAll() {
        // Iterating a copy lets remove replace sessionList while this pass runs; remove takes the
        // lock itself for each session that is not alive.
        LinkedList pinglist = new LinkedList(sessionList);
        for(Iterator<ClientSession2> iter = pinglist.iterator(); iter.hasNext();) {
            ClientSession2 session = iter.next();
            if(!session.isAlive()) {
                remove(session.getSessionId());
            }else {
                session.enqueue((new PingRequest()));
            }
        }
    }
    
    void pingLoop() {
        while(!this.stopped) {
            try {
                Thread.sleep(5000);
            }catch(Exception e) {}
            // Checking again after the sleep means a stop during the sleep triggers no further
            // ping pass.
            if(!this.stopped) {
                pingAll();
            }
        }
    }
    
}
