/*
 * Request form of trade data. Its public setters fill the routing and naming fields. Its factory
 * methods build the matching reply or error with the routing already worked out.
 */
package allone.CADTS.comm;

import java.io.Serializable;

public class CADTSTradeIPData extends CADTSTradeData implements Serializable {
  static final long serialVersionUID = 1190881728968L;

  public CADTSTradeIPData() {
  }

  public void setFromServ(String fromServ) {
    this.fromServ = fromServ;
  }

  public void setToServ(String toServ) {
    this.toServ = toServ;
  }

  public void setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  public void setDataName(String dataName) {
    this.dataName = dataName;
  }

  public void setNeedGZip(boolean needGZip) {
    this.needGZip = needGZip;
  }

  /**
   * 创建一个返回对象，不需要关注这个对象的需要添加到哪个服务端/客户端，此方法已处理 注意在处理时，请返回给原来发过来的请求这个返回数据
   */
  public CADTSTradeOPData createOPData() {
    CADTSTradeOPData data = new CADTSTradeOPData();
    data._setDataName(this.getDataName());
    // Sender and receiver swap: the reply comes from the service the request was sent to, and goes
    // back to the one that sent it.
    data._setFromServ(this.getToServ());
    data._setFunctionName(this.getFunctionName());
    // The request's serial ID is copied in so the reply can be matched to it. The reply still gets
    // its own new serial ID from its constructor.
    data._setIpDataSerialID(this.getDataSerialID());
    data._setToServ(this.getFromServ());
    data._setNeedGZip(this.isNeedGZip());
    return data;
  }

  public CADTSErr createErrData() {
    CADTSErr e = new CADTSErr();
    e._setIPDataSerialID(this.getDataSerialID());
    e._setIPFromServ(this.getFromServ());
    e._setNeedGZip(this.needGZip);
    return e;
  }
}
