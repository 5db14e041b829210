/*
 * Holds the live ClientConnection3 objects logged in under one name, capped at maxOnline. Most
 * changes to the list lock on the users list, and that lock also guards groupNames. addUser
 * applies the newest user's IP list and limit, and may push out the oldest user. Removal methods
 * either disconnect one user under the lock, or snapshot and clear the list and then disconnect or
 * destroy each user outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jedi.v7.CSTS.server.CaptainHolder;
import jedi.v7.ctrl.csts.comm.IPOP.UserMsgNode;

public class UserGroup{

  private String name;

  /**
   * Kept in login order, so index 0 is the oldest connection still present.
   */
  private ArrayList users = new ArrayList();

  private int maxOnline;
  /**
   * The allowed client IPs, rebuilt on each addUser; an empty set admits any IP.
   */
  private Set groupNames = new HashSet();

  private long lastLoginTime;

  /**
   * getSize and getUserCount read the size without taking the lock.
   */
  public int getSize()
  {
      return users.size();
  }

  /**
   * Builds a fresh array of UserMsgNode under the lock, one per user. Every node carries the
   * group's current maxOnline and role type 10.
   */
  public UserMsgNode[] getUserNodes(){

        ArrayList vecUserNode = new ArrayList();
        synchronized(users){

            Iterator iter = users.iterator();

            while(iter.hasNext()){

                ClientConnection3 user = (ClientConnection3)iter.next();

                UserMsgNode nd = new UserMsgNode();
                nd.setUserName(user.getUserName());
                nd.setUserIp(user.getClientIp());
                nd.setLoginTime(user.getFirstLoginTime());
                nd.setLastLoginTime(user.getLoginTime());
                nd.setCSTSName(CaptainHolder.getConfigCaptain().getCstsName());
                nd.setRoleType(10);
                nd.setUserGUID(user.getGuid());
                nd.setGroupNameVec((String[])user.getGroups().toArray(new String[0]));
                nd.setMaxOnlineNum(maxOnline);
                vecUserNode.add(nd);
            }
        }

        return (UserMsgNode[])vecUserNode.toArray(new UserMsgNode[0]);

  }

  public long getLastLoginTime(){

      return lastLoginTime;
  }

  public int getMaxOnline(){

    return maxOnline ;
  }

  /**
   * Returns the live list itself; a caller iterating it should synchronize on it as this class
   * does.
   */
  public ArrayList getUsers(){

        return users;
  }

public int getUserCount(){

    return users.size();
}

/**
 * Only the oldest user's groups are checked; an empty group returns false.
 */
public boolean hasUser(String otherGroupName){

    synchronized(users){

        if(users.size()>0)
        {
            ClientConnection3 user = (ClientConnection3)users.get(0);

            return user.hasGroup(otherGroupName);
        }
        else return false;
    }
}

private boolean isGroupAllowed(String group)
{
    return groupNames.size() == 0 || groupNames.contains(group);
}

public boolean isDebugGroup(){

    //是否Debug组
    return name.equals("MTP4_Debug_User");
}

public String getName(){

  return name;
}

/**
 * The first user to be added sets the group name.
 */
public boolean addUser(ClientConnection3 u){

    if(name==null)name = u.getUserName();

  ClientConnection3 killed = null;
  synchronized(users){
    groupNames.clear();
    // The new user's fixed IPs replace the previous set, so the most recent login decides who may
    // join.
    if(u.getFixedIps() != null)
    {
        for(int i = 0; i < u.getFixedIps().length; i++) 
        	groupNames.add(u.getFixedIps()[i]);
        
    }
    // The limit is at least 1: a reported maximum of 0 or less still allows one user.
    maxOnline = Math.max(1, u.getMaxOnlineNum());
    if(!isGroupAllowed(u.getClientIp())) return false;

    //多次登录时允许前面的登录成功 但立刻被踢掉
    if(users.size()>=maxOnline)
    {
        // Example: with maxOnline 2 and two users present, the user at index 0 is picked. The new
        // user is still added, giving three entries until that one is kicked.
        killed = (ClientConnection3)users.get(0);
    }

    users.add(u);

    this.lastLoginTime= u.getLoginTime();
  }
  // kickOut runs after the lock is released and is given the new client's IP.
  if(killed != null) killed.kickOut(u.getClientIp());

  return true;
}

  /**
   * Queues the object on every user while the lock is held.
   */
  public void broadcast(Object obj){

    synchronized(users){

      for(int i=0;i<users.size();i++){

        ((ClientConnection3)users.get(i)).enqueue(obj);
      }
    }
  }

  /**
   * Removes and disconnects only the first user whose guid differs from the given one; returns
   * null if every user matches.
   */
  public ClientConnection3 removeOtherUser(String guid){

    synchronized(users){

      ClientConnection3 u = null;
      for(int i=0;i<users.size();i++){

         u = ((ClientConnection3)users.get(i));
         if(!u.getGuid().equals(guid))
         {
             users.remove(i);
             u.disconnect();
             return u;
         }
      }
    }
    return null;
  }  

  /**
   * Removes and disconnects the first user with a matching guid, calling disconnect while the lock
   * is held; returns null if none matches.
   */
  public ClientConnection3 removeUserByGuid(String guid){

    synchronized(users){

      ClientConnection3 u = null;
      for(int i=0;i<users.size();i++){

        u = ((ClientConnection3)users.get(i));
        if(u.getGuid().equals(guid)){
                users.remove(i);
                u.disconnect();
                
                return u;
        }
      }
    }
    return null;
  }

  /**
   * The list is emptied under the lock, but disconnect runs outside it.
   */
  public void kickAll(){

    ClientConnection3 snapshot[];
    synchronized(users){
      snapshot = (ClientConnection3[]) users.toArray(new ClientConnection3[0]);
      users.clear();
    }

    for (int i = 0; i < snapshot.length; i++) snapshot[i].disconnect();
  }  

/**
 * Same snapshot-and-clear as kickAll, but each user is destroyed instead of disconnected.
 */
public void logoutAll(){

    ClientConnection3 snapshot[];
    synchronized(users){
      snapshot = (ClientConnection3[]) users.toArray(new ClientConnection3[0]);
      users.clear();
    }

    for (int i = 0; i < snapshot.length; i++) snapshot[i].destroy();
}
}
