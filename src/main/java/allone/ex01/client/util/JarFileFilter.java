/*
 * FilenameFilter that accepts names ending in ".jar"; the match is case-sensitive, so "LIB.JAR" is
 * rejected.
 */
package allone.ex01.client.util;

import java.io.File;
import java.io.FilenameFilter;

final class JarFileFilter implements FilenameFilter{
	
	public boolean accept(File dir, String name) {
		return name.endsWith(".jar");
	}	
}
