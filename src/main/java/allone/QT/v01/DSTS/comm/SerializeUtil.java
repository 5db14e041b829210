/*
 * Converts objects to and from byte arrays with standard Java serialization, so bytes from
 * serialize can be rebuilt by deserialize.
 */
package allone.QT.v01.DSTS.comm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtil
{
  
  
  public static byte[] serialize(Object object) throws IOException
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream objectOutputStream = new ObjectOutputStream(new BufferedOutputStream(baos));
    objectOutputStream.writeObject(object);
    // Flushing pushes the buffered bytes through to the byte array; without it, toByteArray could
    // return an incomplete stream.
    objectOutputStream.flush();
    return baos.toByteArray();
  }
  
  
  public static Object deserialize(byte[] source) throws IOException, ClassNotFoundException
  {
    ByteArrayInputStream inputStream = new ByteArrayInputStream(source);
    ObjectInputStream objectInputStream = new ObjectInputStream(new BufferedInputStream(inputStream));
    // Reads a single object, and throws ClassNotFoundException if its class cannot be loaded.
    return objectInputStream.readObject();
  }
  
  
}
