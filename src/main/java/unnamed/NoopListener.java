/*
 * PacketListener that ignores every packet; ListenerHolder starts with it as the default.
 */
package unnamed;

public class NoopListener implements PacketListener
{
	@Override
	public void onPacket(PacketInfo info)
	{
	}
}
