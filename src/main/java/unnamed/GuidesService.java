/*
 * Process-wide singleton, created lazily under a static lock. It passes guide registration,
 * subscription and clearing on to the one GuidesManager it owns.
 */
package unnamed;

public class GuidesService {

 private static GuidesService instance;

 private GuidesManager manager;

 private static Object lock = new Object();

 public static GuidesService getInstance() {
  synchronized (lock) {
   if (instance == null) {
    instance = new GuidesService();
   }
  }
  return instance;
 }

 private GuidesService() {
  initManager();
 }

 private void initManager() {
  manager = new GuidesManager();
 }

 public void registerGuide(GuideProvider provider) {
  manager.registerGuide(provider);
 }

 public void unregisterGuide(String guideID) {
  manager.unregisterGuide(guideID);
 }

 public void subscribe(GuidesResultListener listener) {
  manager.subscribe(listener);
 }

 public void unsubscribe(GuidesResultListener listener) {
  manager.unsubscribe(listener);
 }

 public void clearAll() {
  manager.clearAll();
 }

 /**
  * Clears the existing instance's manager without creating an instance when there is none. The
  * instance itself stays in place and can be used again.
  */
 public static void clearInstance() {
  if (instance != null) {
   instance.clearAll();
  }
 }
}
