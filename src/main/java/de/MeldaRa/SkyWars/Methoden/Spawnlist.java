/*
 * Holds 24 static flags, one per spawn slot, shared across the plugin.
 */
package de.MeldaRa.SkyWars.Methoden;

/**
 * GameMethoden.setSpawns treats a true flag as a slot it may hand out and sets it back to false
 * once a player is sent there.
 */
public class Spawnlist {
	/**
	 * Every flag starts false, so until some code sets flags to true, setSpawns sends every player
	 * to slot 1.
	 */
	public static boolean Spawn1 = false;
	public static boolean Spawn2 = false;
	public static boolean Spawn3 = false;
	public static boolean Spawn4 = false;
	public static boolean Spawn5 = false;
	public static boolean Spawn6 = false;
	public static boolean Spawn7 = false;
	public static boolean Spawn8 = false;
	public static boolean Spawn9 = false;
	public static boolean Spawn10 = false;
	public static boolean Spawn11 = false;
	public static boolean Spawn12 = false;
	public static boolean Spawn13 = false;
	public static boolean Spawn14 = false;
	public static boolean Spawn15 = false;
	public static boolean Spawn16 = false;
	public static boolean Spawn17 = false;
	public static boolean Spawn18 = false;
	public static boolean Spawn19 = false;
	public static boolean Spawn20 = false;
	public static boolean Spawn21 = false;
	public static boolean Spawn22 = false;
	public static boolean Spawn23 = false;
	public static boolean Spawn24 = false;
}
