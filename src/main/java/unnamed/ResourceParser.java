/*
 * Parses resource text into a map of typed values. parse strips # comments in place and splits the
 * text into ResourceBlock chunks: @START...@END blocks and the loose text between them. It then
 * passes each body line through processLine, storeValue and parseValue. These turn the text into a
 * String, BigDecimal, Color, Locale, Rectangle, Font, Border, ComponentUI class, icon or list. A
 * block header sets the default name and type for its lines, and a line starting with @ overrides
 * them for that line only. A bad line is printed and skipped while the other lines still load.
 */
package unnamed;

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

public class ResourceParser implements ResourceTokens {
  private IconProvider iconLoader;

  public ResourceParser(IconProvider iconLoader) {
    this.iconLoader=iconLoader;
  }
  public void parse(StringBuffer resource, HashMap valuesOut) {
    // Edits the caller's StringBuffer in place, so the buffer passed in also loses its comments.
    removeComments(resource);
    ArrayList blocks=splitBlocks(resource);
    for (int i = 0; i < blocks.size(); i++) {
      processBlock((ResourceBlock) blocks.get(i), valuesOut);
    }
  }
  private void processBlock(ResourceBlock block, HashMap valuesOut) {
    for (int i = 0; i < block.getLines().size(); i++) {
      try {
        processLine(block.getLines().get(i).toString(), block.getName(),
                    block.getType(), valuesOut);
      }
      catch (Exception ex) {
        ex.printStackTrace(); //skip bad lines
      }
    }
  }
  private void processLine(String src, String name, String type, HashMap valuesOut) throws
      Exception {
    int startIndex=0;
    if (src.startsWith(tagPrefix)) {
      // Example: "@LIST(NUMBER) sizes=1;2" gives param "LIST(NUMBER)", so name LIST and type
      // NUMBER, and the key starts after the first space.
      startIndex=src.indexOf(" ");
      // A tag with no space (index -1) has no room for key=value and is rejected.
      if (startIndex < tagPrefix.length()) {
        throw new Exception("Err Formated,param = "+src);
      }
      else {
        String param=src.substring(tagPrefix.length(), startIndex).trim();
        int index=param.indexOf(openParen);
        if (index < 0) {
          name=nullMarker;
          type=param;
        }
        else {
          name=param.substring(0, index);
          // The type is everything between "(" and the param's last character.
          type=param.substring(index+1, param.length()-1);
        }
      }
    }
    int equalIndex=src.indexOf(keyValueSeparator);
    // For untagged lines startIndex is 0, so this only rejects a missing "=". For tagged lines it
    // also rejects an "=" inside the tag.
    if (equalIndex < startIndex) {
      throw new Exception("Err Formated,param = "+src+",equalIndex="+equalIndex+",startindex="+startIndex);
    }
    // The key is trimmed but the value keeps its spaces; parseValue trims only for non-string
    // types.
    storeValue(src.substring(startIndex, equalIndex).trim(),
               src.substring(equalIndex+keyValueSeparator.length(), src.length()),
               name, type, valuesOut);
  }
  private void storeValue(String key, String value, String name, String type, HashMap valuesOut) throws
      Exception {
    // Name LIST parses each ";" item with the same type, so NUMBER "1;2.5" becomes a list of two
    // BigDecimals. Any name other than NULL or LIST is an error.
    if (name.equals(nullMarker)) { //just type
      valuesOut.put(key, this.parseValue(type, value));
    }
    else {
      if (name.equals(listType)) {
        ArrayList list=new ArrayList();
        String[] values=value.split(listSeparator);
        for (int i = 0; i < values.length; i++) {
          list.add(this.parseValue(type, values[i]));
        }
        valuesOut.put(key, list);
      }
      else {
        throw new Exception("Err Formated: Can't Parse Param, Key = "+key+" Value = "+value);
      }
    }
  }
  private Object parseValue(String type, String value) throws Exception {
    if (value == null) {
      return null;
    }
    // Returned untrimmed, so spaces after "=" survive in NULL and STRING values.
    if (type.equals(nullMarker) || type.equals(stringType)) {
      return value;
    }
    value=value.trim();
    if (type.equals(colorType)) {
      return parseColor(value);
    }
    if (type.equals(localeType)) {
      return parseLocale(value);
    }
    if (type.equals(numberType)) {
      return parseNumber(value);
    }
    if (type.equals(rectType)) {
      return parseRect(value);
    }
    if (type.equals(fontType)) {
      return parseFont(value);
    }
    if (type.equals(borderType)) {
      return parseBorder(value);
    }
    if (type.equals(componentUiType)) {
      return loadComponentUiClass(value);
    }
    if (type.equals(iconType)) {
      return loadIcon(value);
    }
    else {
      throw new Exception("Err Formated: Object Type Not Find!");
    }
  }
  private ImageIcon loadIcon(String value) {
    if (iconLoader != null)
      return iconLoader.getIcon(value);
    else
      return null;
  }
  /**
   * Returns the Class object itself, not an instance, after checking that it extends ComponentUI.
   */
  private Class loadComponentUiClass(String value) throws Exception {
    Class buildInClass=ClassLoader.getSystemClassLoader().loadClass(value);
    if (ComponentUI.class.isAssignableFrom(buildInClass)) {
      return buildInClass;
    }
    else {
      throw new Exception(""+buildInClass+" is not assignable from "+ComponentUI.class);
    }

  }
  private BigDecimal parseNumber(String value) {
    return new BigDecimal(value);
  }
  private Pattern bracketPattern=Pattern.compile("(\\S+)(\\[\\S*\\])");
  private Border parseBorder(String value) throws Exception {
    //EtchedBorder[NUMBER(1);COLOR(255);COLOR(255)]
    Matcher matcher=bracketPattern.matcher(value);
    // For "EtchedBorder[NUMBER(1);COLOR(255);COLOR(255)]" the arguments are int, Color and Color,
    // so BorderFactory.createEtchedBorder(int, Color, Color) is called reflectively. No whitespace
    // may appear anywhere in the value.
    if (matcher.matches()) {
      String borderName=matcher.group(1);
      String arg=matcher.group(2);
      Object[] arguements=this.parseBorderArgs(arg);
      ArrayList paramList=new ArrayList();
      for (int i = 0; i < arguements.length; i++) {
        // Integer arguments are looked up as primitive int to match BorderFactory's parameters.
        // getMethod matches every other class exactly.
        if (arguements[i].getClass().equals(Integer.class)) {
          paramList.add(int.class);
          continue;
        }
        paramList.add(arguements[i].getClass());
      }
      Method method=BorderFactory.class.
        getMethod("create"+borderName, (Class[])paramList.toArray(new Class[]{}));
      return (Border)method.invoke(null, arguements);
    }
    else {

      throw new Exception("Err Formated: Can't Parse Value To BORDER,Value = "+value);
    }
  }
  private Object[] parseBorderArgs(String src) throws Exception {
    String[] argSource=src.substring(1, src.length()-1).split(listSeparator);
    ArrayList argList=new ArrayList(argSource.length);
    for (int i = 0; i < argSource.length; i++) {
      Object param=this.parseBorderArg(argSource[i]);
      // Numbers become Integer through intValue, dropping any fraction, to fit the int lookup in
      // parseBorder.
      if (param instanceof BigDecimal) {
        argList.add(((BigDecimal)param).intValue());
      }
      else {
        argList.add(param);
      }
    }
    return argList.toArray(new Object[]{});
  }
  private Pattern parenPattern=Pattern.compile("(\\S+)(\\(\\S*\\))");
  private Object parseBorderArg(String src) throws Exception {
    //COLOR(255)
    Matcher matcher=parenPattern.matcher(src);
    if (matcher.matches()) {
      String borderType=matcher.group(1);
      String borderArg=matcher.group(2);
      if (borderType.equals(colorType)) {
        return this.parseColor(borderArg.substring(1, borderArg.length()-1));
      }
      else if (borderType.equals(fontType)) {
        return this.parseFont(borderArg.substring(1, borderArg.length()-1));
      }
      else if (borderType.equals(numberType)) {
        return this.parseNumber(borderArg.substring(1, borderArg.length()-1));
      }
      else {
        throw new Exception(
            "Err Formated: Border Param Type Not Find!Type="+borderType);
      }
    }
    else {
      // Text that is not in TYPE(arg) form is passed on as a plain String argument.
      return src;
    }
  }

