package allone.util.resource;

import java.util.HashMap;

/**
 * Parses the text of a resource file into key/value pairs.
 */
public interface ResourceParser {
  public void parseKV(StringBuffer context, HashMap result);
}
