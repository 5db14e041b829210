/*
 * Serializable base for information messages that carries an id, an aeid and an addressing choice:
 * receiverType holds one of the RECEIVER_TYPE codes, and groups or receiveUsers hold the named
 * targets. The no-argument constructor derives the id from the runtime class name, so subclasses
 * get an id without passing one.
 */
package jedi.v7.comm.datastruct.information;

import java.io.Serializable;

public class InforFather implements Serializable {
	private static final long serialVersionUID = -6930858948692886643L;
	
	// 0:Server's info,1:All the login user,2:single user, 3:group 4:user list
	public static final int RECEIVER_TYPE_SERVER = 0;
	public static final int RECEIVER_TYPE_ALLUSER = 1;
	public static final int RECEIVER_TYPE_USER = 2;
	public static final int RECEIVER_TYPE_GROUP = 3;
	public static final int RECEIVER_TYPE_USER_LIST = 4;
	
	String _ID;
	String aeid;
	String[] groups;
	String[] receiveUsers;
	
	int receiverType;
	
	/**
	 * Uses the runtime subclass's full name, package included: a class named a.b.Msg_17 gets _ID
	 * "17", while a name with no underscore leaves _ID null.
	 */
	public InforFather(){
		String name=this.getClass().getName();
		if(name.indexOf("_")>=0){			
			set_ID(name.substring(name.lastIndexOf("_")+1));
		}
	}

	public InforFather(String id){
		set_ID(id);
	}
	public String get_ID() {
		return _ID;
	}

	/**
	 * Private, so _ID is only set by a constructor.
	 */
	private void set_ID(String id) {
		_ID = id;
	}
	public String getAeid() {
		return aeid;
	}
	public void setAeid(String aeid) {
		this.aeid = aeid;
	}
	public String[] getGroups() {
		return groups;
	}
	public void setGroups(String[] groups) {
		this.groups = groups;
	}
	
	public int getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(int receiverType) {
		this.receiverType = receiverType;
	}

	public String[] getReceiveUsers() {
		return receiveUsers;
	}

	public void setReceiveUsers(String[] receiveUsers) {
		this.receiveUsers = receiveUsers;
	}
	
	
}
