/*
 * Static helpers for reading and writing bytes, UTF-8 text lines, Java-serialized objects (plain
 * or GZIP-compressed) and Properties files. Most methods close the streams they are given as well
 * as the wrappers they build, so callers hand over stream ownership. The file-writing helpers
 * create missing parent directories. Failures are either thrown as IOException (the byte and text
 * readers) or logged through LogFacade, in which case the method returns false, null or an empty
 * result. All of them share closeISOS, which closes quietly and ignores close errors.
 */
package test.reco;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.LogFacade;

/**
 * 基于流的读写工具
 */

public class IOUtil implements Serializable
{
    
    private static final long serialVersionUID = -2344493014591640879L;

    // ==========================字节===================================
    /**
     * 从输入流读取
     * @param is
     * @return
     * @throws IOException
     */
    public static byte[] loadBytesFromIS(InputStream is) throws IOException
    {
        // Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, 2500
        // bytes could arrive as 1024, 1024 and 452. The caller's stream is closed in finally even
        // if a read throws.
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try
        {
            final byte[] bufs = new byte[1024];
            int len = 0;
            do
            {
                len = is.read(bufs);
                if (len != -1) bos.write(bufs, 0, len);
            }while (len != -1);
        }
        finally
        {
            closeISOS(is, bos);
        }
        
        return bos.toByteArray();
    }
    
    // ==========================字节===================================
    
