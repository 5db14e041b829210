/*
 * Holds one node of resource text: its default container type, object type and the non-empty
 * trimmed lines it contains. A node without @START is typed "NULL"/"NULL", so its lines are read
 * as plain strings. For "@START LIST(COLOR)" the text between the first space and the first
 * newline gives container "LIST" and object "COLOR", and the lines after it up to @END become
 * values. Each line may still override these types by its own '@' prefix, which KeyValueParser
 * handles.
 */
package allone.util.resource;

import java.util.ArrayList;

 class ParseNode {
  private String objectType;
  private String containerType;
  private ArrayList values;
  final KeyValueParser parser;

  public ParseNode(KeyValueParser parser, String node) {
    this.parser = parser;
    this.objectType = "";
    this.containerType = "";
    values = new ArrayList();
    this.parse(node);
  }

  public String getObjectType() {
    return objectType;
  }

  public String getContainerType() {
    return containerType;
  }

  public ArrayList getValues() {
    return values;
  }

  private void parse(String node) {
    // Tabs become spaces so the header's space search also finds a tab separator.
    node = node.replaceAll("\t", " ").trim();
    if (node.length() == 0) {
      return;
    }
    int cursor = 0;
    int pos1 = node.indexOf("@START", cursor);
    cursor = 0;
    if (pos1 < 0) {
      this.objectType = "NULL";
      this.containerType = "NULL";
    }
    else {
      cursor = pos1;
      int pos2 = node.indexOf(" ", cursor);
      int pos3 = node.indexOf("\n", cursor);
      // The header is used only when a space comes before the first newline; "@START" followed
      // directly by a newline leaves the types "NULL" and the values start just after the marker.
      if (pos2 >= 0 && pos3 >= 0 && pos2 <= pos3) {
        this.parseType(node.substring(pos2, pos3).trim());
        cursor = pos3;
      }
      else {
        this.objectType = "NULL";
        this.containerType = "NULL";
        cursor = pos1 + "@START".length();
      }
    }

    int pos4 = node.indexOf("@END");
    // Without an @END after the header, the values run to the end of the node.
    if (pos4 < cursor){
        pos4 = node.length();
    }
    this.parseValues(node.substring(cursor, pos4));
  }

  /**
   * "LIST(COLOR)" gives container "LIST" and object "COLOR", while "COLOR" alone gives container
   * "NULL".
   */
  private void parseType(String typeString) {
    typeString = typeString.trim();
    int brackPos = typeString.indexOf("(");
    if (brackPos < 0) {
      containerType = "NULL";
      this.objectType = typeString;
    }
    else {
      containerType = typeString.substring(0, brackPos);
      this.objectType = typeString.substring(brackPos + "(".length(),
                                             typeString.indexOf(")"));
    }
  }

  /**
   * Splits on '\n' only; trimming each line drops the CR and indentation, and blank lines are
   * skipped.
   */
  private void parseValues(String nodeTotalString) {
    String[] values = nodeTotalString.split("\n");
    for (int i = 0; i < values.length; i++) {
      String key_value = values[i].trim();
      if (key_value.length() > 0) {
        this.values.add(key_value);
      }
    }
  }

}
