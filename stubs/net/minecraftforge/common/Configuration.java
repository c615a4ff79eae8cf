// Stand-in for Forge's Configuration: a text file of categories ("name {" ... "}") holding "I:key=value" lines, with
// "#" comments. A key missing from the file takes its default, which save writes.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap();
	private final Map<String, String> comments = new HashMap();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		if (!file.exists()) return;
		try
		{
			Map<String, Property> category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				// The type letter before ':' is dropped, and save writes every value as "I:";
				// Forge keeps each property's type.
				if (line.endsWith("{")) category = category(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}")) category = null;
				else if (category != null && !line.startsWith("#") && line.indexOf('=') > 0)
					category.put(line.substring(line.indexOf(':') + 1, line.indexOf('=')), new Property(line.substring(line.indexOf('=') + 1)));
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not read " + file, e);
		}
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8"))
		{
			for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
			{
				if (comments.containsKey(category.getKey()))
					for (String line : comments.get(category.getKey()).split("\n")) out.println("# " + line);
				out.println(category.getKey() + " {");
				for (Map.Entry<String, Property> entry : category.getValue().entrySet()) out.println("    I:" + entry.getKey() + "=" + entry.getValue().value);
				out.println("}");
				out.println();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException("Could not write " + file, e);
		}
	}

	/**
	 * Takes the default even if a block already has that id; Forge's version searches for a free
	 * one.
	 */
	public Property getBlock(String key, int defaultId)
	{
		return get("block", key, defaultId);
	}

	public Property getItem(String key, int defaultId)
	{
		return get("item", key, defaultId);
	}

	public Property get(String category, String key, int defaultValue)
	{
		Map<String, Property> properties = category(category);
		if (!properties.containsKey(key)) properties.put(key, new Property(Integer.toString(defaultValue)));
		return properties.get(key);
	}

	public void addCustomCategoryComment(String category, String comment)
	{
		comments.put(category, comment);
	}

	private Map<String, Property> category(String name)
	{
		if (!categories.containsKey(name)) categories.put(name, new TreeMap());
		return categories.get(name);
	}
}
