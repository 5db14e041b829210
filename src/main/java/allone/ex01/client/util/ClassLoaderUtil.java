package allone.ex01.client.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the jars found in a folder at run time. The jars go into a class loader over the current
 * one, which becomes the context class loader of the calling thread and so of the threads it
 * starts afterwards (the Swing event thread among them).
 */
public class ClassLoaderUtil {

	private ClassLoaderUtil() {
	}

	/**
	 * A folder that does not exist, or holds no jar, changes nothing.
	 */
	public static void searchAndLoadJar(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] jars = dir.listFiles(new JarFileFilter());
		if (jars == null || jars.length == 0) {
			return;
		}
		URL[] urls = new URL[jars.length];
		try {
			for (int i = 0; i < jars.length; i++) {
				urls[i] = jars[i].toURI().toURL();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return;
		}
		Thread current = Thread.currentThread();
		ClassLoader parent = current.getContextClassLoader();
		if (parent == null) {
			parent = ClassLoaderUtil.class.getClassLoader();
		}
		current.setContextClassLoader(new URLClassLoader(urls, parent));
	}
}
