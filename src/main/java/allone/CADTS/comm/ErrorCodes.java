/*
 * Shared string error codes, for example as values passed to CADTSErr.setErrCode.
 */
package allone.CADTS.comm;

public interface ErrorCodes {
	String OTHER = "ERR_OTHER";

	String TIMEOUT = "ERR_TIMEOUT";

	String SERVICE_NOT_FOUND = "ERR_SERVNOTFIND";

	String NET_ERR = "ERR_NETERR";

	String FORMAT_ERR = "ERR_FORMATERR"; // 数据格式错误

	String REMOTE_ERR = "ERR_REMOTEERR";// 远端服务器处理错误(序列化方法错误等)

	String BACKDATA_REMOTE_ERR = "ERR_BACKDATA_REMOTEERR";

}
