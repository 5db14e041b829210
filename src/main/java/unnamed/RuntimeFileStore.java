/*
 * Saves and loads single objects as GZIP-compressed Java serialization files. The files sit in a
 * "runtime" folder under the base directory from ConfigManager, one file per key name. Both
 * methods print and swallow every exception. A read therefore returns null for a missing, corrupt
 * or unreadable file, and callers treat that null as a cache miss.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RuntimeFileStore
{
	public static Object readRuntimeObject(String fileName)
	{
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try
		{
			// For example, base dir "/app" and key "OCC" give "/app/runtime/OCC" on a system whose
			// separator is "/".
			String testName = ConfigManager.getInstance().getBaseDir() + File.separator + "runtime" + File.separator + fileName;
			fis = new FileInputStream(testName);
			ois = new ObjectInputStream(new GZIPInputStream(fis));
			return ois.readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (ois != null)
			{
				try
				{
					ois.close();
				}
				catch (Exception e1)
				{
				}
			}
			if (fis != null)
			{
				try
				{
					fis.close();
				}
				catch (Exception e1)
				{
				}
			}
		}
		return null;
	}

	public static void writeRuntimeObject(String fileName, Object obj)
	{
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try
		{
			String testName = ConfigManager.getInstance().getBaseDir() + File.separator + "runtime" + File.separator + fileName;
			File file = new File(testName);
			// The runtime folder is created on the first write if it does not yet exist.
			if (!file.getParentFile().exists())
			{
				file.getParentFile().mkdirs();
			}
			fos = new FileOutputStream(testName);
			oos = new ObjectOutputStream(new GZIPOutputStream(fos));
			oos.writeObject(obj);
			oos.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closing the object stream also closes the GZIP stream, which writes the compressed
			// trailer. The flush alone does not complete the file.
			if (oos != null)
			{
				try
				{
					oos.close();
				}
				catch (Exception e1)
				{
				}
			}
			if (fos != null)
			{
				try
				{
					fos.close();
				}
				catch (Exception e1)
				{
				}
			}
		}
	}

}
