/*
 * Stream type codes stored in BasicData: 1 for map, 2 for list.
 */
package allone.probe.comm.basicdata;

/**
 * 定义二次消息类型 其中：MAP；LIST
 * 
 */
public interface BasicDataType {
	public static final int MAP = 1;
	public static final int LIST = 2;
}
