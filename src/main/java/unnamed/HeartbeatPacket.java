package unnamed;

import java.io.IOException;

/**
 * The packet for heartbeat
 * 
 */
public class HeartbeatPacket extends Packet2
{
    @Override
    public byte[] serialize() throws IOException
    {
        // Write the data to byte array
        PacketBuffer buf = PacketBuffer.newWriter();
        // Data type
        buf.writeInt(0, 2);
        return buf.toFramedBytes();
    }

    @Override
    public void parse(byte[] data)
    {
        // Not support parsing
    }
}
