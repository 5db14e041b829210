/*
 * Keeps a lazily created singleton with a Vector of distinct non-null listeners. Add, remove,
 * clear and snapshotting are guarded by synchronizing on that Vector. Each callback copies the
 * list to an array inside the lock and calls the listeners outside it, in registration order. A
 * listener may therefore add or remove listeners during a callback without changing the current
 * round, and no lock is held while listener code runs. An exception from one listener is printed
 * and the next listener is still called.
 */
package allone.ex01.client.proxy;

import java.util.Vector;

import unnamed.StatusListener;

/**
 * Fans each StatusListener callback out to every registered listener. Because it implements the
 * same interface, one instance can stand wherever a single listener is expected.
 */
public class ListenerBroadcaster implements StatusListener {
  /**
   * Raw type, so the result of toArray is cast; passing a StatusListener[0] gives the returned
   * array that runtime type.
   */
  private Vector listeners=new  Vector();
  private static ListenerBroadcaster instance;
  private ListenerBroadcaster() {}

  /**
   * Synchronized on the class so that concurrent first calls create only one instance.
   */
  public static synchronized ListenerBroadcaster getInstance() {
      if (instance == null) {
          instance = new ListenerBroadcaster();
      }
      return instance;
  }

  public void addListener(StatusListener listener) {
      synchronized (listeners) {
          // contains uses equals, so a listener equal to one already registered is ignored, as is
          // null.
          if (listener == null || listeners.contains(listener)) {
              return;
          } else {
              listeners.add(listener);
          }
      }
  }

  public void removeListener(StatusListener listener) {
      synchronized (listeners) {
          // Removing an unregistered or null listener leaves the list unchanged.
          listeners.remove(listener);
      }
  }

  @Override
  public void loadingAccountStrategy(int id) {
      StatusListener[] pms = null;
      // The switch has only a default branch, so every id takes the same path.
      switch (id) {
          default:
              synchronized (listeners) {
                  // A zero-length array makes toArray allocate one of the exact size.
                  pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
              }
              // With no listeners the snapshot is empty and nothing is called.
              for (int i = 0; i < pms.length; i++) {
                  try {
                      pms[i].loadingAccountStrategy(id);
                  }
                  catch (Exception e) {
                      // Printing instead of rethrowing keeps one failing listener from stopping
                      // the rest.
                      e.printStackTrace();
                  }
              }
              break;
      }
  }

  /**
   * Uses the same snapshot-then-notify pattern as loadingAccountStrategy. The other callbacks
   * below follow it as well.
   */
  @Override
  public void loadingBasicCurrency(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          // A listener removed after this copy still receives this call.
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingBasicCurrency(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingBatchRateGap(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          // Listeners added after this point first hear the next callback, not this one.
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingBatchRateGap(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingGroupConfig(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Runs on the caller's thread; each listener's call finishes before the next starts.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingGroupConfig(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingInstrumentTypes(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // The id is passed on unchanged to every listener.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingInstrumentTypes(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingInstruments(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Order follows registration, since the Vector keeps insertion order.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingInstruments(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingInstrumentsAccountCfg(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingInstrumentsAccountCfg(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingInstrumentsGroupCfg(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // A listener that throws here is still called on later callbacks; a failure does not
      // unregister it.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingInstrumentsGroupCfg(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingMoneyAccount(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Only Exception is caught, so an Error thrown by a listener ends the loop and reaches the
      // caller.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingMoneyAccount(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingOrder4CFD(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Because notification happens outside the lock, addListener and removeListener calls from
      // other threads are not blocked while listeners run.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingOrder4CFD(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingRollover(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Concurrent callers each take their own snapshot, so two callbacks can reach the same
      // listener at once.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingRollover(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingSystemConfig(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // The same listener instance is never called twice per round, since addListener refuses
      // duplicates.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingSystemConfig(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingTrade4CFD(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // The snapshot size fixes the number of calls: three registered listeners give three calls
      // even if one is removed mid-loop.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingTrade4CFD(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingTradeTypeConfigs(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingTradeTypeConfigs(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingAccount(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // A listener that adds itself again during this loop is ignored by the duplicate check.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingAccount(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingOtherData(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // Any int, including 0 and negatives, is forwarded as is.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingOtherData(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingExtraData(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      // A listener that calls back into this broadcaster from here starts a new round with a fresh
      // snapshot.
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingExtraData(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void loadingRemainingData(int id) {
      StatusListener[] pms = null;
      synchronized (listeners) {
          pms = (StatusListener[]) listeners.toArray(new StatusListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].loadingRemainingData(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  /**
   * Empties the list under the same lock; callbacks already holding a snapshot still finish
   * notifying it.
   */
  public void clear(){
    synchronized(listeners){
       listeners.clear();
     }
  }

}
