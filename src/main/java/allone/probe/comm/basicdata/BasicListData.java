/*
 * BasicData variant whose constructor fixes the stream type to LIST, which is 2.
 */
package allone.probe.comm.basicdata;

/**
 * 二次消息基础数据类（List结构）
 * 
 */
public class BasicListData extends BasicData {
	private static final long serialVersionUID = 112614407162220096L;

	public BasicListData(String dataType) {
		super(BasicDataType.LIST, dataType);
	}

}
