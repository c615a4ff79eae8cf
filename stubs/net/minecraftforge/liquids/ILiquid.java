// Stand-in for Forge's ILiquid: marks a block as a liquid.
package net.minecraftforge.liquids;

public interface ILiquid {}
