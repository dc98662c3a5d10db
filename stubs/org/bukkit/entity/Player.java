// Stand-in for the Bukkit 1.8 server (not the real API): only what the SkyWars plugin calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A connected player: position, health, food, level, inventory, the inventory they have open and
 * the players hidden from them. An op has every permission.
 */
public class Player implements OfflinePlayer, Entity, CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private double health = 20;
	private double maxHealth = 20;
	private int food = 20;
	private int level;
	private boolean allowFlight;
	private boolean flying;
	private Inventory open;
	private Player killer;
	/** Counts teleports, so that the server sees whether a listener moved the player. */
	private int teleports;

	public Player(String name, boolean op, Collection<String> permissions, Location location) {
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<>(permissions);
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * A location without a world is refused and the player stays where they are.
	 */
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			return false;
		}
		location = to.clone();
		teleports++;
		return true;
	}

	public int getTeleports() {
		return teleports;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Stores any value as given; Bukkit's setHealth throws IllegalArgumentException for health
	 * below 0 or above the maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	public boolean isDead() {
		return health <= 0;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Sets flying even while allowFlight is false, where Bukkit's setFlying throws
	 * IllegalArgumentException for flying without allowed flight.
	 */
	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public Set<Player> getHidden() {
		return hidden;
	}
}
