/*
 * Lets one source key through at a time, based on time since the last update. The current key
 * always passes and refreshes the time. Another key passes only after more than 60000 ms of
 * silence, and then becomes current. Example: if the current source last sent at 10 s, another key
 * is refused at 50 s and takes over at 71 s.
 */
package jedi.v7.gateway.Station2List;

class RepeatFilter {
  private String lastKey = "";
  private long lastTime;
  private Object lock = new Object();

  RepeatFilter() {
  }

  boolean allowUpdate(String key) {
    synchronized (lock) {
      if (this.lastKey.equals(key)) {
        this.lastTime = System.currentTimeMillis();
        return true;
      }
      else {
        // another source may take over after 60 seconds without updates
        long now = System.currentTimeMillis();
        if (now - this.lastTime > 60000) {
          this.lastTime = now;
          this.lastKey = key;
          return true;
        }
        else {
          return false;
        }
      }
    }
  }
}
