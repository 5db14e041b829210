/*
 * Shared state of a trade request or reply: sender and receiver, function and data names, a
 * payload and a gzip flag, on top of the inherited serial ID. Only the payload has a public setter
 * here. The other fields are protected and are written by the request and reply subclasses.
 */
package allone.CADTS.comm;

import allone.util.io.MultiByteArray;

import java.io.Serializable;

public class CADTSTradeData extends BasicCADTSData implements Serializable {
  static final long serialVersionUID = 1191053836109L;

  protected String fromServ; // 数据来自哪个客户端/服务器

  protected String toServ; // 数据发过哪个客户端/服务器

  protected String functionName; // 数据需要被发过的服务器的方法所接受

  protected String dataName; // 数据名

  protected MultiByteArray data; // 数据业务对象

  protected boolean needGZip = false;

  public String getFromServ() {
    return fromServ;
  }

  public String getToServ() {
    return toServ;
  }

  public String getFunctionName() {
    return functionName;
  }

  public String getDataName() {
    return dataName;
  }

  public MultiByteArray getData() {
    return data;
  }

  public void setData(MultiByteArray data) {
    this.data = data;
  }

  public boolean isNeedGZip() {
    return needGZip;
  }
}
