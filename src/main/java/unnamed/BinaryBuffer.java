/*
 * Fixed-width text codec for messages. A buffer is either a writer (create), backed by a growing
 * byte stream, or a reader (wrap) over a given array. Numbers and strings are written as
 * fixed-width text fields through FieldFormat and read back by taking the same width, trimming and
 * parsing, so reader and writer must agree on field order and widths. Prefixed strings carry a
 * 6-character length field before their bytes, and toFramedBytes adds an 8-character total-length
 * header.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BinaryBuffer {

  /**
   * Width of the length field that precedes each prefixed string.
   */
  public final static int LENGTH_WIDTH=6;

  private ByteArrayOutputStream output = null;
  private ByteArrayInputStream input = null;

  private BinaryBuffer() {
    output = new ByteArrayOutputStream();
  }

  private BinaryBuffer(byte[] encoded) {
    this.input = new ByteArrayInputStream(encoded);
  }

  public static BinaryBuffer create() {
    return new BinaryBuffer();
  }

  public static BinaryBuffer wrap(byte[] encoded) {
    return new BinaryBuffer(encoded);
  }

  public String readString(int width) {
    byte[] data = readBytes(width);
    // trim strips the padding added on write, so real leading or trailing spaces in the value are
    // lost as well.
    return new String(data).trim();
  }

  public double readDouble(int width){
    double x=Double.parseDouble(readString(width));
    return x;
  }

  public int readInt(int width){
    return Integer.parseInt(readString(width));
  }

  public long readLong(int width){
    return Long.parseLong(readString(width));
  }

  /**
   * 读取带前缀的字符串，前缀为长度，采用6位固定表示
   * @return
   */
  public String readPrefixedString(){
    // The length counts bytes, as written by writePrefixedString.
    int len=readInt(LENGTH_WIDTH);
    return readString(len);
  }

  public byte[] readBytes(int width) {
    try {
      byte[] data = new byte[width];
      // A zero width returns an empty array without touching the stream.
      if(width==0){
        return data;
      }
      int i = input.read(data);
      if (i < 0) {
        throw new Exception("Read from buffer failed!Return size is "+i);
      }
      return data;
    } catch (Throwable e) {
      // Rethrows the failure unwrapped as if unchecked, so callers need no throws clause.
      throw BinaryBuffer.<RuntimeException>sneakyThrow(e);
    }
  }

  /**
   * 写入带前缀的字符串，前缀为长度，采用6位固定表示
   * @param value
   * @throws IOException
   */
  public void writePrefixedString(String value) throws IOException {
    // The value is trimmed before it is measured, so the length prefix matches the bytes actually
    // written in the platform default charset.
    value=value.trim();
    byte[] data = value.getBytes();
    int len=data.length;
    writeInt(len,LENGTH_WIDTH);
    writeBytes(data);
  }

  public void writeString(String value, int width) throws IOException {
    byte[] data = FieldFormat.padString(value, width);
    output.write(data);
  }

  public void writeDouble(double value, int width) throws IOException {
    byte[] data = FieldFormat.formatDouble(value, width);
    output.write(data);
  }

  public void writeInt(int value, int width) throws IOException{
    byte[] data = FieldFormat.formatInt(value, width);
    output.write(data);
  }

  public void writeBytes(byte[] data) throws IOException {
    output.write(data);
  }

  public byte[] toByteArray() {
    return output.toByteArray();
  }

  public byte[] toFramedBytes() {
    int prefixWidth = 8;
    // The header counts itself: a 30-byte body gives a 38-byte array whose first 8 bytes encode
    // 38.
    byte[] data = new byte[prefixWidth + output.size()];
    byte[] len = FieldFormat.formatInt(data.length, prefixWidth);
    System.arraycopy(len, 0, data, 0, prefixWidth);

    byte[] body = toByteArray();
    System.arraycopy(body, 0, data, prefixWidth, body.length);
    return data;
  }

  public static void selfTest(String[] args) throws IOException {
    BinaryBuffer buffer = new BinaryBuffer();
    buffer.writeInt(1,10);
    buffer.writeDouble(1.23456,10);
    buffer.writeString("Hellow",10);

    byte[] output=buffer.toFramedBytes();
    System.out.println(output.length);
    System.out.println(new String(output, 0, 10));
    System.out.println(new String(output, 10, 10));
    System.out.println(new String(output, 20, 10));
    System.out.println(new String(output, 30, output.length - 30));

  }

  /**
   * The generic cast is erased at runtime, which lets any Throwable escape without being declared.
   */
  private static <T extends Throwable> T sneakyThrow( Throwable e ) throws T { throw (T)e; }
}
