/*
 * On any player's death, turns them into a flying spectator at full health and records the death
 * through plugin.Death. If they were in main.ingame, it hides them from the survivors and
 * announces the death and the number left. When exactly one ingame player remains, that player is
 * announced as winner to everyone online, the round state is reset and plugin.endGameCountDown
 * starts the restart.
 */
package de.MeldaRa.SkyWars.Listener;

import de.MeldaRa.SkyWars.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathEventListener implements Listener{
	private main plugin;
	
	public PlayerDeathEventListener(main mainPlugin) {
		this.plugin = mainPlugin;
		plugin.getServer().getPluginManager().registerEvents(this, mainPlugin);
	}
@EventHandler
public void onDeath(PlayerDeathEvent e){
	Player p = e.getEntity();
	// Runs for every death, so a player who dies outside a round is also added to spectator.
	main.spectator.add(p);
	p.setHealth(20.0D);
	p.setAllowFlight(true);
	p.setFlying(true);
	main.ideath = 1;
	plugin.Death(p);
	if(main.ingame.contains(p)){
		e.setDeathMessage("");
		main.ingame.remove(p);
		// The dead player is removed first, so they are neither messaged nor counted; with five
		// ingame and one dying, survivors read 4/24.
		for(Player p1 : main.ingame){
			p1.sendMessage(main.prefix + "§3" + p.getDisplayName() + " §6ist Gestorben");
			p1.hidePlayer(p);
		}
		if((e.getEntity().getKiller() != null) && ((e.getEntity().getKiller() instanceof Player))) {
			Player killer = e.getEntity().getKiller();
			killer.sendMessage(main.prefix + "§6Du hast " + p.getDisplayName() + " §6Getötet");
			for(Player p1 : main.ingame){
				p1.sendMessage(main.prefix + "§6Es leben noch §a" + main.ingame.size() + "§7/§a24 §6Spieler");
			}
		}
		// getKiller returns either null or a Player, so exactly one of these two checks sends the
		// survivor count on each death.
		if(e.getEntity().getKiller() == null){
			for(Player p1 : main.ingame){
				p1.sendMessage(main.prefix + "§6Es leben noch §a" + main.ingame.size() + "§7/§a24 §6Spieler");
			}
		}
		if(main.ingame.size() == 1){
			// ingame is cleared below, so the winner is read once beforehand
			Player winner = main.ingame.get(0);
			for(Player po : Bukkit.getOnlinePlayers()){
				po.sendMessage(main.prefix + winner.getDisplayName() + "Hat das Spiel gewonnen");
			}
			// The reset and the restart countdown run once.
			main.inArena = false;
			main.ingame.clear();
			main.joinable = true;
			main.moveable = true;
			plugin.endGameCountDown();
			// Both branches set the same restarting status and restart flag.
			if(main.bungeeOn()){	
				main.status = "§7[§rRestarting§7]";
				main.restart = true;
			}else{
				main.status = "§7[§rRestarting§7]";
				main.restart = true;
			}
		}
	}
}
}
