// Stand-in for Minecraft's NBTTagCompound: named int, string and compound tags, read and written in the NBT layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound
{
	private String name;
	private final Map<String, Object> tags = new LinkedHashMap();

	public NBTTagCompound()
	{
		this("");
	}

	public NBTTagCompound(String name)
	{
		this.name = name;
	}

	public String func_74740_e()
	{
		return name;
	}

	public void func_74778_a(String key, String value)
	{
		tags.put(key, value);
	}

	public String func_74779_i(String key)
	{
		return tags.containsKey(key) ? (String)tags.get(key) : "";
	}

	public void func_74768_a(String key, int value)
	{
		tags.put(key, value);
	}

	public int func_74762_e(String key)
	{
		return tags.containsKey(key) ? (Integer)tags.get(key) : 0;
	}

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	public void func_74766_a(String key, NBTTagCompound compound)
	{
		compound.name = key;
		tags.put(key, compound);
	}

	public Collection func_74758_c()
	{
		return tags.values();
	}

	// Each tag as its type (3 int, 8 string, 10 compound), name and payload, then the end tag 0
	void write(DataOutput out) throws IOException
	{
		for (Map.Entry<String, Object> entry : tags.entrySet())
		{
			Object value = entry.getValue();
			out.writeByte(value instanceof Integer ? 3 : value instanceof String ? 8 : 10);
			out.writeUTF(entry.getKey());
			if (value instanceof Integer) out.writeInt((Integer)value);
			else if (value instanceof String) out.writeUTF((String)value);
			else ((NBTTagCompound)value).write(out);
		}
		out.writeByte(0);
	}

	static NBTTagCompound read(String name, DataInput in) throws IOException
	{
		NBTTagCompound compound = new NBTTagCompound(name);
		for (byte type = in.readByte(); type != 0; type = in.readByte())
		{
			String key = in.readUTF();
			// Only int, string and compound tags are read; Minecraft's reader also takes the other
			// NBT tag types, which this stub rejects with an IOException.
			if (type == 3) compound.tags.put(key, in.readInt());
			else if (type == 8) compound.tags.put(key, in.readUTF());
			else if (type == 10) compound.tags.put(key, read(key, in));
			else throw new IOException("Unknown tag type " + type);
		}
		return compound;
	}
}
