/*
 * Places the ender tank block and writes the stack's damage value, capped at 4095, into the new
 * tile as a three-digit lowercase hex code. The tooltip shows that code in uppercase.
 */
package dallelin.endertank;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemEnderTank extends ItemBlock
{
	private int blockID;
	
	public ItemEnderTank(int id)
	{
		super(id);
		// Item-block ids sit 256 below their block id, so the block id is recovered by adding 256.
		blockID = id + 256;
		this.field_77787_bX = true;
	}
	
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata)
    {
        if (!world.func_72832_d(x, y, z, blockID, metadata, 3)) return false;
        if (stack.func_77960_j() < 0) return false;
        
        // Damage above 4095 is clamped on the stack so the code fits in three hex digits: 5000
        // becomes 4095, giving "fff".
        if (stack.func_77960_j()>4095) stack.func_77964_b(4095);

        if (world.func_72798_a(x, y, z) == blockID)
        {
            // The block's placement handler runs before the code is written. If the tile is of any
            // other type, the method returns false.
            Block.field_71973_m[blockID].func_71860_a(world, x, y, z, player, stack);
            TileEntity te = world.func_72796_p(x, y, z);
            if (!(te instanceof TileEntityEnderTank)) return false;
            
	        String code = Integer.toHexString(stack.func_77960_j());
	        while (code.length() < 3) code = "0" + code;
	        ((TileEntityEnderTank)te).code = code;  
        }
        
        return true;
    }
	
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advTooltip)
	{
		String code = Integer.toHexString(itemStack.func_77960_j());
        while (code.length() < 3) code = "0" + code;
        list.add("Code: " + code.toUpperCase());
	}
}
