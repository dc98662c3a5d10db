/*
 * Static helpers for a SkyWars round: ending the game, saving a sign position, reading spawn
 * points and the chat prefix from YAML files, and teleporting players to spawn slots. Every config
 * read reloads its YAML file from disk on each call, so edits to the files apply at once. The
 * plugin reference lives in a static field that only the constructor sets, so a GameMethoden must
 * be constructed before gameEnd can schedule its task. setSpawns chooses a slot number from the
 * Spawnlist flags and hands it to getFreeSpawn, which reads that slot's coordinates and teleports
 * the player.
 */
package de.MeldaRa.SkyWars.Methoden;

import de.MeldaRa.SkyWars.Chest.Chest;
import de.MeldaRa.SkyWars.Main.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class GameMethoden {

	/**
	 * Shared by all instances and null until the constructor runs; gameEnd passes it to the
	 * scheduler.
	 */
	private static main plugin;
		
		public GameMethoden(main main) {
			plugin = main;
		}
	
/**
 * Makes every online player visible to every other one (n players give n*n showPlayer calls). Then
 * it either starts a restart countdown in bungee mode, or clears Chest.sgchests and makes p run
 * the spawn command; p is used only in that second branch.
 */
public static void gameEnd(final Player p)
{
	for (Player po : Bukkit.getOnlinePlayers()) {
		for (Player pi : Bukkit.getOnlinePlayers()) {
			po.showPlayer(pi);
		}
	}
	if(main.bungeeOn()) {
		Bukkit.getScheduler().runTaskTimer(plugin, new Runnable()
		{
			// The task first runs after 20 ticks and then every 20 ticks, and i is decremented
			// before the message. Run k therefore shows 15-k: the first message says 14, and the
			// run at tick 300, about 15 seconds, shows 0 and then kicks.
			int i = 15;
				
			@Override
			public void run()
			{
				i--;
				for(Player p : Bukkit.getOnlinePlayers()){
					p.sendMessage(main.prefix + "§cDer Server Startet in §4" + i + " §cSekunden neu");
				}
				// Players are kicked and the console command is dispatched before shutdown; the
				// return ends this run of the task.
				if(i == 0){
					for(Player po : Bukkit.getOnlinePlayers()){
						po.kickPlayer("§cDer Server Startet neu");
					}					
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "wr reset now");
					Bukkit.shutdown();
					Bukkit.getScheduler().cancelAllTasks();
					return;
				}
			}
		}, 20L, 20L);	
	} else {
		Chest.sgchests.clear();
		p.performCommand("spawn");	
	}
}
/**
 * Acts only if the block at loc currently holds a sign. It stores the sign's block coordinates
 * under the fixed key Sign.1, so each call overwrites the previous sign. A failed save is only
 * printed.
 */
