/*
 * Writes a double into a 9-wide field, checks the reader gives it back, then checks that a 9-wide
 * read from only the field's first 5 bytes throws instead of returning some other value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Reading the fixed-width fields of a quote packet.
 */
public class PacketBufferTest {

	@Test
	public void aFieldCutShortIsRefusedNotReadAsAnotherValue() throws Exception {
		PacketBuffer writer = PacketBuffer.newWriter();
		writer.writeDouble(1.2345, 9);
		byte[] field = writer.toByteArray();
		assertEquals(1.2345, PacketBuffer.newReader(field).readDouble(9), 1e-9);

		// Only 5 of the field's bytes are kept, so the 9-wide read below runs past the end of the
		// data.
		byte[] cut = new byte[5];
		System.arraycopy(field, 0, cut, 0, cut.length);
		try {
			double read = PacketBuffer.newReader(cut).readDouble(9);
			fail("read " + read + " from a field cut short");
		} catch (Exception e) {
			// the short read is reported
		}
	}
}
