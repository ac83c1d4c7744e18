// Stand-in for the Minecraft 1.12.2 server's packet type (net.minecraft.server.v1_12_R1.Packet) of vEssentials' stand-in server in stubs/.
package net.minecraft.server.v1_12_R1;

public interface Packet {
}
