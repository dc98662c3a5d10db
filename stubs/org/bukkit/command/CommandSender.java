// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
