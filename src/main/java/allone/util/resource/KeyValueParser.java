/*
 * Parses key=value resource text into a caller's HashMap, converting each value to a typed object.
 * Comments starting with '#' are first cut from the buffer, then the text is split into plain
 * stretches and @START…@END blocks, each wrapped in a ParseNode that supplies a default container
 * and object type plus its value lines. Each line is then split at '=', optionally retyped by its
 * own "@TYPE" or "@LIST(TYPE)" prefix, and converted by getObject into strings, colours, numbers,
 * fonts, rectangles, locales, Swing borders, ComponentUI classes or icons. A line that fails is
 * printed and skipped.
 */
package allone.util.resource;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

public class KeyValueParser
    implements ResourceParser {
  /**
   * The whole value must be a factory name followed directly by a bracketed argument list with no
   * spaces, e.g. "LineBorder[COLOR(0,0,0);NUMBER(2)]".
   */
  private Pattern borderPattern = java.util.regex.Pattern.compile("(\\S+)(\\[\\S*\\])");
  /**
   * Matches one typed border argument such as "NUMBER(2)"; group 2 keeps the parentheses, which
   * callers strip.
   */
  private Pattern borderParamPattern = java.util.regex.Pattern.compile(
      "(\\S+)(\\(\\S*\\))");

  /**
   * May be null, in which case every ICON value is stored as null.
   */
  private IconCreator iconCreator;

  public KeyValueParser(IconCreator iconCreator) {
    this.iconCreator = iconCreator;
  }

  /**
   * Comment removal must run first and edits the caller's buffer in place; results are put into
   * the given map, so a key that repeats keeps its last value.
   */
  public void parseKV(StringBuffer context, HashMap result) {
    this.cleanMeanlessNode(context);
    ArrayList parseNodeList = this.parseKVToParseNodeList(context);
    for (int i = 0; i < parseNodeList.size(); i++) {
      parseKVFromParseNode( (ParseNode) parseNodeList.get(i), result);
    }
  }


  /**
   * Each line is parsed on its own, so one malformed line is reported and the rest still load.
   */
  private void parseKVFromParseNode(ParseNode parseNode, HashMap result) {
    for (int i = 0; i < parseNode.getValues().size(); i++) {
      try {
        this.parseKVParam(parseNode.getValues().get(i).toString(),
                          parseNode.getContainerType(),
                          parseNode.getObjectType(), result);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }


  private void parseKVParam(String value, String containerType,
                            String objectType, HashMap result) throws Exception {
    int keyIndex = 0;
    if (value.startsWith("@")) {
      int spaceIndex = value.indexOf(" ");
      keyIndex = spaceIndex;
      // An '@' line with no space, such as "@COLOR", gives -1 here and is rejected.
      if (spaceIndex < "@".length()) {
        throw new
            Exception("Err Formated,param = "
                      + value);
      }
      String keyValue = value.substring("@".length(), spaceIndex).trim();
      int brackIndex = keyValue.indexOf("(");
      if (brackIndex < 0) {
        containerType = "NULL";
        objectType = keyValue;
      }
      else {
        containerType = keyValue.substring(0, brackIndex);
        objectType = keyValue.substring(brackIndex + 1, keyValue.length() - 1);
      }
    }

    int equalIndex = value.indexOf("=");
    // A line with no '=' gives -1, and a line whose only '=' lies inside the '@' header falls
    // before the key start; both are rejected.
    if (equalIndex < keyIndex) {
      throw new
          Exception("Err Formated,param = "
                    + value + ",equalIndex=" + equalIndex + ",startindex=" +
                    keyIndex);
    }
    String key = value.substring(keyIndex, equalIndex).trim();
    keyIndex = equalIndex + "=".length();
    // The value is not trimmed here, so "a = b" keeps the leading space for STRING values.
    value = value.substring(keyIndex, value.length());
    parseKeyValueParam(key, value, containerType, objectType, result);
  }

  private void parseKeyValueParam(String key, String value,
                                  String containerType, String objectType,
                                  HashMap result) throws Exception {
    // Container and object type names are compared case-sensitively.
    if (containerType.equals("NULL")) {
      //Object
      result.put(key, this.getObject(objectType, value));
    }
    else if (containerType.equals("LIST")) {
      //Array
      ArrayList array = new ArrayList();
      // Example: "1;2;3" as NUMBER becomes a list of three BigDecimals, and an empty value still
      // yields a one-element list holding "".
      String[] values = value.split(";");
      for (int i = 0; i < values.length; i++) {
        array.add(this.getObject(objectType, values[i]));
      }
      result.put(key, array);
    }
    else {
      throw new
          Exception("Err Formated: Can't Parse Param, Key = " + key + " Value = " +
                    value);
    }
  }

  /**
   * STRING and untyped values are returned exactly as written, while every other type is trimmed
   * before conversion.
   */
  private Object getObject(String objectType, String value) throws Exception {
    if (value == null) {
      return null;
    }
    else if (objectType.equals("NULL") || objectType.equals("STRING")) {
      return value;
    }
    value = value.trim();
    if (objectType.equals("COLOR")) {
      return parseColorValue(value);
    }
    else if (objectType.equals("LOCAL")) {
      return parseLocaleValue(value);
    }
    else if (objectType.equals("NUMBER")) {
      return parseBigDecimalValue(value);
    }
    else if (objectType.equals("RECT")) {
      return parseRectangleValue(value);
    }
    else if (objectType.equals("FONT")) {
      return parseFontValue(value);
    }
    else if (objectType.equals("BORDER")) {
      return parseBorderValue(value);
    }
    else if (objectType.equals("COMPONENTUI")) {
      return this.parseComponentUIValue(value);
    }
    else if (objectType.equals("ICON")) {
      return this.parseIconValue(value);
    }
    throw new Exception("Err Formated: Object Type Not Find!");
  }

  private ImageIcon parseIconValue(String value) {
    if (iconCreator != null) {
      return iconCreator.createIcon(value);
    }
    else {
      return null;
    }
  }

  /**
   * Stores the loaded Class itself, not an instance, and requires it to extend ComponentUI.
   */
  private Class parseComponentUIValue(String value) throws Exception {
    ClassLoader loader = ClassLoader.getSystemClassLoader();
    Class uiClass = loader.loadClass(value);
    if (ComponentUI.class.isAssignableFrom(uiClass)) {
      return uiClass;
    }
    throw new Exception(uiClass + " is not assignable from "
                               + ComponentUI.class);
  }

  private BigDecimal parseBigDecimalValue(String value) {
    return new BigDecimal(value);
  }

  /**
   * Trace: "LineBorder[COLOR(0,0,0);NUMBER(2)]" gives the arguments Color(0,0,0) and Integer 2, so
   * BorderFactory.createLineBorder(Color, int) is invoked statically.
   */
  private Border parseBorderValue(String value) throws Exception {
    Matcher m = borderPattern.matcher(value);
    if (m.matches()) {
      String borderName = m.group(1);
      String borderParam = m.group(2);
      Object[] params = this.parseBorderParmas(borderParam);
      ArrayList methodParamType = new ArrayList();
      for (int i = 0; i < params.length; i++) {
        // Integer arguments are looked up as int so primitive factory parameters match; every
        // other argument matches by its exact runtime class.
        if (params[i].getClass().equals(Integer.class)) {
          methodParamType.add(int.class);
        }
        else {
          methodParamType.add(params[i].getClass());
        }
      }
      Method method = BorderFactory.class.getMethod("create" + borderName,
          (Class[]) methodParamType.toArray(new Class[0]));
      return (Border) method.invoke(null, params);
    }
    else {
      throw new Exception("Err Formated: Can't Parse Value To BORDER,Value = " +
                          value);
    }
  }

  private Object[] parseBorderParmas(String value) throws Exception {
    // Drops the surrounding brackets and splits the arguments on ';'.
    String[] strParams = value.substring(1, value.length() - 1).split(";");
    ArrayList result = new ArrayList(strParams.length);
    for (int i = 0; i < strParams.length; i++) {
      Object param = parseBorderParam(strParams[i]);
      if (param instanceof BigDecimal) {
        // Numbers are cut to int, e.g. "NUMBER(2.7)" passes 2.
        result.add(Integer.valueOf(((BigDecimal) param).intValue()));
      }
      else {
        result.add(param);
      }
    }
    return result.toArray(new Object[0]);
  }

  private Object parseBorderParam(String value) throws Exception {
    Matcher m = borderParamPattern.matcher(value);
    if (m.matches()) {
      String paramType = m.group(1);
      String paramValue = m.group(2);
      if (paramType.equals("COLOR")) {
        return parseColorValue(paramValue.substring(1, paramValue.length() - 1));
      }
      else if (paramType.equals("FONT")) {
        return parseFontValue(paramValue.substring(1, paramValue.length() - 1));
      }
      else if (paramType.equals("NUMBER")) {
        return parseBigDecimalValue(paramValue.substring(1,
            paramValue.length() - 1));
      }
      else {
        throw new Exception("Err Formated: Border Param Type Not Find!Type=" +
            paramType);
      }
    }
    else {
      // Text that is not of the form TYPE(value) is passed on as a plain String argument.
      return value;
    }
  }

  /**
   * Expects "name,style,size", e.g. "Dialog,1,12" gives a bold 12-point Dialog font; any missing
   * or non-integer part is reported as one format error.
   */
  private Font parseFontValue(String value) throws Exception {
    try {
      String[] values = value.split(",");
      String name = values[0];
      int style = Integer.parseInt(values[1]);
      int size = Integer.parseInt(values[2]);
      return new Font(name, style, size);
    }
    catch (Exception ex) {
      throw new Exception("Err Formated: Can't Parse Value To FONT,Value = " +
                          value);
    }
  }

  /**
   * Reads "x,y,width,height"; fewer than four parts fail and any extra parts are ignored.
   */
  private Rectangle parseRectangleValue(String value) throws Exception {
    try {
      String[] values = value.split(",");
      int x = Integer.parseInt(values[0]);
      int y = Integer.parseInt(values[1]);
      int width = Integer.parseInt(values[2]);
      int height = Integer.parseInt(values[3]);
      return new Rectangle(x, y, width, height);
    }
    catch (Exception ex) {
      throw new Exception("Err Formated: Can't Parse Value To RECT,Value = " +
                          value);
    }
  }

  /**
   * One to three comma-separated parts map to language, country and variant, e.g. "zh,CN"; the
   * parts are not trimmed.
   */
  private Locale parseLocaleValue(String value) throws Exception {
    String[] values = value.split(",");
    if (values.length == 1) {
      return new Locale(values[0]);
    }
    else if (values.length == 2) {
      return new Locale(values[0], values[1]);
    }
    else if (values.length == 3) {
      return new Locale(values[0], values[1], values[2]);
    }
    else {
      throw new
          Exception("Err Formated: Can't Parse Value To LOCAL,Value = " +
                    value);
    }
  }

  private Color parseColorValue(String value) throws Exception {
    // An empty colour value is stored as null rather than rejected.
    if (value.length() == 0) {
      return null;
    }
    else if (value.indexOf(",") < 0) {
      // Without commas the value is hex without '#', e.g. "FF0000" is red; '#' cannot be written
      // because it starts a comment.
      return Color.decode("#" + value);
    }
    else {
      String[] values = value.split(",");
      Color c = null;
      boolean b = false;
      // At least three parts are read as red, green and blue and extra parts are ignored;
      // non-numbers or components outside 0 to 255 fail and are reported below.
      if (values.length >= 3) {
        try {
          int r = Integer.parseInt(values[0].trim());
          int g = Integer.parseInt(values[1].trim());
          int bu = Integer.parseInt(values[2].trim());
          c = new Color(r, g, bu);
          b = true;
        }
        catch (Exception ex1) {
        }
      }
      if (!b) {
        throw new
            Exception("Err Formated: Can't Parse Value To COLOR,Value = " +
                      value);
      }
      return c;
    }
  }

  private ArrayList parseKVToParseNodeList(StringBuffer context) {
    ArrayList nodeList = new ArrayList();
    int startIndex = 0;
    int cursor = 0;
    while (cursor < context.length()) {
      startIndex = context.indexOf("@START", cursor);
      if (startIndex < 0) {
        startIndex = context.length();
      }
      String commonNode = context.substring(cursor, startIndex).trim();
      if (commonNode.length() > 0) {
        nodeList.add(new ParseNode(this, commonNode));
      }
      cursor = startIndex;
      int endIndex = context.indexOf("@END", cursor);
      // A block without @END runs to the end of the text.
      if (endIndex < 0) {
        cursor = context.length();
      }
      else {
        cursor = endIndex + "@END".length();
      }
      String orgnode = context.substring(startIndex, cursor).trim();
      if (orgnode.length() > 0) {
        nodeList.add(new ParseNode(this, orgnode));
      }
    }
    return nodeList;
  }

  /**
   * Removes everything from each '#' up to the line end, wherever the '#' appears, including
   * inside values.
   */
  private void cleanMeanlessNode(StringBuffer context) {
    String commentTag = "#";
    int cursor = 0;
    int index_of_enter = 0;
    while (cursor < context.length()) {
      cursor = context.indexOf(commentTag, cursor);
      if (cursor < 0) {
        break;
      }
      index_of_enter = context.indexOf("\n", cursor);
      if (index_of_enter < 0) {
        index_of_enter = context.length();
      }
      // The newline is kept, and the cursor stays put so the next search starts right after the
      // removed text.
      context.replace(cursor, index_of_enter, "");
    }
  }
}
