/*
 * Checked exception for a failed move of data from one cycle to another. It carries the source
 * cycle, the destination cycle, the cycle data involved and a message, and getters expose each
 * one; toString prints the cycles and the message but not the data.
 */
package allone.wrtc.datastore.exception;

import allone.wrtc.datastore.comm.CycleData;

public class CycleDataTransferException extends Exception{

	private static final long serialVersionUID = 3938526705492227889L;
	private int srcCycle;
	private int desCycle;
	private CycleData[] transferData;
	private String errMsg;
	
	public CycleDataTransferException(int srcCycle ,int desCycle,CycleData[] datas ,String errMsg){
		this.srcCycle = srcCycle;
		this.desCycle = desCycle;
		// Clones the array, which is a shallow copy of its references, so later changes to the
		// caller's array don't reach this exception; datas must not be null because clone is
		// called on it.
		this.transferData = datas.clone();
		this.errMsg = errMsg;
	}
	
	public String getErrorMessage(){
		return this.errMsg;
	}
	
	public CycleData[] getTransferData(){
		return this.transferData;
	}
	
	public int getTransferFromCycle(){
		return this.srcCycle;
	}
	
	public int getTransferToCycle(){
		return this.desCycle;
	}
	
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append("TransferFromCycle=")
			  .append(this.srcCycle)
			  .append(",TransferToCycle=")
			  .append(this.desCycle)
			  .append(",ErrorMessage=")
			  .append(this.errMsg);
		return buffer.toString();
	}
}
