/*
 * Carries a digest byte array, a locale and a set of string keys as fields of an IPFather
 * subclass. A key added more than once is stored once.
 */
package jedi.v7.ctrl.comm.IPOP;

import java.util.HashSet;

import jedi.v7.comm.datastruct.IPOP.IPFather;

public class IP_CTRL2002
    extends IPFather {
  private static final long serialVersionUID = 7440282703728190373L;

  byte[] digist;

  public IP_CTRL2002() {
  }

  public byte[] getDigist() {
    return digist;
  }

  public void setDigist(byte[] digist) {
    this.digist = digist;
  }

  private java.util.Locale locale = null;
  private HashSet keySet = new HashSet();

  /**
   * Returns a new array on each call; its order follows the HashSet and is unspecified.
   */
  public String[] getKeys() {
    return (String[]) keySet.toArray(new String[0]);
  }

  public void addKey(String key) {
    this.keySet.add(key);
  }

  public void addKey(String[] key) {
    for (int i = 0; i < key.length; i++) {
      addKey(key[i]);
    }
  }

  public java.util.Locale getLocale() {
    return locale;
  }

  public void setLocale(java.util.Locale locale) {
    this.locale = locale;
  }

}
