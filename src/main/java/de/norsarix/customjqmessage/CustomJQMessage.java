/*
 * Bootstraps the plugin. On enable it publishes itself as a static instance, registers the two
 * event listeners and five command executors, and then creates the ConfigUtil that holds the
 * configuration. getConfig and saveConfig are overridden to go through ConfigUtil, so every
 * command and listener reads and writes one shared configuration object. The listeners and
 * commands only touch that configuration when an event or command arrives, which happens after
 * onEnable has finished.
 */
package de.norsarix.customjqmessage;

import de.norsarix.customjqmessage.commands.CustomJQMSGCommand;
import de.norsarix.customjqmessage.commands.SendJoinMSGCommand;
import de.norsarix.customjqmessage.commands.SendQuitMSGCommand;
import de.norsarix.customjqmessage.commands.SetJoinMSGCommand;
import de.norsarix.customjqmessage.commands.SetQuitMSGCommand;
import de.norsarix.customjqmessage.listeners.JoinListener;
import de.norsarix.customjqmessage.listeners.QuitListener;
import de.norsarix.customjqmessage.util.ConfigUtil;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomJQMessage extends JavaPlugin
{
	private static CustomJQMessage plugin = null;
	public static CustomJQMessage getInstance() { return plugin; }
/**
 * Chat prefix that the command classes put in front of each reply they send.
 */
public String prefix = "§7[§6CustomJQMSG§7] ";
	
	public ConfigUtil cU;
	
	
	public File file = getFile();
	
	public void onEnable() {
		// This must come first, because the listener and command constructors below read
		// getInstance in their field initializers.
		plugin = this;
		
		  new JoinListener();
	 new QuitListener();
	
	getCommand("customjqmsg").setExecutor(new CustomJQMSGCommand());
	 getCommand("setjoinmsg").setExecutor(new SetJoinMSGCommand());
	 getCommand("setquitmsg").setExecutor(new SetQuitMSGCommand());
	 getCommand("sendjoinmsg").setExecutor(new SendJoinMSGCommand());
	 getCommand("sendquitmsg").setExecutor(new SendQuitMSGCommand());
	 
	 
	 // Everything reached through getConfig and saveConfig depends on this object.
	 this.cU = new ConfigUtil();
	 
	 System.out.println("[CustomJQMessage] wurde erfolgreich aktiviert!");
	}

	public void onDisable() {
		
	}
	
	// The configuration is managed by ConfigUtil instead of the default plugin config
	public FileConfiguration getConfig()
	{
		
		return this.cU.config;
	}

	public void saveConfig()
	{
		this.cU.save();
	}
	

}