    // ==========================字符===================================
    /**
     * 从文件读取文本（跳过首行）
     * @param f
     * @return
     * @throws IOException
     */
    public static List readTextFromFile(final File f) throws IOException
    {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(f);
            // Skips exactly one leading line, which is the CSV header in RecoCsvRunner.
            List l = readTextFromIS(fis, 1);
            return l;
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    // Closing here is a second close attempt, since readTextFromIS already closed
                    // the reader that wraps fis; close failures are only printed.
                    fis.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * 从输入流读取文字，跳过前 ignorRow 行
     * @param is
     * @return
     * @throws IOException
     */
    public static List readTextFromIS(InputStream is, final int ignorRow) throws IOException
    {
        // index counts every line read, including skipped ones. With ignorRow 1 and lines "h",
        // "a", "b", line "h" is skipped and the result is [a, b]; with ignorRow 0 every line is
        // kept.
        int index = 0;
        
        // 文本
        final List res = new LinkedList();
        
        // A null stream gives an empty list instead of throwing.
        if (is != null)
        {
            BufferedReader br = null;
            try
            {
                // Decodes as UTF-8 and splits lines on \n, \r or \r\n, with the terminators
                // removed.
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String str = null;
                while ((str = br.readLine()) != null)
                {
                    if (index >= ignorRow)
                    {
                        res.add(str);
                    }
                    index++;
                }
            }
            finally
            {
                if (br != null)
                {
                    try
                    {
                        // Closing the BufferedReader also closes the InputStreamReader and the
                        // caller's stream under it.
                        br.close();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        
        return res;
    }
    
    /**
     * 保存文本到文件
     * @param info
     * @param f
     * @return
     */
    public static boolean saveTextInfoToFile(final String info, final File f)
    {
        // A null argument returns false without touching the file system.
        if (f == null || info == null) { return false; }
        
        try
        {
            // Encodes as UTF-8 so that readTextFromIS can read the file back.
            final byte[] bytes = info.getBytes("UTF-8");
            return saveBytesInfoToFile(bytes, f);
        }
        catch (Exception e)
        {
            LogFacade.logWarn("SaveTextInfoToFile Failed.");
            LogFacade.logError(e);
            return false;
        }
    }
    // ==========================字符===================================
    
    // ==========================对象===================================
    
    /**
     * 写字节
     * @param bytes
     * @param f
     * @return
     */
    public static boolean saveBytesInfoToFile(final byte[] bytes, final File f)
    {
        if (f == null || bytes == null) { return false; }
        
        FileOutputStream os = null;
        
        try
        {
            // Creates missing parent directories first; for example, a Result subfolder is made on
            // its first write. The result of mkdirs is not checked, so a failure only shows up
            // when the FileOutputStream is opened.
            final File parent = f.getParentFile();
            if (parent != null && !parent.exists())
            {
                parent.mkdirs();
            }
            
            // Truncates any existing file; the flush inside closeISOS then runs a second time
            // harmlessly.
            os = new FileOutputStream(f);
            os.write(bytes);
            os.flush();
            return true;
        }
        catch (Exception e)
        {
            LogFacade.logWarn("SaveBytesInfoToFile Failed.");
            LogFacade.logError(e);
            return false;
        }
        finally
        {
            closeISOS(null, os);
        }
    }
    
    /**
     * 读入对象
     * @param is
     * @return
     */
    public static Object loadObjectFromInputStream(InputStream is)
    {
        ObjectInputStream ois = null;
        try
        {
            // Reads a single object; the caller must cast it. Any failure, including an unknown
            // class, is logged and returns null.
            ois = new ObjectInputStream(new BufferedInputStream(is));
            Object readObject = ois.readObject();
            try
            {
                is.close();
            }
            catch (Exception e)
            {
            }
            return readObject;
        }
        catch (Exception e)
        {
            LogFacade.logWarn("LoadObjectFromInputStream Failed.");
            LogFacade.logError(e);
            return null;
        }
        finally
        {
            // Closes the object stream and then the caller's stream again; errors from closing
            // twice are swallowed.
            closeISOS(ois, null);
            closeISOS(is, null);
        }
    }
    
    /**
     * 输出对象
     * @param object
     * @param os
     */
    public static void outputObject(OutputStream os, Object object)
    {
        ObjectOutputStream oos = null;
        try
        {
            oos = new ObjectOutputStream(os);
            oos.writeObject(object);
            oos.flush();
            // Closing inside try lets close errors be logged; the finally block repeats the close
            // and then also closes os, so the caller's stream is always closed.
            oos.close();
        }
        catch (Exception e)
        {
            LogFacade.logWarn("outputObject Failed.");
            LogFacade.logError(e);
        }
        finally
        {
            closeISOS(null, oos);
            closeISOS(null, os);
        }
    }
    
    /**
     * 读取压缩对象
     * @param is
     * @return
     */
    public static Object loadObjectFromIS_GZIP(InputStream is)
    {
        try
        {
            // Decompresses GZIP and deserializes a single object; corrupt or non-GZIP data is
            // logged and returns null.
            return new ObjectInputStream(new BufferedInputStream(new GZIPInputStream(is))).readObject();
        }
        catch (Exception e)
        {
            LogFacade.logWarn("LoadObjectFromIS_GZIP Failed.");
            LogFacade.logError(e);
            return null;
        }
        finally
        {
            // Only the caller's stream is closed explicitly, which also releases the GZIP and
            // object wrappers' source.
            closeISOS(is, null);
        }
    }
    
    /**
     * 压缩存储对象
     * @param os
     * @param object
     */
    public static void outputObject_GZIP(OutputStream os, Object object)
    {
        
        ObjectOutputStream oos = null;
        try
        {
            // Closing oos writes the GZIP trailer and closes os through the chain; without that
            // close, the compressed output would be incomplete.
            oos = new ObjectOutputStream(new GZIPOutputStream(os));
            oos.writeObject(object);
            oos.flush();
            oos.close();
        }
        catch (Exception e)
        {
            LogFacade.logWarn("OutputObject_GZIP Failed.");
            LogFacade.logError(e);
        }
        finally
        {
            closeISOS(null, oos);
        }
    }
    
    // ==========================对象===================================
    
    /**
     * 关闭流
     * @param is
     * @param os
     */
    private static void closeISOS(InputStream is, OutputStream os)
    {
        // Each close step has its own try so that one failure does not stop the rest. The output
        // stream is flushed before it is closed so buffered bytes are written first.
        if (null != is)
        {
            try
            {
                is.close();
            }
            catch (Exception e)
            {
            }
        }
        
        if (null != os)
        {
            try
            {
                os.flush();
            }
            catch (Exception e)
            {
            }
            
            try
            {
                os.close();
            }
            catch (Exception e)
            {
            }
        }
    }
    
    /**
     * 加载系统配置文件
     * @param filePath 文件路径
     * @return
     */
    public static Properties loadProperties(String filePath)
    {
        // A missing or unreadable file is logged and returns an empty Properties, never null.
        Properties p = new Properties();
        
        FileInputStream in = null;
        
        try
        {
            final File pf = new File(filePath);
            
            in = new FileInputStream(pf);
            p.load(in);
        }
        catch (Exception e)
        {
            LogFacade.logWarn("Load Properties Failed.FilePath is " + filePath);
            LogFacade.logError(e);
        }
        finally
        {
            closeISOS(in, null);
        }
        
        return p;
    }
    
    public static void saveProperties(String filePath, String key, String value)
    {
        // Rewrites the whole file with every existing key plus this one. If loading failed, the
        // file ends up holding only this key.
        Properties p = loadProperties(filePath);
        p.put(key, value);
        
        FileOutputStream fileWriter = null;
        
        try
        {
            final File f = new File(filePath);
            fileWriter = new FileOutputStream(f);
            // store overwrites the file, adds a header comment line and a timestamp line, and
            // writes keys in no guaranteed order.
            p.store(fileWriter, "");
        }
        catch (Exception e)
        {
            LogFacade.logWarn("Save Properties Failed.FilePath=" + filePath + ",Key=" + key + ",Value=" + value);
            LogFacade.logError(e);
        }
        finally
        {
            if (fileWriter != null)
            {
                try
                {
                    fileWriter.flush();
                }
                catch (Exception e2)
                {
                }
                try
                {
                    fileWriter.close();
                }
                catch (Exception e2)
                {
                }
            }
        }
    }
    
}
