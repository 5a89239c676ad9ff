/*
 * Replaces the leave announcement with the configured quitmessage template while quitmessageactive
 * is true, and blanks it otherwise. It registers with the plugin manager when constructed, and it
 * shares the flag and template that the quit commands write.
 */
package de.norsarix.customjqmessage.listeners;

import de.norsarix.customjqmessage.CustomJQMessage;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	private CustomJQMessage plugin = CustomJQMessage.getInstance();
	
	public QuitListener() {
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
		// The substitution order is & codes first, then %player%, %currentplayers% and
		// %maxplayers%. The counts are read when the event fires.
		if(this.plugin.getConfig().getBoolean("quitmessageactive"))
		{
		// Translate & color codes and fill in the placeholders
		event.setQuitMessage(this.plugin.getConfig().getString("quitmessage").replace("&", "§").replace("%player%", event.getPlayer().getDisplayName()).replace("%currentplayers%",Bukkit.getOnlinePlayers().size() + "").replace("%maxplayers%", Bukkit.getMaxPlayers() + ""));
		}
		// An empty string suppresses the default leave line. A missing key reads as false and
		// lands here too.
		if(this.plugin.getConfig().getBoolean("quitmessageactive")==false)
		{
			event.setQuitMessage("");
		}
	}
}
