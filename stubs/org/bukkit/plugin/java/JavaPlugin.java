// Stand-in for the Bukkit API (see README): only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private final Server server = Bukkit.getServer();

	public Server getServer() { return server; }

	public File getFile() { return server.pluginFile; }

	public File getDataFolder() { return server.dataFolder; }

	public PluginCommand getCommand(String name) { return server.commands.get(name); }

	public void onEnable() {}

	public void onDisable() {}
}
