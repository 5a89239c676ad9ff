/*
 * Handles /customjqmsg by listing the plugin's four other commands to players who hold
 * customjqmessage.use. Non-player senders are dropped without a reply. Every path returns true, so
 * Bukkit never prints the command's registered usage text.
 */
package de.norsarix.customjqmessage.commands;

import de.norsarix.customjqmessage.CustomJQMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CustomJQMSGCommand implements CommandExecutor
{
public CustomJQMessage p = CustomJQMessage.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args)
	{
		// Console and command-block senders get no output at all.
		if(!(sender instanceof Player))
		{
			return true;
		}
		Player player = (Player) sender;
		
		if(player.hasPermission("customjqmessage.use"))
		{
		if(args.length == 0)
		{
			player.sendMessage(this.p.prefix + "§bProgrammiert §7von §bMaxBeispiel!");
		    player.sendMessage(this.p.prefix + "§aCommands§7:");
		    player.sendMessage(this.p.prefix + "§7§e/SetJoinMSG §7<§eText§7>");
		    player.sendMessage(this.p.prefix + "§7§e/SetQuitMSG §7<§eText§7>");
		    player.sendMessage(this.p.prefix + "§7§e/SendJoinMSG §7<§aTrue§7/§cFalse§7>");
		    player.sendMessage(this.p.prefix + "§7§e/SendQuitMSG §7<§aTrue§7/§cFalse§7>");
		}
		// Any argument, for example "/customjqmsg help", gets only a short usage hint instead of
		// the full list.
		if (args.length > 0) {
			player.sendMessage(this.p.prefix + "§7/§cCustomJQMSG");
		}
		}
		else
		{
			player.sendMessage(this.p.prefix + "§cDu hast keine Berechtigung dazu!");
		}
		return true;
	}

}
