/*
 * Text packet of type 1 that carries its text in a 30-wide field. parse decodes the whole body
 * with the default charset and trims surrounding whitespace and fill. QuoteClient2 sends its GUID
 * this way.
 */
package unnamed;

import java.io.IOException;

public class TextMessage extends Packet2 {

    private String text;
    @Override
    public byte[] serialize() throws IOException {
        
        PacketBuffer writer = PacketBuffer.newWriter();
        writer.writeInt(1, 2);
        writer.writeString(text, 30);
        return writer.toFramedBytes();
    }
    
    @Override
    public void parse(byte[] data) {
        
        text = new String(data).trim();
    }
    
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
