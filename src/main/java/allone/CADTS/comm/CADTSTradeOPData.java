/*
 * Reply form of trade data. It can only be built inside this package, as createOPData does, and
 * its routing setters are package-private. Code outside the package can therefore read the reply's
 * routing but only change its payload.
 */
package allone.CADTS.comm;

import java.io.Serializable;

public class CADTSTradeOPData extends CADTSTradeData implements Serializable {
  static final long serialVersionUID = 1190881737140L;

  /**
   * Serial ID of the request this reply answers.
   */
  private String ipDataSerialID;

  CADTSTradeOPData() { // 构造函数为终结状态，外部不能直接new
  }

  public String _getIpDataSerialID() {
    return ipDataSerialID;
  }

  void _setFromServ(String fromServ) {
    this.fromServ = fromServ;
  }

  void _setToServ(String toServ) {
    this.toServ = toServ;
  }

  void _setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  void _setDataName(String dataName) {
    this.dataName = dataName;
  }

  void _setIpDataSerialID(String ipDataSerialID) {
    this.ipDataSerialID = ipDataSerialID;
  }

  void _setNeedGZip(boolean needGZip) {
    this.needGZip = needGZip;
  }

}
