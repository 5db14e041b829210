/*
 * Counts a URL as reachable if its stream opens; any failure, including a string with no scheme as
 * in main's second call, returns false.
 */
package unnamed;

import java.net.URL;

public class UrlChecker {

    public static boolean isReachable(String target){
        URL url = null;
        try {
            url = new URL(target);
            url.openStream().close();
            return true;
        }catch(Exception e){
            url = null;
            return false;
        }
    }

    public static void main(String[] args){

        System.out.println(UrlChecker.isReachable("http://www.baidu.com"));
        System.out.println(UrlChecker.isReachable("www.baidu.com"));
    }
}
