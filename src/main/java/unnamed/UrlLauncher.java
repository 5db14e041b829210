/*
 * Starts a UrlOpenThread for the URL and returns immediately.
 */
package unnamed;

public class UrlLauncher
{

    /**
     * 在新线程中打开一个网页，此方法不等待结果直接返回。
     */
    public static void open(String url) {
        new UrlOpenThread(url).start();
    }
}
