// Stand-in for the Minecraft 1.12.2 server's player entity (net.minecraft.server.v1_12_R1.EntityPlayer) of vEssentials' stand-in server in stubs/:
// the vertical motion and the connection the project reaches.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {

	public double motY;
	public PlayerConnection playerConnection = new PlayerConnection();
}
