/*
 * Serializable broadcast message that carries a MultiByteArray payload. Alongside it travel a
 * sender, a list of target services, a function name, a data name and a gzip flag, and the serial
 * ID comes from BasicCADTSData. Every field is filled through plain setters, with no checks.
 */
package allone.CADTS.comm;

import allone.util.io.MultiByteArray;

import java.io.Serializable;

public class BroadcastData extends BasicCADTSData implements Serializable {
  static final long serialVersionUID = 1190877909046L;

  /**
   * Starts as an empty string rather than null, unlike the other string fields.
   */
  private String fromService = ""; // 数据来自哪个客户端/服务器

  /**
   * Null until setToServices is called; the setter keeps the given array itself.
   */
  private String[] toServices; // 数据发过哪个客户端/服务器

  protected MultiByteArray data; // 数据业务对象

  private String functionName; // 数据需要被注册此方法的服务器接受

  private String dataName; // 数据名

  private boolean needGzip = false;

  public BroadcastData() {
  }

  public String getFromService() {
    return fromService;
  }

  public void setFromService(String fromService) {
    this.fromService = fromService;
  }

  public String[] getToServices() {
    return toServices;
  }

  public void setToServices(String[] toServices) {
    this.toServices = toServices;
  }

  public MultiByteArray getData() {
    return data;
  }

  public void setData(MultiByteArray data) {
    this.data = data;
  }

  public String getFunctionName() {
    return functionName;
  }

  public void setFunctionName(String functionName) {
    this.functionName = functionName;
  }

  public String getDataName() {
    return dataName;
  }

  public void setDataName(String dataName) {
    this.dataName = dataName;
  }

  public boolean isNeedGzip() {
    return needGzip;
  }

  public void setNeedGzip(boolean needGzip) {
    this.needGzip = needGzip;
  }
}
