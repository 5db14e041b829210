package allone.probe.comm.basicdata;

import java.io.Serializable;
import java.util.UUID;

/**
 * 基础数据类，所有二次消息组件的父类
 * 
 */
public abstract class BasicData implements Serializable {
	/**
	 * Every instance gets a new _hashID and createTime when it is constructed.
	 */
	private static final long serialVersionUID = -3464024779809502341L;
	protected String systematicId; // 系统ID
	protected String serviceId; // 服务ID
	protected String serverType; // 服务类型
	/**
	 * Expected values are BasicDataType.MAP (1) and BasicDataType.LIST (2).
	 */
	protected int streamType; // 流类型(1.Map　2.List)
	protected String dataType; // 数据类型
	protected String Id; // 数据Id
	protected long createTime; // 数据创建时间
	protected String _hashID; // 数据唯一标识
	/**
	 * The class is Serializable, so serializing an instance fails with NotSerializableException if
	 * obj holds a non-serializable object.
	 */
	protected Object obj;//数据

	/**
	 * _hashID is a random UUID, an underscore, then the current milliseconds. createTime comes
	 * from a separate currentTimeMillis call, so the two can differ by a millisecond.
	 */
	public BasicData(int streamType, String dataType) {
		this.streamType = streamType;
		this.dataType = dataType;
		this._hashID = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
		this.createTime = System.currentTimeMillis();
	}

	/**
	 * @return systematicId 获取系统ID.
	 */
	public String getSystematicId() {
		return systematicId;
	}

	/**
	 * @param systematicId 要设置的 systematicId.
	 */
	public void setSystematicId(String systematicId) {
		this.systematicId = systematicId;
	}

	/**
	 * @return serviceId 获取服务ID.
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId 要设置的 serviceId.
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return serverType 获取服务类型.
	 */
	public String getServerType() {
		return serverType;
	}

	/**
	 * @param serverType 要设置的 serverType.
	 */
	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	/**
	 * @return createTime 获取数据创建时间.
	 */
	public long getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime 要设置的 createTime.
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return _hashID 获取数据唯一标识.
	 */
	public String get_hashID() {
		return _hashID;
	}

	/**
	 * @param _hashID 要设置的 _hashID.
	 */
	public void set_hashID(String _hashID) {
		this._hashID = _hashID;
	}

	/**
	 * @return Id 获取数据Id.
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @param id 要设置的 Id.
	 */
	public void setId(String id) {
		Id = id;
	}

	/**
	 * @return dataType 获取数据类型.
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * @param dataType 要设置的 dataType.
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}
}
