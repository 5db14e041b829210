package jedi.v7.comm.datastruct.DB;

import java.util.ArrayList;

/**
 * One account in the tree of introducing brokers: its broker above it and its clients below.
 */
public class IBACTreeNode extends BasicDBData {
	private static final long serialVersionUID = 1L;
	private Long account;
	private String userName;
	private IBACTreeNode IB;
	private ArrayList clientList = new ArrayList();

	public Long getAccount() {
		return account;
	}

	public void setAccount(Long account) {
		this.account = account;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public IBACTreeNode getIB() {
		return IB;
	}

	public void setIB(IBACTreeNode IB) {
		this.IB = IB;
	}

	public ArrayList getClientList() {
		return clientList;
	}

	public void addClient(IBACTreeNode client) {
		clientList.add(client);
	}
}