public static void setSign(Location loc){
	File file = new File("plugins/skywars", "signs.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	if(loc.getBlock().getState() instanceof Sign)
	{
	    final Sign s = (Sign) loc.getBlock().getState();
		double x = s.getX();
		double y = s.getY();
		double z = s.getZ();
	
		cfg.set("Sign.1.X", x);
		cfg.set("Sign.1.Y", y);
		cfg.set("Sign.1.Z", z);
		cfg.set("Sign.1.MapName", "signs");
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}	
}
/**
 * Reads spawn.<SpawnID>.world, x, y, z, yaw and pitch, so SpawnID 3 reads spawn.3.x and so on. A
 * missing number reads as 0.0. Bukkit.getWorld returns null for an unknown world, which leaves the
 * Location without a world. Yaw and pitch are stored as doubles and cast to float.
 */
public static Location getSpawn(int SpawnID){
	File file = new File("plugins/skywars", "spawns.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
		String world = cfg.getString("spawn."+ SpawnID + ".world");
		double x = cfg.getDouble("spawn."+ SpawnID + ".x");
		double y = cfg.getDouble("spawn."+ SpawnID + ".y");
		double z = cfg.getDouble("spawn."+ SpawnID + ".z");
		double yaw = cfg.getDouble("spawn."+ SpawnID + ".yaw");
		double pitch = cfg.getDouble("spawn."+ SpawnID + ".pitch");
		
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		return loc;
}

public static String getPrefix()
{
	File file = new File("plugins/skywars", "config.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	if(cfg.contains("Prefix"))
	{
		
	  String msg = cfg.getString("Prefix");
	  // replaceAll takes a regex, but & has no special meaning there, so each & becomes the
	  // colour-code character.
	  msg = msg.replaceAll("&", "§");
	
	  return msg;
	}
	return "§7[§bSkyWars§7]";
	
}
/**
 * For each player in main.getSpawn, picks the lowest-numbered Spawnlist flag that is true,
 * teleports the player there and clears that flag, so the next player gets the next slot. Example:
 * if only flags 1 and 3 are true, three players go to slots 1, 3 and then 1.
 */
public static void setSpawns(Player p) {
	for(Player pi : main.getSpawn)
	{
	if(Spawnlist.Spawn1 == true)
	{
		getFreeSpawn(pi, "1");
		Spawnlist.Spawn1 = false;
	}
	else if (Spawnlist.Spawn2 == true)
	{
		getFreeSpawn(pi, "2");
		Spawnlist.Spawn2 = false;
	}
	else if(Spawnlist.Spawn3 == true)
	{
		getFreeSpawn(pi, "3");
		Spawnlist.Spawn3 = false;
	}
	else if(Spawnlist.Spawn4 == true)
	{
		getFreeSpawn(pi, "4");
		Spawnlist.Spawn4 = false;
	}
	else if(Spawnlist.Spawn5 == true)
	{
		getFreeSpawn(pi, "5");
		Spawnlist.Spawn5 = false;
	}
	else if(Spawnlist.Spawn6 == true)
	{
		getFreeSpawn(pi, "6");
		Spawnlist.Spawn6 = false;
	}
	else if(Spawnlist.Spawn7 == true)
	{
		getFreeSpawn(pi, "7");
		Spawnlist.Spawn7 = false;
	}
	else if(Spawnlist.Spawn8 == true)
	{
		getFreeSpawn(pi, "8");
		Spawnlist.Spawn8 = false;
	}
	else if(Spawnlist.Spawn9 == true)
	{
		getFreeSpawn(pi, "9");
		Spawnlist.Spawn9 = false;
	}
	else if(Spawnlist.Spawn10 == true)
	{
		getFreeSpawn(pi, "10");
		Spawnlist.Spawn10 = false;
	}
	else if(Spawnlist.Spawn11 == true)
	{
		getFreeSpawn(pi, "11");
		Spawnlist.Spawn11 = false;
	}
	else if(Spawnlist.Spawn12 == true)
	{
		getFreeSpawn(pi, "12");
		Spawnlist.Spawn12 = false;
	}
	else if(Spawnlist.Spawn13 == true)
	{
		getFreeSpawn(pi, "13");
		Spawnlist.Spawn13 = false;
	}
	else if(Spawnlist.Spawn14 == true)
	{
		getFreeSpawn(pi, "14");
		Spawnlist.Spawn14 = false;
	}
	else if(Spawnlist.Spawn15 == true)
	{
		getFreeSpawn(pi, "15");
		Spawnlist.Spawn15 = false;
	}
	else if(Spawnlist.Spawn16 == true)
	{
		getFreeSpawn(pi, "16");
		Spawnlist.Spawn16 = false;
	}
	else if(Spawnlist.Spawn17 == true)
	{
		getFreeSpawn(pi, "17");
		Spawnlist.Spawn17 = false;
	}
	else if(Spawnlist.Spawn18 == true)
	{
		getFreeSpawn(pi, "18");
		Spawnlist.Spawn18 = false;
	}
	else if(Spawnlist.Spawn19 == true)
	{
		getFreeSpawn(pi, "19");
		Spawnlist.Spawn19 = false;
	}
	else if(Spawnlist.Spawn20 == true)
	{
		getFreeSpawn(pi, "20");
		Spawnlist.Spawn20 = false;
	}
	else if(Spawnlist.Spawn21 == true)
	{
		getFreeSpawn(pi, "21");
		Spawnlist.Spawn21 = false;
	}
	else if(Spawnlist.Spawn22 == true)
	{
		getFreeSpawn(pi, "22");
		Spawnlist.Spawn22 = false;
	}
	else if(Spawnlist.Spawn23 == true)
	{
		getFreeSpawn(pi, "23");
		Spawnlist.Spawn23 = false;
	}
	else if(Spawnlist.Spawn24 == true)
	{
		getFreeSpawn(pi, "24");
		Spawnlist.Spawn24 = false;
	}
	else {
		getFreeSpawn(pi, "1");
	}
	}
}
/**
 * Uses the same key layout as getSpawn but its own file path, then teleports p directly. It
 * returns nothing and leaves the Spawnlist flags untouched.
 */
public static void getFreeSpawn(Player p, String SpawnID)
{
	File file = new File("plugins/SurvivalGames", "spawns.yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
		String world = cfg.getString("spawn."+ SpawnID + ".world");
		double x = cfg.getDouble("spawn."+ SpawnID + ".x");
		double y = cfg.getDouble("spawn."+ SpawnID + ".y");
		double z = cfg.getDouble("spawn."+ SpawnID + ".z");
		double yaw = cfg.getDouble("spawn."+ SpawnID + ".yaw");
		double pitch = cfg.getDouble("spawn."+ SpawnID + ".pitch");
		
		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		
		p.teleport(loc);
}
}
