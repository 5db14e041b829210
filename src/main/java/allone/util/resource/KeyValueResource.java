/*
 * Loads a .kvresource text file from the classpath, the local file system or an http:/file: URL,
 * and parses it once, in the constructor, into a map of typed values. The localized loaders look
 * for a language_country file, then a language file, then the base file, and use the first one
 * that opens. The map is then read through getString, getObject or getValues. Read failures are
 * rethrown unchecked, through sneakyThrow, to the caller of the static loader.
 */
package allone.util.resource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class KeyValueResource {
  private Locale locale = null;
  /**
   * Filled once during construction and never cleared, so each instance holds a fixed set of
   * entries.
   */
  private HashMap values = new HashMap();

  private KeyValueResource(String resource, boolean inJar, Locale locale,
                           String encoding) {
    this(resource, inJar, locale, encoding, null);
  }

  /**
   * An optional IconCreator lets ICON values become images; without one they are stored as null.
   */
  private KeyValueResource(String resource, boolean inJar, Locale locale,
                           String encoding, IconCreator iconCreator) {
    this.locale = locale;
    ResourceParser parser = new KeyValueParser(iconCreator);
    StringBuffer fileContext = this.readLocalizedText(resource, inJar,
        encoding);
    parser.parseKV(fileContext, values);
  }

  private KeyValueResource(String resource, boolean inJar, String encoding) {
    this(resource, inJar, encoding, null);
  }

  /**
   * Non-localized loading reads the path exactly as given, with no extension added.
   */
  private KeyValueResource(String resource, boolean inJar, String encoding, IconCreator iconCreator) {
    ResourceParser parser = new KeyValueParser(iconCreator);
    StringBuffer fileContext = this.readText(resource, inJar, encoding);
    parser.parseKV(fileContext, values);
  }

  private StringBuffer readLocalizedText(String file, boolean inJar,
                                         String encoding) {
    // Example: "res/msg" with locale zh_CN tries "res/msg_zh_CN.kvresource",
    // "res/msg_zh.kvresource", then "res/msg.kvresource".
    try {
      String country = locale.getCountry().trim();
      String lang = locale.getLanguage().trim();
      Vector fileChecker = new Vector();
      if (country.length() > 0 && lang.length() > 0) {
        fileChecker.add(file + "_" + lang + "_" + country + "." +
                        "kvresource");
      }
      if (lang.length() > 0) {
        fileChecker.add(file + "_" + lang + "." + "kvresource");
      }
      fileChecker.add(file + "." + "kvresource");
      // Any failure on a candidate, including a classpath resource that is not found, is swallowed
      // so the next name is tried.
      for (int i = 0; i < fileChecker.size(); i++) {
        try {
          return readText( (String) fileChecker.get(i), inJar, encoding);
        }
        catch (Exception ex) {
        }
      }
      throw new Exception("Can't Open Resouce File " + file);
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private StringBuffer readText(String file, boolean inJar, String encoding) {
    try {
      StringBuffer buffer = new StringBuffer();
      String trimmed = file.trim();
      InputStream is = null;
      if (inJar) {
        is = this.getClass().getResourceAsStream(file);
      }
      else if (! (trimmed.toUpperCase(Locale.ROOT).startsWith("HTTP:") ||
                  trimmed.toUpperCase(Locale.ROOT).startsWith("FILE:"))) {
        File localFile = new File(file);
        if (!localFile.exists()) {
          throw new Exception("File not find!" + file);
        }
        if (!localFile.isFile()) {
          throw new Exception(file + " is not a file!");
        }
        is = new FileInputStream(localFile);
      }
      else {
        URL url = new URL(file);
        url.openConnection();
        is = url.openStream();
      }
      try {
        // An unknown encoding name fails here as UnsupportedEncodingException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is,
            encoding));
        String next = null;
        while ( (next = reader.readLine()) != null) {
          buffer.append(next);
          // Lines are rejoined with CRLF whatever the source used, and the parser trims the
          // trailing CR from each line.
          buffer.append("\r\n");
        }
        try {
          reader.close();
        }
        catch (Exception de) {
          de.printStackTrace();
        }
      }
      finally {
        if (is != null) {
          try {
            is.close();
          }
          catch (Exception de) {
            de.printStackTrace();
          }
        }
      }
      return buffer;
    }
    catch (Throwable ex) {
      // Wraps nothing: the original exception reaches the caller unchanged while the method
      // declares no checked exceptions.
      throw sneakyThrow(ex);
    }
  }

  public static KeyValueResource loadResourceLocale(String resource,
                                                    Locale locale,
                                                    String encoding) {
    return new KeyValueResource(resource, true, locale, encoding);
  }

  public static KeyValueResource loadFileLocale(String resource, Locale locale,
                                                String encoding) {
    return new KeyValueResource(resource, false, locale, encoding);
  }

  public static KeyValueResource loadResourceDefault(String resource,
                                                     String encoding) {
    return loadFileLocale(resource, Locale.getDefault(), encoding);
  }

  public static KeyValueResource loadResource(String resource, String encoding) {
    return new KeyValueResource(resource, true, encoding);
  }

  public static KeyValueResource loadFile(String resource, String encoding) {
    return new KeyValueResource(resource, false, encoding);
  }

  public static KeyValueResource loadResourceLocale(String resource,
                                                    Locale locale,
                                                    String encoding, IconCreator iconCreator) {
    return new KeyValueResource(resource, true, locale, encoding, iconCreator);
  }

  public static KeyValueResource loadFileLocale(String resource, Locale locale,
                                                String encoding, IconCreator iconCreator) {
    return new KeyValueResource(resource, false, locale, encoding, iconCreator);
  }

  public static KeyValueResource loadResourceDefault(String resource,
                                                     String encoding, IconCreator iconCreator) {
    return loadFileLocale(resource, Locale.getDefault(), encoding, iconCreator);
  }

  public static KeyValueResource loadResource(String resource, String encoding, IconCreator iconCreator) {
    return new KeyValueResource(resource, true, encoding, iconCreator);
  }

  public static KeyValueResource loadFile(String resource, String encoding, IconCreator iconCreator) {
    return new KeyValueResource(resource, false, encoding, iconCreator);
  }

  /**
   * Returns null both when the key is absent and when it maps to null, for example an empty COLOR
   * value.
   */
  public String getString(String key) {
    Object v = values.get(key);
    if (v != null) {
      return v.toString();
    }
    return null;
  }

  public Object getObject(String key) {
    return values.get(key);
  }

  /**
   * Returns the internal map itself, so changes made by callers affect later lookups.
   */
  public HashMap getValues() {
    return values;
  }

  public static void main(String[] args) {
    HashMap vals = ((KeyValueResource) null).getValues();
    Iterator it = vals.values().iterator();
    while (it.hasNext()) {
      Object o = it.next();
      System.out.println(o.toString());
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
