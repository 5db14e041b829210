/*
 * Serializable base whose constructor stamps each instance with a serial ID built from the current
 * time, a shared counter and a random number.
 */
package allone.CADTS.comm;

import java.io.Serializable;

public class BasicCADTSData implements Serializable {
  static final long serialVersionUID = 1191053909281L;

  protected static int _counter = 0;

  protected static Object _counterLock = new Object();

  protected String dataSerialID;

  public BasicCADTSData() {
    // Locking keeps the shared counter's read and increment atomic across threads.
    synchronized (_counterLock) {
      this.dataSerialID = System.currentTimeMillis() + "_" + (_counter++) + "_"
          + Math.random();
    }
  }

  public String getDataSerialID() {
    return this.dataSerialID;
  }
}
