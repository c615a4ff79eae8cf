// Stand-in for Forge's Property: one value of a configuration file.
package net.minecraftforge.common;

public class Property
{
	String value;

	public Property(String value)
	{
		this.value = value;
	}

	public int getInt()
	{
		return getInt(-1);
	}

	// The value as a number, or the default when it is not one
	public int getInt(int defaultValue)
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}
}
