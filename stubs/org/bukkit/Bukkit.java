// Stand-in for the Bukkit API (see README): only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }

	public static Collection<? extends Player> getOnlinePlayers() { return server.online.values(); }

	public static int getMaxPlayers() { return server.maxPlayers; }
}
