/*
 * Loads resource text from the classpath, the file system or an http:/file: URL, and exposes the
 * values parsed from it as a key-to-object map. Each constructor reads the whole text into a
 * StringBuffer and hands it to a new ResourceParser, which fills values. It reads through
 * readLocalized when a Locale is given and through readStream otherwise. Lookups afterwards only
 * read that map. The constructors are private, so the static factories are the way to build one.
 * Read failures escape through sneakyThrow without being declared.
 */
package unnamed;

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

public class ResourceLoader {

  private Locale locale=null;
  /**
   * Filled once by the parser during construction. Values are String, BigDecimal, Color, Font,
   * ArrayList and the other parsed types, and a later duplicate key replaces an earlier one.
   */
  private HashMap values=new HashMap();

  private ResourceLoader(String resource, boolean isClasspathResource,
                         Locale locale, String encoding) {
    this(resource,isClasspathResource,locale,encoding,null);
  }
  private ResourceLoader(String resource, boolean isClasspathResource,
                         Locale locale, String encoding,
                         IconProvider iconProvider
                         ) {
    // Must be set before readLocalized runs, because that method reads it.
    this.locale=locale;
    ResourceParser parser=new ResourceParser(iconProvider);
    parser.parse(readLocalized(resource, isClasspathResource, encoding),
                  values);
  }
  private ResourceLoader(String resourceName, boolean isClasspathResource,
                         String encoding) {
    this(resourceName,isClasspathResource,encoding,null);
  }
  private ResourceLoader(String resourceName, boolean isClasspathResource,
                         String encoding,IconProvider iconProvider) {
    // No locale suffix or extension is added here: resourceName is read exactly as given.
    ResourceParser parser=new ResourceParser(iconProvider);
    parser.parse(readStream(resourceName, isClasspathResource, encoding), values);
  }
  private StringBuffer readLocalized(String resource, boolean isClasspathResource, String
                                    encoding) {
    try {
      //prior order
//      resource_00_ID.kvresource
//      resource_00.kvresource
//      resource.kvresource
      String countryStr=locale.getCountry().trim();
      String langStr=locale.getLanguage().trim();
      Vector vec=new Vector();
      // Example: base "msgs" with Locale en_US tries msgs_en_US.kvresource, then
      // msgs_en.kvresource, then msgs.kvresource. A locale without a country skips the first name.
      if (countryStr.length()>0 && langStr.length()>0) {
        vec.add(resource+"_"+langStr+"_"+countryStr+"."+ResourceTokens.resourceExtension);
      }
      if (langStr.length()>0) {
        vec.add(resource+"_"+langStr+"."+ResourceTokens.resourceExtension);
      }
      vec.add(resource+"."+ResourceTokens.resourceExtension);
      for (int ind = 0; ind < vec.size(); ind++) {
        try {
          // The first candidate that opens and reads without an exception wins. A failure of any
          // kind only moves on to the next name.
          return readStream(vec.get(ind).toString(), isClasspathResource, encoding);
        }
        catch (Exception ex) {

        }
      }
      // Reached only when every candidate failed. The catch below rethrows this, or anything
      // thrown above, through sneakyThrow.
      throw new Exception("Can't Open Resouce File "+resource);
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }
   private StringBuffer readStream(String resourceName, boolean isClasspathResource,
                           String encoding) {
     try {
       StringBuffer out=new StringBuffer();
       InputStream stream = null;
       String lower=resourceName.trim();
       // The scheme test is case-insensitive, so "File:" and "HTTP:" also take the URL branch.
       String lower_temp = lower.toUpperCase();
       if (isClasspathResource) {
         // Class.getResourceAsStream resolves a name without a leading slash relative to this
         // class's package.
         stream=this.getClass().
                           getResourceAsStream(resourceName);
       }
       else {
         if (lower_temp.startsWith("HTTP:") || lower_temp.startsWith("FILE:")) {
           URL url = new URL(resourceName);
           java.net.URLConnection connection = url.openConnection();
           stream = url.openStream();
         } else {
           File file = new File(resourceName);
           if (!file.exists()) throw new Exception("File not find!"+resourceName);
           if (!file.isFile()) throw new Exception(resourceName+" is not a file!");
           stream = new FileInputStream(file);
         }
       }
       try {
       // encoding is a charset name such as UTF-8; an unknown name throws, and the exception
       // propagates through sneakyThrow.
       BufferedReader reader=new BufferedReader(new InputStreamReader(stream, encoding));
       String tempData = null;
       while ((tempData=reader.readLine())!=null) {
         out.append(tempData);
         // Every line is rejoined with \r\n whatever the source used. The parser splits on \n, and
         // its trimming removes the leftover \r.
         out.append("\r\n");
       }

       try { reader.close(); } catch (Exception ex) {ex.printStackTrace();}
       } finally {
         if (stream != null) try { stream.close(); } catch (Exception ex) {ex.printStackTrace();}
       }

       return out;
     }
     catch (Throwable ex) {
       throw sneakyThrow(ex);
     }
   }
  /**
   * The factories differ in three ways: classpath or file/URL source, locale fallback or exact
   * name, and whether an IconProvider is passed. Without a provider, ICON values become null.
   */
  public static ResourceLoader loadFromClasspath(String classpathResourceName, Locale
                                                 locale, String encoding) {
     return new ResourceLoader(classpathResourceName, true, locale, encoding);
   }
   public static ResourceLoader loadFromPath(String resourcePath, Locale locale,String encoding) {
     return new ResourceLoader(resourcePath, false, locale,encoding);
   }
   public static ResourceLoader loadFromPathDefault(String resourcePath,String encoding) {
     return loadFromPath(resourcePath,java.util.Locale.getDefault(),encoding);
   }
  public static ResourceLoader loadFromClasspathNoLocale(String
    classpathResourceName,String encoding) {
  return new ResourceLoader(classpathResourceName, true, encoding);
}
  public static ResourceLoader loadFromPathNoLocale(String
    resourcePath,String encoding) {
  return new ResourceLoader(resourcePath, false, encoding);
}
  public static ResourceLoader loadFromClasspathWithIcons(String
     classpathResourceName,Locale
     locale, String encoding,IconProvider iconProvider) {
   return new ResourceLoader(classpathResourceName, true, locale, encoding,iconProvider);
 }
  public static ResourceLoader loadFromPathWithIcons(String
                                              resourcePath,Locale locale,
                                              String encoding,IconProvider iconProvider) {
  return new ResourceLoader(resourcePath, false, locale,encoding,iconProvider);
}
  public static ResourceLoader loadFromPathDefaultWithIcons(String resourcePath,
    String encoding,IconProvider iconProvider) {
  return loadFromPathWithIcons(resourcePath, java.util.Locale.getDefault(),
                               encoding,iconProvider);
}
  public static ResourceLoader loadFromClasspathNoLocaleWithIcons(String
                                                                  classpathResourceName,
                                                                  String encoding,
                                                                  IconProvider
                                                                  iconProvider) {
   return new ResourceLoader(classpathResourceName, true, encoding,iconProvider);
 }
 public static ResourceLoader loadFromPathNoLocaleWithIcons(String resourcePath,
    String encoding,IconProvider iconProvider) {
  return new ResourceLoader(resourcePath, false, encoding, iconProvider);
}
   /**
    * Returns null for an absent key, otherwise the stored object's toString. A LIST value
    * therefore comes back as the ArrayList's bracketed text.
    */
   public String getString(String key) {
     Object temp=this.values.get(key);
     if (temp==null) {
       return null;
     }
     else {
       return temp.toString();
     }
   }
   public Object getObject(String key) {
     return this.values.get(key);
   }
  /**
   * Returns the live map, not a copy, so changes made through it are seen by getString and
   * getObject.
   */
  public HashMap getValues()
  {
    return values;
  }
  public static void main(String[] args) {
    ResourceLoader loader=null;
    Iterator it=loader.getValues().values().iterator();
    while(it.hasNext()) {
      System.out.println(it.next().toString());
    }
  }
  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at call sites, so the cast does nothing at runtime and the
    // original Throwable propagates. The return type only lets callers write "throw
    // sneakyThrow(ex)".
    throw (T) thrown;
  }
}
