// Stand-in for the Bukkit server (see README): the console host that loads the plug-in through
// plugin.yml and then runs the lines typed on standard input. Of the API only getPluginManager().
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final File pluginFile, dataFolder;
	final Map<String, Player> online = new LinkedHashMap<>();
	final int maxPlayers;
	private final Set<String> ops = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final CommandSender console;
	private final JavaPlugin plugin;

	public Server(File folder, int maxPlayers, PrintStream out) throws Exception
	{
		this.maxPlayers = maxPlayers;
		this.out = out;
		console = message -> out.println("[console] " + message);
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Class<?> main = Class.forName((String) description.get("main"));
		pluginFile = new File(main.getProtectionDomain().getCodeSource().getLocation().toURI());
		dataFolder = new File(folder, "plugins/" + description.get("name"));
		// Only the command names from plugin.yml are read; Bukkit also reads each command's
		// aliases, usage and permission.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
		Bukkit.server = this;
		plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	/** Runs one typed line; false once the server has stopped. */
	public boolean line(String line)
	{
		String[] words = line.trim().split(" ");
		String name = words.length > 1 ? words[1] : "";
		if (words[0].equals("stop"))
		{
			plugin.onDisable();
			return false;
		}
		if (words[0].equals("op")) ops.add(name);
		else if (words[0].equals("join"))
		{
			online.put(name, new OnlinePlayer(name));
			PlayerJoinEvent event = new PlayerJoinEvent(online.get(name), "§e" + name + " joined the game");
			pluginManager.callEvent(event);
			broadcast(event.getJoinMessage());
		}
		else if (words[0].equals("quit") && online.containsKey(name))
		{
			PlayerQuitEvent event = new PlayerQuitEvent(online.get(name), "§e" + name + " left the game");
			pluginManager.callEvent(event);
			online.remove(name);
			broadcast(event.getQuitMessage());
		}
		else if (words[0].startsWith("/")) run(console, words, 0);
		else if (online.containsKey(words[0]) && name.startsWith("/")) run(online.get(words[0]), words, 1);
		else out.println("Unknown line: " + line);
		return true;
	}

	private void run(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1).toLowerCase();
		PluginCommand command = commands.get(label);
		if (command == null) out.println("Unknown command: /" + label);
		else command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	private void broadcast(String message)
	{
		if (message != null && !message.isEmpty()) out.println("[broadcast] " + message);
	}

	private class OnlinePlayer implements Player
	{
		private final String name;

		OnlinePlayer(String name) { this.name = name; }

		public String getDisplayName() { return name; }

		/**
		 * The permission name is ignored and only op status counts; Bukkit checks the named
		 * permission and its default.
		 */
		public boolean hasPermission(String permission) { return ops.contains(name); }

		public void sendMessage(String message) { out.println("[to " + name + "] " + message); }
	}

	/** Arguments: the server folder (default: the current one) and max players (default: 20). */
	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File(args.length > 0 ? args[0] : "."), args.length > 1 ? Integer.parseInt(args[1]) : 20, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do line = in.readLine(); while (server.line(line == null ? "stop" : line));
	}
}
