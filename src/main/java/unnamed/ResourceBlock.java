/*
 * Turns one chunk of resource text into a type, a name and a list of body lines, all set by the
 * constructor. A header line "@START name(type)" or "@START type" fills the two fields. With no
 * usable header, both fields get the null marker. Each non-blank trimmed line before @END becomes
 * a body line, which ResourceParser later reads as key=value.
 */
package unnamed;

import java.util.ArrayList;

class ResourceBlock {
  //format 1
//  @START
//     param
//  @END
  //format 2
//  @START name(type)
//     param
//  @END
  private String type;
  private String name;
  private ArrayList lines;
  final ResourceParser parser;
  public ResourceBlock(ResourceParser parser, String source) {
    this.parser=parser;
    type="";
    name="";
    lines=new ArrayList();
    parseBlock(source); //parse block
  }
  public String getType() {
    return type;
  }
  public String getName() {
    return name;
  }
  public ArrayList getLines() {
    return lines;
  }
  private void parseBlock(String source) {
    source=source.replaceAll("\t", " ").trim();
    if (source.length() == 0) {
      return; //pasre error
    }
    int blockStart=source.indexOf(parser.blockStart, 0);
    int headerEndIndex=0;
    if (blockStart < 0) {
      this.type=parser.nullMarker;
      this.name=parser.nullMarker;
    }
    else {
      int headerSpaceIndex = source.indexOf(" ",blockStart);
      int nextLineStart=source.indexOf(parser.newline, blockStart);
      if (headerSpaceIndex >= 0 && nextLineStart >= 0 && headerSpaceIndex<=nextLineStart)
      {
        String header=source.substring(headerSpaceIndex, nextLineStart).trim();
        headerEndIndex = nextLineStart;
        parseHeader(header);
      }
      else {
        this.type=parser.nullMarker;
        this.name=parser.nullMarker;
        // With no header, the body starts right after the six characters of @START. This assumes
        // the chunk begins with it, as splitBlocks arranges.
        headerEndIndex = parser.blockStart.length();
      }
    }
    int blockEnd = source.indexOf(parser.blockEnd);
    // A missing @END (index -1), or one that falls inside the header, makes the body run to the
    // end of the chunk.
    if (blockEnd < headerEndIndex)blockEnd = source.length();
    String body=source.substring(headerEndIndex, blockEnd);
    parseLines(body);
  }
  private void parseHeader(String header) {
    //name(type)
    header=header.trim();
    int startIndex=header.indexOf(parser.openParen);
    if (startIndex < 0) {
      this.name=parser.nullMarker;
      this.type=header;
    }
    else {
      // For the header "LIST(COLOR)" this gives name LIST and type COLOR; any text after the
      // closing parenthesis is dropped.
      this.name=header.substring(0, startIndex);
      this.type=header.substring(startIndex+parser.openParen.length(),
                                 header.indexOf(parser.closeParen));
    }
  }
  private void parseLines(String body) {
    String[] tempLines=body.split(parser.newline);
    for (int i = 0; i < tempLines.length; i++) {
      // Trimming also strips the \r that readStream leaves before each \n.
      String line=tempLines[i].trim();
      if (line.length() > 0) {
        lines.add(line);
      }
    }
  }
}
