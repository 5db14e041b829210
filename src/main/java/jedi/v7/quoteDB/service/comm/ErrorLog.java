/*
 * Plain serializable holder for six long fields (rid, preId, preTime, nextId, nextTime, execTime),
 * with a getter and setter for each; values are kept exactly as set, with no checks or derived
 * state.
 */
package jedi.v7.quoteDB.service.comm;

import java.io.Serializable;

public class ErrorLog extends FixedRecord implements Serializable { 

	/**
	 * A fixed serialVersionUID lets Java serialization read streams written by compatible earlier
	 * builds; changing it makes those streams fail to load.
	 */
	static private final long serialVersionUID = -2927433852928508650L;
	
	long rid; 
	long preId; 
	long preTime; 
	long nextId; 
	long nextTime;  
	long execTime; 
	
	public long getRid() {
		return rid;
	}
	
	public void setRid(long rid) {
		this.rid = rid;
	}
	
	public long getPreId() {
		return preId;
	}
	
	public void setPreId(long preId) {
		this.preId = preId;
	}
	
	public long getPreTime() {
		return preTime;
	}
	
	public void setPreTime(long preTime) {
		this.preTime = preTime;
	}
	
	public long getNextId() {
		return nextId;
	}
	
	public void setNextId(long nextId) {
		this.nextId = nextId;
	}
	
	public long getNextTime() {
		return nextTime;
	}
	
	public void setNextTime(long nextTime) {
		this.nextTime = nextTime;
	}
	
	public long getExecTime() {
		return execTime;
	}
	
	public void setExecTime(long execTime) {
		this.execTime = execTime;
	}
	

	@Override
	public void format(byte[] byteArray) {
	
	}

	@Override
	public byte[] parse() {
		return null;
	}
 

}
