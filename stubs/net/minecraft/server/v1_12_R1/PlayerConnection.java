// Stand-in for the Minecraft 1.12.2 server's connection (net.minecraft.server.v1_12_R1.PlayerConnection) of vEssentials' stand-in server in stubs/:
// the packets sent to the player are kept, where a caller can read them.
package net.minecraft.server.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {

	public final List<Packet> sentPackets = new CopyOnWriteArrayList<>();

	public void sendPacket(Packet packet) {
		sentPackets.add(packet);
	}
}
