// Stand-in for FML's pre-initialization event: where the mod's configuration lives, and its metadata.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.ModMetadata;

import java.io.File;

public class FMLPreInitializationEvent
{
	private final ModMetadata metadata = new ModMetadata();
	private final File configDir;
	private final File configFile;

	public FMLPreInitializationEvent(File configDir, File configFile)
	{
		this.configDir = configDir;
		this.configFile = configFile;
	}

	public ModMetadata getModMetadata()
	{
		return metadata;
	}

	public File getModConfigurationDirectory()
	{
		return configDir;
	}

	public File getSuggestedConfigurationFile()
	{
		return configFile;
	}
}
