// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package net.minecraft.server.v1_8_R3;

/**
 * The server behind CraftServer; it holds the server-list status (MOTD).
 */
public class MinecraftServer {
	private String motd = "A Minecraft Server";

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}
}
