/*
 * Callback that receives PacketInfo summaries; ListenerHolder keeps the current one.
 */
package unnamed;

public interface PacketListener
{
	public void onPacket(PacketInfo info);
}
