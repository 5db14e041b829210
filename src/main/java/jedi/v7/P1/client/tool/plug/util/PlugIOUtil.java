/*
 * Reads single named entries out of zip or jar archives. getISFromZipFile walks the entries in
 * order and returns the ZipInputStream positioned at the first entry whose name matches exactly.
 * When nothing matches or reading fails, it closes the stream and returns null. readXMLFromZipFile
 * parses that entry and closes the stream, while getLangFileFormZipFile hands the open stream to
 * its caller, who must close it.
 */
package jedi.v7.P1.client.tool.plug.util;

import allone.xml.parser.XMLCaptain;
import allone.xml.parser.XMLNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PlugIOUtil {
	public static XMLNode readXMLFromZipFile(File zipFile, String entryName) {
		ZipInputStream zis = null;
		try {
			zis = getISFromZipFile(zipFile, entryName);
			if (zis != null) {
				return XMLCaptain.parseStream(zis);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (zis != null) {
				try {
					zis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	private static ZipInputStream getISFromZipFile(File zipFile, String entryName) {
		ZipInputStream zis = null;
		try {
			zis = new ZipInputStream(new FileInputStream(zipFile));
			ZipEntry zipEntry;
			boolean isFind = false;
			// The loop stops right after the match, so later reads on the stream return that
			// entry's bytes.
			while (!isFind && (zipEntry = zis.getNextEntry()) != null) {
				if (zipEntry.getName().equals(entryName))
					isFind = true;
			}
			if (isFind) {
				return zis;
			}
			closeIS(zis);
			return null;

		} catch (Exception e) {
			e.printStackTrace();
			closeIS(zis);
			return null;
		}
	}

	private static ZipInputStream getISFromZipFile(String zipFilePath, String entryName) {
		return getISFromZipFile(new File(zipFilePath), entryName);
	}

	private static void closeIS(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static ZipInputStream getLangFileFormZipFile(String jarFilePath, String fileName, Locale locale) {
		ZipInputStream zis = null;
		try {
			// A name with exactly one dot gets the locale inserted before the extension, so
			// "lang.properties" with zh_CN asks for "lang_zh_CN.properties". Other names get the
			// locale appended, and the plain name is the fallback.
			String[] parts = fileName.split("\\.");
			String f;
			if (parts.length == 2) {
				f = parts[0] + "_" + locale + "." + parts[1];
			} else {
				f = fileName + "_" + locale;
			}
			zis = getISFromZipFile(jarFilePath, f);
			if (zis == null) {
				zis = getISFromZipFile(jarFilePath, fileName);
			}
			return zis;
		} catch (Exception e) {
			e.printStackTrace();
			closeIS(zis);
			return null;
		}

	}

	public static void main(String[] args) {
		File f = new File("C:\\xml.jar");
		System.out.println(f.exists());
		XMLNode xmlNode = PlugIOUtil.readXMLFromZipFile(f, "clientconfig.xml");
		System.out.println(xmlNode.getName());
	}
}
