/*
 * Serializable base for information objects that holds an ID and a receiver type. The no-argument
 * constructor derives the ID from the runtime class name.
 */
package allone.quote.terminal.v01.comm;

import java.io.Serializable;

public class InforFather4QT implements Serializable {
	/** UID */
	private static final long	serialVersionUID		= 8752598746233995878L;

	/** 数据接收者类型=》平台工作者 */
	public static final int		RECEIVER_TYPE_SERVER	= 0;

	/** 数据接收者类型=》所有注册的用户 */
	public static final int		RECEIVER_TYPE_ALLUSER	= 1;

	/**
	 * <li>信息ID
	 */
	String						_ID;

	/**
	 * <li>接收者类型{@link #RECEIVER_TYPE_SERVER} 或 {@link #RECEIVER_TYPE_ALLUSER}
	 */
	int								receiverType;

	/**
	 * 以类名最后一个下划线之后的部分作为ID
	 */
	public InforFather4QT() {
		String id = this.getClass().getName();
		// With no underscore in the class name, _ID stays null. For a class named a.b.OP_QG8001
		// the ID becomes QG8001, because only the text after the last underscore is kept.
		if (id.indexOf("_") >= 0) {
			id = id.substring(id.lastIndexOf("_") + 1);
			set_ID(id);
		}
	}

	public InforFather4QT(String ID) {
		set_ID(ID);
	}

	public String get_ID() {
		return _ID;
	}

	/**
	 * Private, so the ID can only be fixed by a constructor.
	 */
	private void set_ID(String id) {
		_ID = id;
	}

	public int getReceiverType() {
		return receiverType;
	}

	/**
	 * No check is made that the value is RECEIVER_TYPE_SERVER or RECEIVER_TYPE_ALLUSER.
	 */
	public void setReceiverType(int receiverType) {
		this.receiverType = receiverType;
	}

}
