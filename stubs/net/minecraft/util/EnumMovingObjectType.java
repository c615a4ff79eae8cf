// Stand-in for Minecraft's EnumMovingObjectType: what a look hit.
package net.minecraft.util;

public enum EnumMovingObjectType
{
	TILE, ENTITY
}
