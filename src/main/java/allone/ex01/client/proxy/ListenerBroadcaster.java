package allone.ex01.client.proxy;

import java.util.Vector;

import unnamed.IdNotifyListener;

/**
 * Fans each IdNotifyListener callback out to every registered listener. Because it implements the
 * same interface, one instance can stand wherever a single listener is expected.
 */
public class ListenerBroadcaster implements IdNotifyListener {
  /**
   * Every read and write of this list synchronizes on the list itself. Dispatch holds that lock
   * only long enough to copy the list.
   */
  private Vector listeners=new  Vector();
  private static ListenerBroadcaster instance;
  private ListenerBroadcaster() {}

  /**
   * Created on the first call. Later calls return the same instance.
   */
  public static ListenerBroadcaster getInstance() {
      if (instance == null) {
          instance = new ListenerBroadcaster();
      }
      return instance;
  }

  /**
   * Null and already-registered listeners are ignored, so each listener gets each callback at most
   * once. The duplicate check uses equals.
   */
  public void addListener(IdNotifyListener listener) {
      synchronized (listeners) {
          if (listener == null || listeners.contains(listener)) {
              return;
          } else {
              listeners.add(listener);
          }
      }
  }

  /**
   * Removing a listener that is not registered does nothing. A removal during a dispatch does not
   * affect the snapshot already taken, so that listener may still receive the current callback.
   */
  public void removeListener(IdNotifyListener listener) {
      synchronized (listeners) {
          listeners.remove(listener);
      }
  }

  @Override
  public void onAlpha(int id) {
      IdNotifyListener[] pms = null;
      // The switch has only a default branch, so every id is broadcast.
      switch (id) {
          default:
              synchronized (listeners) {
                  // Take a snapshot under the lock, then call the listeners outside it. This way a
                  // listener can add or remove listeners during its callback without blocking on
                  // the list lock. Such changes take effect from the next event.
                  pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
              }
              for (int i = 0; i < pms.length; i++) {
                  // Each listener is isolated: an Exception is printed and the remaining listeners
                  // are still called. An Error is not caught and stops the loop.
                  try {
                      pms[i].onAlpha(id);
                  }
                  catch (Exception e) {
                      e.printStackTrace();
                  }
              }
              break;
      }
  }

  /**
   * Uses the same snapshot-then-notify pattern as onAlpha. The other callbacks below follow it as
   * well.
   */
  @Override
  public void onBeta(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onBeta(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onGamma(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onGamma(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onDelta(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onDelta(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onEpsilon(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onEpsilon(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onZeta(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onZeta(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onEta(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onEta(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onTheta(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onTheta(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onIota(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onIota(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onKappa(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onKappa(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onLambda(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onLambda(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onMu(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onMu(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onNu(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onNu(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onXi(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onXi(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onOmicron(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onOmicron(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onPi(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onPi(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onRho(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onRho(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  @Override
  public void onSigma(int id) {
      IdNotifyListener[] pms = null;
      synchronized (listeners) {
          pms = (IdNotifyListener[]) listeners.toArray(new IdNotifyListener[0]);
      }
      for (int i = 0; i < pms.length; i++) {
          try {
              pms[i].onSigma(id);
          }
          catch (Exception e) {
              e.printStackTrace();
          }
      }
  }

  /**
   * Drops every listener. A dispatch already in progress still finishes on its own snapshot.
   */
  public void clear(){
    synchronized(listeners){
       listeners.clear();
     }
  }

}
