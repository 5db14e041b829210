/*
 * Holds one registration reply: a success flag, an error code that is empty rather than null,
 * named string values copied from the reply's child elements, and a notify flag that callers may
 * set.
 */
package allone.ex01.client.frame.login.reg.phonereg;

import allone.ex01.client.frame.login.LoginConstants;

import java.util.HashMap;
import java.util.Map;

public class RegResult implements LoginConstants{

  private boolean succeed;
  private String errorCode;
  private Map values = new HashMap();
  public boolean notify = false;
  
  public RegResult(boolean succeed) {
    this(succeed, "");
  }
  
  public RegResult(boolean succeed, String errorCode) {
    this.succeed = succeed;
    this.errorCode = errorCode == null ? "" : errorCode;
  }
  
  public void putValue(String name, String value) {
    values.put(name, value);
  }
  
  public String getValue(String key) {
    // Returns null for any name the reply did not carry.
    return (String) values.get(key);
  }
  
  public boolean isSucceed() {
    return succeed;
  }
  
  public String getErrorCode() {
    return errorCode;
  }
  
  public boolean isNotify() {
    return notify;
  }
  
  public void setNotify(boolean b) {
    this.notify = b;
  }
  
  public String toString() {
    return "succeed=" + succeed + ",errorCode=" + errorCode + ",notify=" + notify;
  }
  
  
}
