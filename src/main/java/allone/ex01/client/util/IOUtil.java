/*
 * Static stream helpers. They read a whole stream as bytes or UTF-8 text, fetch text from a URL,
 * write bytes or text to a file, and serialise objects to or from streams, with or without GZIP.
 * The readers and the object helpers close the stream they are given, so callers must not reuse
 * it. The byte and text readers let IOException reach the caller. The file and object helpers
 * print the stack trace instead, and those that return a value return false or null.
 */
package allone.ex01.client.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class IOUtil implements Serializable {

    /**
     * Copies in 1024-byte chunks until read returns -1, so an empty stream gives an empty array.
     * The stream is closed even when a read throws, and that IOException then propagates.
     */
    public static byte[] loadBytesFromIS(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            int len = 0;
            byte[] buf = new byte[1024];
            while (true) {
                len = is.read(buf);
                if (len != -1) {
                    baos.write(buf, 0, len);
                }

                if (len == -1) {
                    break;
                }
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    is = null;
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {

                }
            }
        }
        return baos.toByteArray();
    }

    /**
     * Decodes as UTF-8 whatever the platform charset is. A null stream gives an empty string
     * instead of an exception.
     */
    public static String readTextFromIS(InputStream is) throws IOException {
        if (is != null) {
            BufferedReader in = null;
            StringBuffer strbuf = new StringBuffer();
            try {
                in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buf = new char[1024];
                int len = 0;
                while ((len = in.read(buf)) != -1) {
                    strbuf.append(buf, 0, len);
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        in = null;
                    }
                }
            }
            return strbuf.toString();
        } else {
            return "";
        }
    }

    /**
     * A null URL gives an empty string. Failures while connecting or reading throw IOException.
     */
    public static String readTextFromURL(URL url) throws IOException {
        if (url != null) {
            URLConnection urlConn = url.openConnection();
            InputStream is = null;
            try {
                is = urlConn.getInputStream();
                return readTextFromIS(is);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        is = null;
                    }
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Encodes as UTF-8 and delegates to saveBytesInfoToFile. A null string or file gives false.
     */
    public static boolean saveTextInfoToFile(String strData, File f) {
        if (f != null && strData != null) {
            try {
                return saveBytesInfoToFile(strData.getBytes("UTF-8"), f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Creates missing parent directories first, then replaces any existing content of the file.
     * Returns true only after the write and flush succeed; a null argument or any exception gives
     * false.
     */
    public static boolean saveBytesInfoToFile(byte[] byteData, File f) {
        if (f != null && byteData != null) {
            FileOutputStream fos = null;
            try {
                File parentFile = f.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                fos = new FileOutputStream(f);
                fos.write(byteData);
                fos.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the deserialised object, or null on any exception, such as a corrupt stream or an
     * unknown class. The stream is closed either way.
     */
    public static Object loadObjectFromInputStream(InputStream in) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(in));
            Object loaded = ois.readObject();
            try {
                in.close();
            } catch (Exception e) {

            }
            return loaded;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {

                }
            }
        }
        return null;
    }

    /**
     * Writes one serialised object, then closes the object stream and os. Failures are printed,
     * not thrown. Read the result back with loadObjectFromInputStream.
     */
    public static void outputObject(OutputStream os, Object obj) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(os);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.flush();
                } catch (Exception e) {

                }
                try {
                    oos.close();
                } catch (Exception e) {

                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * GZIP counterpart of loadObjectFromInputStream for data written by outputObject_GZIP. Input
     * without a GZIP header ends in null.
     */
    public static Object loadObjectFromIS_GZIP(InputStream in) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(new GZIPInputStream(in)));
            Object loaded = ois.readObject();
            try {
                in.close();
            } catch (Exception e) {

            }
            return loaded;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {

                }
            }
        }
        return null;
    }

    public static void outputObject_GZIP(OutputStream os, Object obj) {
        ObjectOutputStream oos = null;
        try {
            // Closing the object stream also closes the GZIPOutputStream, which writes the GZIP
            // trailer; flushing alone does not finish the compressed data.
            oos = new ObjectOutputStream(new GZIPOutputStream(os));
            oos.writeObject(obj);
            oos.flush();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.flush();
                } catch (Exception e) {

                }
                try {
                    oos.close();
                } catch (Exception e) {

                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {

                }
            }
        }
    }

}
