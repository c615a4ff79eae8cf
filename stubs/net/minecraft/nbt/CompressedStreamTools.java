// Stand-in for Minecraft's CompressedStreamTools: a named root compound, gzip-compressed.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream input) throws IOException
	{
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(input)))
		{
			if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
			return NBTTagCompound.read(in.readUTF(), in);
		}
	}

	public static void func_74799_a(NBTTagCompound compound, OutputStream output) throws IOException
	{
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(output)))
		{
			out.writeByte(10);
			out.writeUTF(compound.func_74740_e());
			compound.write(out);
		}
	}
}
