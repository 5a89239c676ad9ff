/*
 * Toggles the quitmessageactive flag that QuitListener reads whenever a player leaves. The rules
 * match the join toggle: "true" or "false" in any case is stored and saved immediately. Any other
 * first argument, or none at all, prints the usage hint. Senders without customjqmessage.use are
 * refused.
 */
package de.norsarix.customjqmessage.commands;

import de.norsarix.customjqmessage.CustomJQMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SendQuitMSGCommand implements CommandExecutor {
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
				 if(args.length >= 1 )
				 {
				// Extra arguments after the first are ignored.
				if(args[0].equalsIgnoreCase("true"))
				{
					this.p.getConfig().set("quitmessageactive", true);
					// Persisting immediately means the flag is kept even if the server stops
					// before the plugin is disabled.
					this.p.saveConfig();
					player.sendMessage(this.p.prefix + "§aDie Quit Nachricht wurde aktiviert!");
				}
				else
				{
					if(args[0].equalsIgnoreCase("false"))
					{
						this.p.getConfig().set("quitmessageactive", false);
						this.p.saveConfig();
						player.sendMessage(this.p.prefix + "§aDie Quit Nachricht wurde deaktiviert!");
					}
					else
					{
						player.sendMessage(this.p.prefix + "§7/§cSendQuitMSG <True/False>");
					}
				 }
				 }
				 if(args.length  < 1)
				 {
					 player.sendMessage(this.p.prefix + "§7/§cSendQuitMSG <True/False>");
				 }
				}
				else
				{
					player.sendMessage(this.p.prefix + "§cDu hast keine Berechtigung dazu!");
				}
		
		return true;
	}
}