  private Font parseFont(String value) throws Exception {
    try {
      // Expects "name,style,size", e.g. "Dialog,1,12". Items are not trimmed, so a space after a
      // comma makes parseInt fail and the value is rejected.
      String[] items=value.split(valueSeparator);
      String fontName=items[0];
      int fontStyle=Integer.parseInt(items[1]);
      int fontSize=Integer.parseInt(items[2]);
      return new Font(fontName, fontStyle, fontSize);
    }
    catch (Exception ex) {
      throw new Exception("Err Formated: Can't Parse Value To FONT,Value = "+
                          value);
    }
  }
  private Rectangle parseRect(String value) throws Exception {
    String[] records=null;
    try {
      // Expects "x,y,width,height"; extra items are ignored, and fewer than four end in the RECT
      // error.
      records=value.split(valueSeparator);
      int x=Integer.parseInt(records[0]);
      int y=Integer.parseInt(records[1]);
      int width=Integer.parseInt(records[2]);
      int height=Integer.parseInt(records[3]);
      return new Rectangle(x, y, width, height);
    }
    catch (Exception ex) {
      throw new Exception("Err Formated: Can't Parse Value To RECT,Value = "+
                          value);
    }
  }
  private Locale parseLocale(String value) throws Exception {
    String[] items=value.split(valueSeparator);
    // One to three comma-separated parts map to language, country and variant.
    if (items.length == 1) {
      return new Locale(items[0]);
    }
    else if (items.length == 2) {
      return new Locale(items[0], items[1]);
    }
    else if (items.length == 3) {
      return new Locale(items[0], items[1], items[2]);
    }
    else {
      throw new Exception("Err Formated: Can't Parse Value To LOCAL,Value = "+
                          value);
    }
  }
  private Color parseColor(String value) throws Exception {
    if (value.length() == 0) {
      return null;
    }
    Color color=null;
    boolean formatSpecifiedOK=false;
    if (value.indexOf(valueSeparator) < 0) {
      // A value without commas is read by Color.decode as hexadecimal digits after "#".
      color=Color.decode("#" + value);
    }
    else {
      String[] items=value.split(valueSeparator);
      if (items.length >= 3) {
        try {
          int red=Integer.parseInt(items[0].trim());
          int green=Integer.parseInt(items[1].trim());
          int blue=Integer.parseInt(items[2].trim());
          // A component outside 0-255 makes the Color constructor throw, and like a non-integer
          // part it ends in the COLOR error below. Parts after the third are ignored.
          color=new Color(red, green, blue);
          formatSpecifiedOK=true;
        }
        catch (Exception ex) {
        }
      }
      if (!formatSpecifiedOK) {
        throw new Exception("Err Formated: Can't Parse Value To COLOR,Value = "+
                            value);
      }
    }
    return color;
  }
  private ArrayList splitBlocks(StringBuffer resource) {
    ArrayList blocks=new ArrayList();
    int startIndex=0;
    int endIndex=0;
    int blockStartIndex=0;
    String str="";
    while (startIndex < resource.length()) {
      blockStartIndex=resource.indexOf(blockStart, startIndex);
      if (blockStartIndex < 0) {
        blockStartIndex=resource.length();
      }
      // Text between the previous @END and the next @START, or the whole tail, becomes a
      // headerless block whose lines take the null name and type.
      str=resource.substring(endIndex, blockStartIndex).trim();
      if (str.length() > 0) {
        blocks.add(new ResourceBlock(this, str));
      }
      startIndex=blockStartIndex;
      // Example: "a=1\n@START NUMBER\nb=2\n@END" yields the chunk "a=1", then the block "@START
      // NUMBER\nb=2\n@END". With no @END, the block runs to the end of the text.
      endIndex=resource.indexOf(blockEnd, startIndex);
      if (endIndex < 0) {
        startIndex=resource.length();
        endIndex=resource.length();
      }
      else {
        startIndex=endIndex+blockEnd.length();
        endIndex=endIndex+blockEnd.length();
      }
      str=resource.substring(blockStartIndex, endIndex).trim();
      if (str.length() > 0) {
        blocks.add(new ResourceBlock(this, str));
      }
    }
    return blocks;
  }
  private void removeComments(StringBuffer resource) {
    int startIndex=0;
    while (startIndex < resource.length()) {
      startIndex=resource.indexOf(commentMarker, startIndex);
      if (startIndex < 0) {
        break;
      }
      else {
        int commentEndIndex=resource.indexOf(newline, startIndex);
        if (commentEndIndex < 0) {
          commentEndIndex=resource.length();
        }
        // The newline is kept and the search resumes at the same index. A # anywhere, even inside
        // a value, starts a comment.
        resource.replace(startIndex, commentEndIndex, "");
      }
    }
  }
}
