/*
 * Loads a native library once from an absolute path and declares the native showURL call, with the
 * SHOW_* int constants beside it.
 */
package allone.util.browser.jni;

public class JNI_browser{
    public static final int SHOW_HIDDEN = 0;
    public static final int SHOW_NORMAL = 1;
    public static final int SHOW_MAXIMIZED = 2;
    private static boolean libraryLoaded = false;

    /**
     * A failed load prints the error and returns false without setting the flag, so a later call
     * tries again; once loaded, it returns true at once.
     */
    public static boolean loadLibrary(String libPath){
        if (!libraryLoaded){
            try{
                System.load(libPath);
                libraryLoaded = true;
                return true;
            }catch(Exception e){
                e.printStackTrace();
                return false;
            }catch(UnsatisfiedLinkError e){
                e.printStackTrace();
                return false;
            }
        }else{
            return true;
        }
    }

    public native void showURL(String url, String target, int x, int y, int width, int height,
        int showType);
}
