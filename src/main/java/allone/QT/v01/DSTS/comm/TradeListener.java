package allone.QT.v01.DSTS.comm;

public interface TradeListener
{
  /**
   * 交易结束
   * 
   * @param succeed 是否完全成功
   * @param errCode 错误码
   * @param errMsg 错误详细信息
   */
  void onResult(boolean succeed, String errCode, String errMsg);
  
  
  /**
   * 发送/接收文件进度
   * 
   * @param size 总大小
   * @param currentSize 当前大小
   */
  void onProgress(int size, int currentSize);
  
  
  /**
   * 一份结果完成
   * 
   * @param partIndex 当前第几份结果
   * @param succeed 是否成功
   * @param errCode 错误码
   * @param errMsg 错误详细信息
   */
  void onPartResult(int partIndex, boolean succeed, String errCode, String errMsg);
  
  
}
