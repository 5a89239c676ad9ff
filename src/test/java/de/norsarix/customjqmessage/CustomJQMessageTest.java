/*
 * Runs the plug-in end to end on the stub console server: run() boots a new Server in the
 * temporary folder, feeds it scripted lines such as "join A" or "A /cmd args", stops it and
 * returns every printed line, while config() reads back the saved config.yml. Runs within one test
 * share that folder, so a later run sees what an earlier one saved.
 */
package de.norsarix.customjqmessage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Each run starts the plug-in on the console host through plugin.yml, types the lines and stops it.
 */
class CustomJQMessageTest
{
	/**
	 * Prefix before each reply to a sender; § plus a character is a Minecraft formatting code, and
	 * stored & codes come out as these.
	 */
	static final String P = "§7[§6CustomJQMSG§7] ";
	static final String ENABLED = "[CustomJQMessage] wurde erfolgreich aktiviert!";

	@TempDir
	File dir;

	/**
	 * System.out is swapped for the buffer so text the plug-in prints itself lands beside the
	 * stub's output; finally restores it even when a line throws, and the appended "stop" runs
	 * onDisable.
	 */
	List<String> run(String... lines) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream stdout = System.out, out = new PrintStream(bytes, true, "UTF-8");
		System.setOut(out);
		try
		{
			Server server = new Server(dir, 20, out);
			for (String line : lines) server.line(line);
			server.line("stop");
		}
		finally
		{
			System.setOut(stdout);
		}
		// split drops trailing empty strings, so the final newline adds no empty element.
		return Arrays.asList(bytes.toString("UTF-8").split("\n"));
	}

	/**
	 * Reads the file afresh after the run, so only saved values show; a missing file or key gives
	 * null.
	 */
	String config(String key)
	{
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/CustomJQMessage/config.yml")).getString(key);
	}

	@Test
	void enableRegistersListenersAndCommands() throws Exception
	{
		// An unset joinmessageactive empties the server's own join message.
		assertEquals(Arrays.asList(ENABLED, "[to A] " + P + "§7/§cCustomJQMSG"), run("op A", "join A", "A /customjqmsg x"));
	}

	@Test
	void customJQMSGListsTheCommands() throws Exception
	{
		List<String> out = run("op A", "join A", "A /CustomJQMSG");
		// Seven lines: ENABLED plus six listing lines, the first at index 1.
		assertEquals(7, out.size());
		assertEquals("[to A] " + P + "§bProgrammiert §7von §bMaxBeispiel!", out.get(1));
		assertEquals("[to A] " + P + "§7§e/SendQuitMSG §7<§aTrue§7/§cFalse§7>", out.get(6));
	}

	@Test
	void setJoinMSGStoresTheTextAndPreviewsIt() throws Exception
	{
		// B joins first, so %currentplayers% is 2; the preview line lacks "[to A]", so it does not
		// go through sendMessage.
		assertEquals(Arrays.asList(ENABLED, "[to A] " + P + "§aDie Join Nachricht wurde festgelegt!§f ", "§aHi A 2/20 "),
				run("op A", "join B", "join A", "A /setjoinmsg &aHi %player% %currentplayers%/%maxplayers%"));
		assertEquals("&aHi %player% %currentplayers%/%maxplayers% ", config("joinmessage"));
	}

	@Test
	void setQuitMSGStoresTheText() throws Exception
	{
		assertEquals("[to A] " + P + "§aDie Quit Nachricht wurde festgelegt!§f ", run("op A", "join A", "A /setquitmsg Bye &c%player%").get(1));
		assertEquals("Bye &c%player% ", config("quitmessage"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"Join", "Quit"})
	void sendMSGTogglesTheMessage(String kind) throws Exception
	{
		String command = "A /send" + kind.toLowerCase() + "msg ", key = kind.toLowerCase() + "messageactive";
		// FALSE in capitals and the extra x still switch the message off.
		assertEquals("[to A] " + P + "§aDie " + kind + " Nachricht wurde deaktiviert!", run("op A", "join A", command + "FALSE x").get(1));
		// The flag is saved as a boolean, which getString renders as "false".
		assertEquals("false", config(key));
		assertEquals("[to A] " + P + "§aDie " + kind + " Nachricht wurde aktiviert!", run("op A", "join A", command + "true").get(1));
		assertEquals("true", config(key));
	}

	@Test
	void joinBroadcastsTheStoredText() throws Exception
	{
		List<String> out = run("op A", "join A", "A /setjoinmsg &e%player% (%currentplayers%/%maxplayers%)", "A /sendjoinmsg true", "join B");
		assertEquals("[broadcast] §eB (2/20) ", out.get(out.size() - 1));
	}

	@Test
	void quitBroadcastsTheStoredTextWhileThePlayerStillCounts() throws Exception
	{
		// B still counts while quitting because the stub fires the quit event before removing the
		// player.
		List<String> out = run("op A", "join A", "join B", "A /setquitmsg &c%player% (%currentplayers%)", "A /sendquitmsg true", "quit B", "quit A");
		assertEquals(Arrays.asList("[broadcast] §cB (2) ", "[broadcast] §cA (1) "), out.subList(out.size() - 2, out.size()));
	}

	@Test
	void restartKeepsWhatWasStored() throws Exception
	{
		run("op A", "join A", "A /setjoinmsg &aHallo %player%", "A /sendjoinmsg true");
		// The second run reads the saved config, so B's join is broadcast without any command.
		assertEquals(Arrays.asList(ENABLED, "[broadcast] §aHallo B "), run("join B"));
	}

	@Test
	void playersWithoutPermissionAndTheConsoleChangeNothing() throws Exception
	{
		String[] commands = {"/customjqmsg", "/setjoinmsg x", "/setquitmsg x", "/sendjoinmsg true", "/sendquitmsg true"};
		for (String command : commands)
		{
			// Without op, A only gets the refusal; the console run prints nothing beyond ENABLED.
			assertEquals(Arrays.asList(ENABLED, "[to A] " + P + "§cDu hast keine Berechtigung dazu!"), run("join A", "A " + command));
			assertEquals(Arrays.asList(ENABLED), run(command));
		}
		// No command was allowed to save, so config.yml is never created.
		assertEquals(false, new File(dir, "plugins/CustomJQMessage/config.yml").exists());
	}

	@Test
	void missingOrWrongArgumentsShowTheUsageAndStoreNothing() throws Exception
	{
		// A missing argument, or a non-boolean such as "ja", only yields the usage line.
		assertEquals(Arrays.asList(ENABLED, "[to A] " + P + "§7/§cSetJoinMSG <Text>", "[to A] " + P + "§7/§cSetQuitMSG <Text>",
				"[to A] " + P + "§7/§cSendJoinMSG <True/False>", "[to A] " + P + "§7/§cSendJoinMSG <True/False>",
				"[to A] " + P + "§7/§cSendQuitMSG <True/False>", "[to A] " + P + "§7/§cSendQuitMSG <True/False>"),
				run("op A", "join A", "A /setjoinmsg", "A /setquitmsg", "A /sendjoinmsg", "A /sendjoinmsg ja", "A /sendquitmsg", "A /sendquitmsg ja"));
		assertNull(config("joinmessage"));
		assertNull(config("joinmessageactive"));
	}

	@Test
	void inactiveMessagesAreEmptyEvenWithAText() throws Exception
	{
		List<String> out = run("op A", "join A", "A /setjoinmsg Hi", "A /setquitmsg Bye", "A /sendjoinmsg false", "A /sendquitmsg false", "join B", "quit B");
		// The join and quit of B broadcast nothing, so the last line is still the reply to
		// /sendquitmsg false.
		assertEquals("[to A] " + P + "§aDie Quit Nachricht wurde deaktiviert!", out.get(out.size() - 1));
	}
}
