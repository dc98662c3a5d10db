// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The console of the stand-in server: it starts the server in the current folder with the plugin
 * of plugin.yml enabled and runs one action a line (see README.md). Time passes only with "wait".
 */
public class Main {
	/**
	 * Turns each standard-input line into a player's action or a console step and fires the
	 * listeners directly, unlike CraftBukkit's Main, which parses command-line options and starts
	 * a networked server that ticks by itself.
	 */
	private final CraftServer server;

	public Main(PrintStream out) throws Exception {
		server = new CraftServer(out);
		server.loadPlugin();
	}

	public static void main(String[] args) throws Exception {
		Main console = new Main(new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (console.server.isRunning() && (line = in.readLine()) != null) {
			console.run(line);
		}
	}

	public CraftServer getServer() {
		return server;
	}

	/**
	 * Runs one console line; a line that can't be read is answered with its usage.
	 */
	public void run(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "":
				break;
			case "join":
				List<String> permissions = new ArrayList<>(Arrays.asList(w).subList(2, w.length));
				server.join(w[1], permissions.remove("op"), permissions);
				break;
			case "quit":
				server.quit(player(w[1]));
				break;
			case "block":
				block(w, 1).setType(Material.valueOf(w[4]));
				break;
			case "wait":
				for (int t = 0; t < 20 * Integer.parseInt(w[1]) && server.isRunning(); t++) {
					server.getScheduler().tick();
				}
				break;
			case "look":
				look(player(w[1]));
				break;
			case "motd":
				server.print(null, "motd: " + server.getServer().getMotd());
				break;
			case "maxplayers":
				server.setMaxPlayers(Integer.parseInt(w[1]));
				break;
			case "stop":
				server.shutdown();
				break;
			default:
				act(player(w[0]), w, line.trim().substring(w[0].length()).trim());
			}
		} catch (RuntimeException e) {
			server.print(null, "? " + line + " (" + e + "); see README.md for the console lines");
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private Block block(String[] w, int from) {
		return server.getWorld("world").getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	/**
	 * Depends on this stub's callEvent giving back the event; Bukkit's PluginManager.callEvent
	 * returns void.
	 */
	private boolean call(Event event) {
		return !server.getPluginManager().callEvent(event).isCancelled();
	}

	/**
	 * What a player does; where no listener cancels the event, the server's own outcome follows.
	 */
	private void act(Player p, String[] w, String rest) {
		if (rest.startsWith("/")) {
			server.chat(p, rest);
			return;
		}
		switch (w[1]) {
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "use":
			Block clicked = w.length > 2 ? block(w, 2) : null;
			call(new PlayerInteractEvent(p, clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), clicked));
			break;
		case "click":
			Inventory open = p.getOpenInventory();
			if (open == null) {
				throw new IllegalStateException(p.getName() + " has no inventory open");
			}
			call(new InventoryClickEvent(p, open, open.getItem(Integer.parseInt(w[2]))));
			break;
		case "move":
			Location to = new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), p.getLocation().getYaw(), p.getLocation().getPitch());
			int teleports = p.getTeleports();
			// Where Bukkit's PlayerMoveEvent has setTo for a listener to change the target, this
			// one has none: a listener that teleports the player bumps the count, and then the
			// typed target is dropped.
			if (call(new PlayerMoveEvent(p, p.getLocation(), to)) && p.getTeleports() == teleports) {
				p.teleport(to);
			}
			break;
		case "place":
			if (call(new BlockPlaceEvent(p))) {
				block(w, 2).setType(Material.valueOf(w[5]));
			}
			break;
		case "break":
			if (call(new BlockBreakEvent(block(w, 2), p))) {
				block(w, 2).setType(Material.AIR);
			}
			break;
		case "sign":
			block(w, 2).setType(Material.SIGN_POST);
			String text = w.length > 5 ? String.join(" ", Arrays.copyOfRange(w, 5, w.length)) : "";
			call(new SignChangeEvent(block(w, 2), p, new String[] {text, "", "", ""}));
			break;
		case "hurt":
			hurt(p, Double.parseDouble(w[2]), w.length > 3 ? player(w[3]) : null);
			break;
		case "hunger":
			FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			if (call(hunger)) {
				p.setFoodLevel(hunger.getFoodLevel());
			}
			break;
		case "pickup":
			if (call(new PlayerPickupItemEvent(p))) {
				p.getInventory().addItem(new ItemStack(Material.valueOf(w[2])));
			}
			break;
		default:
			throw new IllegalArgumentException("unknown action " + w[1]);
		}
	}

	/**
	 * Damage lowers health; at 0 the player dies, the damager being the killer.
	 */
	private void hurt(Player p, double amount, Player damager) {
		// The amount is kept out of the event, so a listener can't read or change it, unlike
		// Bukkit's EntityDamageEvent with getDamage and setDamage; only cancelling matters here.
		EntityDamageEvent damage = damager == null ? new EntityDamageEvent(p) : new EntityDamageByEntityEvent(p);
		if (!call(damage) || p.isDead()) {
			return;
		}
		p.setHealth(Math.max(0, p.getHealth() - amount));
		if (p.isDead()) {
			p.setKiller(damager);
			String message = server.getPluginManager().callEvent(new PlayerDeathEvent(p, "§f" + p.getName() + " died")).getDeathMessage();
			if (message != null && !message.isEmpty()) {
				Bukkit.broadcastMessage(message);
			}
		}
	}

	/**
	 * Prints the player's state: place, health, food, level, flight, inventory, armour, the open
	 * inventory and the players hidden from them.
	 */
	private void look(Player p) {
		Location l = p.getLocation();
		server.print(null, p.getName() + ": " + (l.getWorld() == null ? "no world" : l.getWorld().getName()) + " " + l.getX() + " " + l.getY() + " " + l.getZ()
				+ ", health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", flying " + p.isFlying());
		server.print(null, "  inventory: " + p.getInventory());
		List<String> armour = new ArrayList<>();
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (item != null) {
				armour.add(item.toString());
			}
		}
		server.print(null, "  armour: " + String.join(", ", armour));
		Inventory open = p.getOpenInventory();
		server.print(null, "  open: " + (open == null ? "none" : open.getName() + ": " + open));
		List<String> hidden = new ArrayList<>();
		for (Player h : p.getHidden()) {
			hidden.add(h.getName());
		}
		server.print(null, "  hidden: " + String.join(", ", hidden));
	}
}
