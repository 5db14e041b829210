/*
 * BasicData variant whose constructor fixes the stream type to MAP, which is 1.
 */
package allone.probe.comm.basicdata;

/**
 * 二次消息基础数据类（Map结构）
 * 
 */
public class BasicMapData extends BasicData {
	private static final long serialVersionUID = 3363305104184810614L;

	public BasicMapData(String dataType) {
		super(BasicDataType.MAP, dataType);
	}

}
