/*
 * Replaces the server's join announcement with the configured template when joinmessageactive is
 * set, and silences it otherwise. The listener registers itself in its constructor, so creating it
 * in onEnable is enough.
 */
package de.norsarix.customjqmessage.listeners;

import de.norsarix.customjqmessage.CustomJQMessage;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener{

	private CustomJQMessage plugin = CustomJQMessage.getInstance();
	
	public JoinListener() {
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		// Example: with "&e%player% joined" and a display name of Steve, & becomes § first, then
		// the placeholders are filled in, giving "§eSteve joined". %currentplayers% is counted
		// when the event fires.
		if(this.plugin.getConfig().getBoolean("joinmessageactive") == true)
		{
		// Translate & color codes and fill in the placeholders
		event.setJoinMessage(this.plugin.getConfig().getString("joinmessage").replace("&", "§").replace("%player%", event.getPlayer().getDisplayName()).replace("%currentplayers%", Bukkit.getOnlinePlayers().size() + "").replace("%maxplayers%", Bukkit.getMaxPlayers() + ""));
		}
		// getBoolean returns false for a missing key, so an unset flag also empties the
		// announcement.
		if(this.plugin.getConfig().getBoolean("joinmessageactive")==false)
		{
			event.setJoinMessage("");
		}
	}
}
