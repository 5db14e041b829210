package allone.util.browser.api;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows pages by calling browser.exe
 */
public class BrowserLauncher{
    private static String tempDir = null;
    private static String browserPath = null;
    
    /**
     * Runs the external browser.exe without waiting for it. Failures are printed, not thrown.
     */
    public void launch(String url, String target, int x, int y, int width, int height){
        // Defaults to <user.dir>/browser/browser.exe only if setBrowserPath has not set a path
        // first.
        if (browserPath == null)
            browserPath =
                System.getProperty("user.dir") + File.separator + "browser" + File.separator + "browser.exe";
        // All values go as one argument joined by commas, e.g. "page.html,test,0,0,500,500".
        String param = url + "," + target + "," + x + "," + y + "," + width + "," + height;
        try{
            Runtime.getRuntime().exec(new String[]{browserPath, param});
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the HTML to a UTF-8 temp file and passes that file's path to launch.
     */
    public void showHtml(String html, String target, int x, int y, int width, int height){
        // get temporary File
        if (tempDir == null)
            tempDir =
                System.getProperty("user.dir") + File.separator + "tempfile" + File.separator;
        File tmpFile = null;
        FileOutputStream fos = null;

        // create folder if it does not exist
        tmpFile = new File(tempDir + File.separator + "test");
        tmpFile = tmpFile.getParentFile();
        if (!tmpFile.exists())
            try{
                tmpFile.mkdirs();
            }catch(Exception e){
                e.printStackTrace();
            }

        try{
            // create temporary File
            tmpFile =
                File.createTempFile(System.currentTimeMillis()+"@"+Math.random(), "temp", tmpFile);
            // write html source into it
            fos = new FileOutputStream(tmpFile);
            fos.write(html.getBytes("UTF-8"));
            fos.flush();

            // show the temporary file
            launch(tmpFile.getAbsolutePath(), target, x, y, width, height);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // close stream
            if (fos != null) try {fos.close();} catch(Exception e){/*ignore*/}
            // trigger delete on exit
            if (tmpFile != null)
                tmpFile.deleteOnExit();
        }
    }

    /**
     * @param path the tempDir to set
     */
    public static void setTempDir(String path){
        tempDir = path;
    }

    /**
     * @return the tempDir
     */
    public static String getTempDir(){
        return tempDir;
    }

	/**
	 * @return the browserPath
	 */
	public static String getBrowserPath() {
		return browserPath;
	}
	
    /**
     * @param browserPath set the absolute path of browser.exe
     */
    public static void setBrowserPath(String browserPath) {
        BrowserLauncher.browserPath = browserPath;
    }

}
