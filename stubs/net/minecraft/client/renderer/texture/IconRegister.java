// Stand-in for Minecraft's IconRegister: gives the icon of a "Domain:name" image.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
	public Icon func_94245_a(String name);
}
