/*
 * Holds config.yml in the plug-in's data folder, read once when the object is built; callers
 * change config and then call save() to write it, and a failed write is only printed, not thrown.
 */
package de.norsarix.customjqmessage.util;

import de.norsarix.customjqmessage.CustomJQMessage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads plugins/CustomJQMessage/config.yml; a key that was never set reads as absent.
 */
public class ConfigUtil
{
	/**
	 * The plug-in instance must already exist when a ConfigUtil is created.
	 */
	public File file = new File(CustomJQMessage.getInstance().getDataFolder(), "config.yml");
	public FileConfiguration config = YamlConfiguration.loadConfiguration(this.file);

	public void save()
	{
		try
		{
			this.config.save(this.file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
