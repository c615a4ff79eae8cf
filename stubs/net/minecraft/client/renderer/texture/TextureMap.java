// Stand-in for Minecraft's TextureMap: loads each registered image from /mods/<Domain>/textures/<items|blocks>/<name>.png
// on the classpath, and fails on a missing one. Each image is its own texture, so its icon spans it whole.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.util.Icon;

public class TextureMap implements IconRegister
{
	private final String basePath;

	public TextureMap(String basePath)
	{
		this.basePath = basePath;
	}

	@Override
	public Icon func_94245_a(String name)
	{
		String[] domainAndName = name.split(":");
		String path = "/mods/" + domainAndName[0] + "/textures/" + basePath + "/" + domainAndName[1] + ".png";
		try (InputStream in = TextureMap.class.getResourceAsStream(path))
		{
			if (in == null || ImageIO.read(in) == null) throw new IllegalStateException("No image at " + path);
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Unreadable image at " + path, e);
		}

		return new Icon()
		{
			public float func_94209_e() { return 0.0F; }
			public float func_94212_f() { return 1.0F; }
			public float func_94206_g() { return 0.0F; }
			public float func_94210_h() { return 1.0F; }
		};
	}
}
