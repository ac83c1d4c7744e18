// Stand-in for the Minecraft 1.12.2 server's particle packet (net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles) of vEssentials' stand-in server in stubs/:
// the values it was made with.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutWorldParticles implements Packet {

	public final EnumParticle particle;
	public final boolean longDistance;
	public final float x, y, z, offsetX, offsetY, offsetZ, speed;
	public final int count;
	public final int[] data;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY,
			float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.longDistance = longDistance;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.count = count;
		this.data = data;
	}
}
