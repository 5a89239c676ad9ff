// Stand-in for the Bukkit API (see README): only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	String getDisplayName();

	boolean hasPermission(String name);
}
