/*
 * Mutable holder for one timing result: an elapsed value, -1 until set, and a success flag, true
 * until set.
 */
package unnamed;

public class TimingSample {

  public TimingSample(){}

  private boolean success=true;
  private long elapsed=-1;

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public long getElapsed() {
    return elapsed;
  }

  public void setElapsed(long elapsed) {
    this.elapsed = elapsed;
  }
}
