/*
 * Stores the join-message template that JoinListener uses. All arguments are joined into one
 * string and saved under joinmessage. A preview is then echoed to the sender, rendered with the
 * sender's own name and the current player counts.
 */
package de.norsarix.customjqmessage.commands;

import de.norsarix.customjqmessage.CustomJQMessage;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetJoinMSGCommand implements CommandExecutor{
	
	public CustomJQMessage p = CustomJQMessage.getInstance();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player))
		{
			return true;
		}
		Player player = (Player) sender;
		if(player.hasPermission("customjqmessage.use"))
		{
		 if(args.length >= 1)
		 {
			String msg = "";
			// Each argument is followed by one space. So "/setjoinmsg &aHi %player%" stores "&aHi
			// %player% ", ending in a space.
			for(int i = 0; i < args.length; i ++)
			{
				msg = msg + args[i] + " ";
			}
			this.p.getConfig().set("joinmessage", msg);
			this.p.saveConfig();
			// The preview uses the same substitutions as JoinListener. The stored text keeps its
			// raw & codes and placeholders, so they are resolved again on every join.
			player.sendMessage(this.p.prefix + "§aDie Join Nachricht wurde festgelegt!§f \n" + msg.replace("&", "§").replace("%player%", player.getDisplayName()).replace("%currentplayers%", Bukkit.getOnlinePlayers().size() + "").replace("%maxplayers%", Bukkit.getMaxPlayers() + ""));
		}
		if(args.length < 1)
		{
			player.sendMessage(this.p.prefix + "§7/§cSetJoinMSG <Text>");
		}
		}
		else
		{
			player.sendMessage(this.p.prefix + "§cDu hast keine Berechtigung dazu!");
		}
		
		return true;
	}

}
