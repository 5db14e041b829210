/*
 * String constants for the resource format: file extension, separators, block and comment markers,
 * and the type names that headers and @-prefixed lines select a parser by. ResourceParser
 * implements this interface to use them unqualified.
 */
package unnamed;

public interface ResourceTokens {
  public static final String resourceExtension="kvresource";
  /**
   * As a name it means a single value; as a type it keeps the value as raw text.
   */
  public static final String nullMarker="NULL";
  public static final String newline="\n";
  public static final String listSeparator=";";
  public static final String valueSeparator=",";
  public static final String keyValueSeparator="=";
  public static final String commentMarker="#";
  public static final String blockStart="@START";
  public static final String blockEnd="@END";
  public static final String tagPrefix="@";
  public static final String colorType="COLOR";
  public static final String localeType="LOCAL";
  public static final String numberType="NUMBER";
  public static final String stringType="STRING";
  public static final String rectType="RECT";
  public static final String fontType="FONT";
  public static final String borderType="BORDER";
  public static final String componentUiType="COMPONENTUI";
  public static final String iconType="ICON";
  public static final String listType="LIST";
  public static final String openParen="(";
  public static final String closeParen=")";
}
