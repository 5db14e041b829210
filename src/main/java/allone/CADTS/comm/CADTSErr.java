/*
 * Error reply to a CADTSTradeIPData request. createErrData fills in the request's serial ID, its
 * sender and its gzip flag through the underscore setters. After that, only the error code is left
 * to set publicly.
 */
package allone.CADTS.comm;

import java.io.Serializable;

/**
 * 错误返回对象，没有公共构造方法， 必须经过CADTSTradeIPData的createErrData方法才能得到一个CADTSErr对象
 */
public class CADTSErr implements Serializable {
  long serialVersionUID = 1190882286578L;

  /**
   * Serial ID of the request this error answers, so the error can be matched back to that request.
   */
  private String ipDataSerialID;

  private String errCode;

  private String ipFromServ;

  private boolean needGZip = false; // 是否需要压缩(GZip)

  CADTSErr() {
  }

  public String _getIPDataSerialID() {
    return ipDataSerialID;
  }

  public void _setIPDataSerialID(String ipDataSerialID) {
    this.ipDataSerialID = ipDataSerialID;
  }

  public void _setIPFromServ(String ipFromServ) {
    this.ipFromServ = ipFromServ;
  }

  public void _setNeedGZip(boolean needGZip) {
    this.needGZip = needGZip;
  }

  public String getErrCode() {
    return errCode;
  }

  public void setErrCode(String errCode) {
    this.errCode = errCode;
  }

  public String getIPFromServ() {
    return ipFromServ;
  }

  public boolean isNeedGZip() {
    return needGZip;
  }
}
