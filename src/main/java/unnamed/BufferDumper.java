/*
 * Prints byte contents to standard output as a count, a colon, then comma-separated lowercase hex
 * values.
 */
package unnamed;

import org.apache.mina.core.buffer.IoBuffer;

public class BufferDumper
{
	public static void dumpBuffer(IoBuffer buffer)
	{
		// Reads by absolute index from 0 up to `remaining()`, so the buffer's position is never
		// moved.
		int len = buffer.remaining();
		StringBuffer sb = new StringBuffer();
		sb.append(len);
		sb.append(" : ");
		for (int i=0;i<len;i++)
		{
			// Masking turns the signed byte into 0..255; byte -1 prints as "ff", not "-1", and 10
			// prints as "a" without zero padding.
			int val = buffer.get(i) & 0xFF;
			sb.append(Integer.toString(val,16));
			sb.append(",");
		}
		System.out.println(sb);
	}
	
	public static void dumpBytes(byte[] bts)
	{
		int len = bts.length;
		StringBuffer sb = new StringBuffer();
		sb.append("BYTE[] " + len);
		sb.append(" : ");
		for (int i=0;i<len;i++)
		{
			int val = bts[i] & 0xFF;
			sb.append(Integer.toString(val,16));
			sb.append(",");
		}
		System.out.println(sb);
	}
}
