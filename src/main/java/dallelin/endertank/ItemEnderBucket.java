/*
 * Links a bucket item to a shared liquid tank. The tank is looked up with
 * EnderTanks.INSTANCE.getTank, using the owner string from the stack's NBT and the damage value
 * written as three hex digits. Use without sneaking tries pickupLiquid on the targeted block; if
 * nothing is hit or pickup fails, the server tells the player what the tank holds. Sneaking use
 * either relinks the bucket to a targeted ender tank or calls placeLiquid. Liquid moves at most
 * 1000 mB per use and is written back with updateTank, except when
 * player.field_71075_bZ.field_75098_d is set. Rendering uses five passes, and three of them are
 * band colours taken from the code's digits.
 */
package dallelin.endertank;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStationary;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBucket;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumMovingObjectType;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.liquids.ILiquid;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

@SuppressWarnings("deprecation")
public class ItemEnderBucket extends Item
{
	// Block update flags passed to setBlock
	byte withupdate = 3;
	byte withoutupdate = 0;
	
	/**
	 * Limits the stack to one item and turns on subtypes, because each damage value stands for a
	 * different tank code.
	 */
	public ItemEnderBucket(int id)
	{
		super(id);
		field_77777_bU = 1;
		field_77787_bX = true;
		func_77637_a(CreativeTabs.field_78031_c);
	}
	
	/**
	 * Only a non-sneaking ray trace includes liquid blocks, so a sneaking player aims at the solid
	 * block to relink or place. A new stack is returned only when relinking; otherwise the same
	 * stack comes back, possibly with the default owner tag that getOwner adds.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		boolean isSneaking = player.func_70093_af();
		MovingObjectPosition mop = this.func_77621_a(world, player, !isSneaking);
		
		if (isSneaking && (mop != null))
		{
			// When the hit block is an ender tank, the bucket is relinked to it instead of placing
			// liquid.
			if (world.func_72798_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d) == EnderTanks.blockEnderTank.field_71990_ca)
			{
				TileEntityEnderTank tankTile = (TileEntityEnderTank)world.func_72796_p(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
				// Relinking is allowed for a public tank (owner "all"), for the tank's own owner,
				// or when field_75098_d is set. Any other player only gets a message on the
				// server.
				if (tankTile.owner.equals("all") || tankTile.owner.equals(player.field_71092_bJ) || player.field_71075_bZ.field_75098_d)
				{
					while (tankTile.code.length() < 3) tankTile.code = "0" + tankTile.code;
					// The tile's code has just been left-padded to three digits, and the padded
					// value is written back to the tile. It is then parsed as hex: "a" becomes
					// "00a", which gives damage 10. The new stack copies the tank's owner, so a
					// bucket linked to a private tank stays private.
					ItemStack newStack = new ItemStack(this, 1, Integer.parseInt(tankTile.code, 16));
					this.setOwner(newStack, tankTile.owner);
					return newStack;
				}
				else
				{
					if (!world.field_72995_K) player.func_70006_a("Can not link bucket as you do not own this tank");
				}
			}
			else
				placeLiquid(itemStack, player, world, mop);
		}
		else
		if ((mop == null) || (!pickupLiquid(itemStack, player, world, mop)))
		{ 	   
	    	// Reached when nothing is hit or pickupLiquid returns false. The report is sent only
	    	// when field_72995_K is false.
	    	if (!world.field_72995_K)
			{
	    		LiquidTank bucketTank = EnderTanks.INSTANCE.getTank(this.getOwner(itemStack), this.getCode(itemStack));
				LiquidStack bucketLiquid = bucketTank.getLiquid();
				player.func_70006_a("\u00a76-- Bucket Data --");
				String name = "";
				// A tank holding less than 1 mB counts as empty. Otherwise the line reads, for
				// example, "1000mB of " followed by the liquid item's display name.
				if (bucketLiquid == null || bucketLiquid.amount < 1)
					name += "Empty";
				else
					name += bucketLiquid.amount + "mB of " + bucketLiquid.asItemStack().func_82833_r();
				
				if (this.getOwner(itemStack).equals("all"))
					name += " [-Public-]";
				else
					name += " [-" + this.getOwner(itemStack) + "-]";
				player.func_70006_a(name);
			}
		}		
		 		
		return itemStack;
	}
	
	/**
	 * Returns true when the targeted block could supply liquid, which makes the caller skip the
	 * status report. It handles two sources: a tile entity implementing ITankContainer, drained
	 * from ForgeDirection.UNKNOWN, and a still liquid block, which is removed from the world. Both
	 * sides run the checks so they return the same result, but only the server changes anything.
	 */
	private boolean pickupLiquid(ItemStack itemStack, EntityPlayer player, World world, MovingObjectPosition mop)
	{
		TileEntity te = world.func_72796_p(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
		LiquidTank bucketTank = EnderTanks.INSTANCE.getTank(this.getOwner(itemStack), this.getCode(itemStack));
		LiquidStack bucketLiquid = bucketTank.getLiquid();
				
		// Amount requested per use, in mB.
		int getAmmount = 1000;
		
		if (te != null && te instanceof ITankContainer)
    	{
    		// For containers the request is capped at the tank's free space: with a capacity of
    		// 16000 and 15500 held, only 500 is asked for.
    		if ((bucketLiquid != null) && ((bucketLiquid.amount + getAmmount) > bucketTank.getCapacity())) getAmmount = bucketTank.getCapacity() - bucketLiquid.amount;
    		// This drain is only simulated (last argument false) to see what the container would
    		// give before anything is removed.
    		LiquidStack getLiquid = ((ITankContainer)te).drain(ForgeDirection.UNKNOWN, getAmmount, false);
    		if (getLiquid == null) return false;
    		// A tank that already holds liquid accepts only the same liquid.
    		if (bucketLiquid!=null && bucketLiquid.amount != 0 && !getLiquid.isLiquidEqual(bucketLiquid)) return false;
    		
    		// Only the server does the real drain. When field_75098_d is set, the container still
    		// loses the liquid but the linked tank is not credited.
    		if (!world.field_72995_K)
    		{   		 	
    			((ITankContainer)te).drain(ForgeDirection.UNKNOWN, getAmmount, true);
    			
    			//Add drained liquid to bucket but don't if in creative    			
    			if (!player.field_71075_bZ.field_75098_d)
    			{
    				// A null or empty tank liquid is replaced by the drained stack; otherwise the
    				// drained amount is added. The result is stored with updateTank.
    				if (bucketLiquid==null || bucketLiquid.amount == 0)
    					bucketLiquid = getLiquid;
    				else
    					bucketLiquid.amount += getLiquid.amount;
    				
    				EnderTanks.INSTANCE.updateTank(this.getOwner(itemStack), this.getCode(itemStack), bucketLiquid);
    			}
    		}
    		
    		return true;
    	}
		else
		{
			// A world block must fit a full 1000 mB, whereas the container path above accepts a
			// partial amount.
			if (bucketLiquid!=null && bucketLiquid.amount + getAmmount > bucketTank.getCapacity()) return false;			
		   
		    if (mop.field_72313_a == EnumMovingObjectType.TILE)
		    {
	            // If the world refuses the player's permission to change this block, nothing is
	            // picked up.
	            if (!world.func_72962_a(player, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)) return false;
	            LiquidStack getLiquid = null;
	            
	            Block block = Block.field_71973_m[world.func_72798_a(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)];
	            byte meta = (byte)world.func_72805_g(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
	            
	            // Only meta-0 blocks of the two block types tested here, or a block that is both
	            // ILiquid and BlockStationary, yield a liquid. The latter keeps its meta in the
	            // stack.
	            if (block == Block.field_71943_B && meta == 0)
	            {
	            	getLiquid = new LiquidStack(Block.field_71943_B.field_71990_ca, getAmmount, 0);
	            }
	            else
	            if (block == Block.field_71938_D && meta == 0)
	            {
	            	getLiquid = new LiquidStack(Block.field_71938_D.field_71990_ca, getAmmount, 0);
	            }
	            else
	            if (block instanceof ILiquid && block instanceof BlockStationary)
            	{
	            	getLiquid = new LiquidStack(block.field_71990_ca, getAmmount, meta);
            	}		
	            
	            // A block that yields no liquid returns false, so the caller shows the report
	            // instead.
	            if (getLiquid != null)
	            {
		            if (bucketLiquid!=null && bucketLiquid.amount != 0 && !getLiquid.isLiquidEqual(bucketLiquid)) return false;
		            
		            if (!world.field_72995_K)	            {
		            	
		                // The source block is set to id 0 with withupdate even when field_75098_d
		                // is set; only the tank credit is skipped in that case.
		                world.func_72832_d(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, 0, 0, withupdate);
		                
		            	//Add drained liquid to bucket but don't if in creative
	        			if (!player.field_71075_bZ.field_75098_d)
	        			{
	        				if (bucketLiquid==null || bucketLiquid.amount == 0)
	        					bucketLiquid = getLiquid;
	        				else
	        					bucketLiquid.amount += getLiquid.amount;
	        				EnderTanks.INSTANCE.updateTank(this.getOwner(itemStack), this.getCode(itemStack), bucketLiquid);
	        			}
	        		}
		            	
	                return true;
	            }
		        else
		           return false;
		    }
		}
		
		// Reached when there is no container and the hit is not a block.
		return false;
	}
	
	/**
	 * Moves up to 1000 mB from the linked tank into the targeted container, or onto the face of
	 * the targeted block. Nothing happens when the tank is empty. For world placement the block is
	 * set first and then tested with a simulated bucket fill, and it stays only if that fill
	 * produces a different bucket.
	 */
	private void placeLiquid(ItemStack itemStack, EntityPlayer player, World world, MovingObjectPosition mop)
	{
		TileEntity te = world.func_72796_p(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
		LiquidTank bucketTank = EnderTanks.INSTANCE.getTank(this.getOwner(itemStack), this.getCode(itemStack));
		LiquidStack bucketLiquid = bucketTank.getLiquid();
		
		if (bucketLiquid==null || bucketLiquid.amount==0) return;
		
		int placeAmmount = 1000;
		if (te != null && te instanceof ITankContainer)
    	{
			// Containers can receive a partial amount: with 300 mB left, 300 is offered.
			if (bucketLiquid.amount - placeAmmount < 0) placeAmmount = bucketLiquid.amount;
			
    		LiquidStack placeLiquid = new LiquidStack(bucketLiquid.itemID, placeAmmount, bucketLiquid.itemMeta);
    		// A simulated fill reports how much the container would accept. That amount, not
    		// placeAmmount, is what gets debited.
    		int amountUsed = ((ITankContainer)te).fill(ForgeDirection.UNKNOWN, placeLiquid, false);
    		if (amountUsed <= 0) return;
    		
    		if (!world.field_72995_K)
    		{   		 	
    			((ITankContainer)te).fill(ForgeDirection.UNKNOWN, placeLiquid, true);
    			
    			if (!player.field_71075_bZ.field_75098_d)
    			{
	    			// The tank is debited by what the container actually accepted, which can be
	    			// less than placeAmmount.
	    			bucketLiquid.amount -= amountUsed;
	    			EnderTanks.INSTANCE.updateTank(this.getOwner(itemStack), this.getCode(itemStack), bucketTank.getLiquid());
    			}
    		}
    	}
		else
	    if (mop.field_72313_a == EnumMovingObjectType.TILE)
	    {
	    	// World placement needs a full 1000 mB; a smaller remainder stays in the tank.
	    	if (bucketLiquid.amount - placeAmmount < 0) return;
	    	if (!world.func_72962_a(player, mop.field_72311_b, mop.field_72312_c, mop.field_72309_d)) return;
	    	
	        // Offset to the neighbouring block for each hit side
	        byte[][] mapSide = {{0,-1,0},{0,1,0},{0,0,-1},{0,0,1},{-1,0,0},{1,0,0}};	        
	        
	        // mop.field_72310_e is the hit side, 0 to 5, and indexes mapSide to find the
	        // neighbouring spot. For example, side 1 adds one to Y, so a hit on top of the block
	        // at y 64 places at y 65.
	        int spotX = mop.field_72311_b + mapSide[mop.field_72310_e][0];
	        int spotY = mop.field_72312_c + mapSide[mop.field_72310_e][1];
	        int spotZ = mop.field_72309_d + mapSide[mop.field_72310_e][2];
	       
	        // Stops if the player may not edit that spot from this face.
	        if (!player.func_82247_a(spotX, spotY, spotZ, mop.field_72310_e, itemStack)) return;
	        
	        // Placement is refused only when the spot is not air and its material is solid, so
	        // non-solid blocks are overwritten.
	        if (!world.func_72799_c(spotX, spotY, spotZ) && world.func_72803_f(spotX, spotY, spotZ).func_76220_a()) return;
	        
	        LiquidStack placeLiquid = new LiquidStack(bucketLiquid.itemID, placeAmmount, bucketLiquid.itemMeta);

	        // When the provider's field_76575_d is set and the liquid is the water block id, no
	        // block is placed. A fizz sound and eight smoke particles play instead, and the tank
	        // is still debited.
	        if (world.field_73011_w.field_76575_d && placeLiquid.itemID == Block.field_71943_B.field_71990_ca)
	        {
	            // The previous coordinate plus the full movement delta equals the current
	            // position, so X and Z are the player's position plus 0.5. Y scales the delta by
	            // 1.62 and subtracts field_70129_M.
	            double soundX = player.field_70169_q + (player.field_70165_t - player.field_70169_q) + 0.5D;
	            double soundY = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * 1.62D - player.field_70129_M + 0.5D;
	            double soundZ = player.field_70166_s + (player.field_70161_v - player.field_70166_s) + 0.5D;
	            world.func_72908_a(soundX, soundY, soundZ, "random.fizz", 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);
	            
	            for (int i = 0; i < 8; ++i)	            					           
	            	world.func_72869_a("largesmoke", spotX + Math.random(), spotY + Math.random(), spotZ + Math.random(), 0.0D, 0.0D, 0.0D);

	        	if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d)
	        	{
	        		bucketLiquid.amount -= placeAmmount;
	        		EnderTanks.INSTANCE.updateTank(this.getOwner(itemStack), this.getCode(itemStack), bucketTank.getLiquid());
	        	}
	        }
	        else
	        {
	        	// The tank's liquid block is set first so the bucket fill below can inspect it. If
	        	// setting it throws, a message is shown on the client and nothing is debited.
	        	try
	        	{
	        		world.func_72832_d(spotX, spotY, spotZ, placeLiquid.itemID, placeLiquid.itemMeta, withupdate);
	        	}
	        	catch (Exception e)
	        	{
	        		if (player.field_70170_p.field_72995_K) player.func_70006_a("Can not place " + placeLiquid.asItemStack().func_82833_r() + " into world.");
	        		return;
	        	}
	        	
	            // An empty bucket is filled against the newly set block, and the result decides
	            // whether the block stays.
	            ItemStack phantomBucket = this.fillPhantomBucket(new ItemStack(Item.field_77788_aw), world, player, new MovingObjectPosition(spotX, spotY, spotZ, mop.field_72310_e, mop.field_72307_f));
	            
	            // The block stays only if the fill returned a different ItemBucket; otherwise the
	            // spot is reset to id 0.
	            if (phantomBucket != null && phantomBucket.field_77993_c != Item.field_77788_aw.field_77779_bT && phantomBucket.func_77973_b() instanceof ItemBucket)
	            {
	            	int liquidId = 0;
	            	ItemBucket itemBucket = (ItemBucket)phantomBucket.func_77973_b();
	            	
	            	try
	            	{
	            		// The filled bucket's block id is read by reflection, first from
	            		// field_77876_a and then from isFull. If both lookups fail, liquidId stays
	            		// 0.
	            		Field field = ItemBucket.class.getDeclaredField("field_77876_a");
	            		field.setAccessible(true);
	            		liquidId = (Integer)field.get(itemBucket);
	            	}
	            	catch (Exception e)
	            	{
	            		try
	            		{
	            			Field field = ItemBucket.class.getDeclaredField("isFull");
		            		field.setAccessible(true);
		            		liquidId = (Integer)field.get(itemBucket);
	            		}
	            		catch (Exception f)
	            		{
	            			System.out.println("[EnderTanks] Reflection Error: Liquids will not be placeable, please inform Jordan Mason of this error");
	            		}	            		
	            	}
	            	
	            	// A liquidId of 0 means the bucket's block id could not be read, so the placed
	            	// block is cleared.
	            	if (liquidId == 0)
	            		world.func_72832_d(spotX, spotY, spotZ, 0, 0, withupdate);
	            	else
	            	{
	                    // The server replaces the block set earlier with the id read from the
	                    // bucket, keeping the tank liquid's meta.
	                    if (!world.field_72995_K)
	                    {
	                        // The final block is set with withupdate. The tank is debited the
	                        // full 1000 unless player.field_71075_bZ.field_75098_d is set.
	                        world.func_72832_d(spotX, spotY, spotZ, liquidId, placeLiquid.itemMeta, withupdate);
	                        if (!player.field_71075_bZ.field_75098_d)
	                        {
	            	        	bucketLiquid.amount -= placeAmmount;
	            	        	EnderTanks.INSTANCE.updateTank(this.getOwner(itemStack), this.getCode(itemStack), bucketTank.getLiquid());
	            	        }
	                    }
	            	}
	            }
	            else
	            	world.func_72832_d(spotX, spotY, spotZ, 0, 0, withupdate);
	        }
	    }     	
	}
	
	/**
	 * Imitates filling an empty bucket at the given spot. A cancelled FillBucketEvent returns the
	 * input stack, and an ALLOW result returns the event's stack. Otherwise a meta-0 block of
	 * either checked material is removed and the matching full bucket is returned. In every other
	 * case the input stack comes back, which placeLiquid treats as failure.
	 */
	private ItemStack fillPhantomBucket(ItemStack itemStack, World world, EntityPlayer player, MovingObjectPosition mop)
    {
        FillBucketEvent event = new FillBucketEvent(player, itemStack, world, mop);
        if (MinecraftForge.EVENT_BUS.post(event))
        {
            return itemStack;
        }

        if (event.getResult() == Event.Result.ALLOW)
        {
            return event.result;
        }

        int meta = world.func_72805_g(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d);
        if (meta == 0)
        {
	        if (world.func_72803_f(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d) == Material.field_76244_g)
	        {
	        	// The block is removed just as a real bucket fill would remove it; placeLiquid
	        	// sets it again afterwards when the fill succeeds.
	        	world.func_72832_d(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, 0, 0, withupdate);
	        	return new ItemStack(Item.field_77786_ax);
	        }
	
	        if (world.func_72803_f(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d) == Material.field_76256_h)
	        {
	        	world.func_72832_d(mop.field_72311_b, mop.field_72312_c, mop.field_72309_d, 0, 0, withupdate);
	        	return new ItemStack(Item.field_77775_ay);
	        }
        }        

        return itemStack;
    }
	
	/**
	 * Creates the NBT compound on first use before writing the owner.
	 */
	private void setOwner(ItemStack itemStack, String owner)
	{
		if (itemStack.field_77990_d == null)
		{
			itemStack.field_77990_d = new NBTTagCompound();
		}
     
		itemStack.field_77990_d.func_74778_a("Owner", owner);
	}
	
	/**
	 * A stack without an Owner tag is treated as public. The tag "all" is written to it, so even
	 * this read changes the stack.
	 */
	private String getOwner(ItemStack itemStack)
	{
		if (itemStack.field_77990_d != null && itemStack.field_77990_d.func_74764_b("Owner"))
			return itemStack.field_77990_d.func_74779_i("Owner");
		else
		{
			setOwner(itemStack, "all");
			return "all";
		}
	}
	
	/**
	 * Damage 10 gives "00a" and 4095 gives "fff". The digits are lowercase, and values above 4095
	 * give more than three digits.
	 */
	private String getCode(ItemStack itemStack)
	{
		String code = Integer.toHexString(itemStack.func_77960_j());
		while (code.length() < 3) code = "0" + code;
		return code;
	}
	
	/**
	 * Each of the first three code digits indexes EnderTanks.colorValues. A negative colour is
	 * made positive, and any colour is capped at 16777215. For code "0a3", band 1 uses
	 * colorValues[10].
	 */
	private int getColorForBand(ItemStack itemStack, int band)
	{
		String code = this.getCode(itemStack);
		int[] colors = new int[3];
		
		for (byte scan = 0; scan < 3; scan++)
		{				
			int value = Integer.parseInt("" + code.charAt(scan), 16);
			int color = EnderTanks.colorValues[value];
			if (color < 0) color = 0 - color;
			if (color > 16777215) color = 16777215;
			
			colors[scan] = color;
		}
		
		return colors[band];
	}
	
	/**
	 * The code is shown in uppercase, and the owner only for a private bucket. Calling getOwner
	 * can add the default tag.
	 */
	public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advTooltip)
	{
		list.add("Code: " + this.getCode(itemStack).toUpperCase());
		if (!this.getOwner(itemStack).equals("all")) list.add("Owner: " + this.getOwner(itemStack));
	}
	
	//##########  Start Icon provider stuff
    private Icon[] icons = new Icon[6];
    
    /**
     * Index order must match getIcon: base, public overlay, private overlay, then the three bands.
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister iconRegister)
    {
    	icons[0] = iconRegister.func_94245_a("EnderTanks:bucket_base");
    	icons[1] = iconRegister.func_94245_a("EnderTanks:bucket_normal");
    	icons[2] = iconRegister.func_94245_a("EnderTanks:bucket_private");
    	icons[3] = iconRegister.func_94245_a("EnderTanks:bucket_band1");
    	icons[4] = iconRegister.func_94245_a("EnderTanks:bucket_band2");
    	icons[5] = iconRegister.func_94245_a("EnderTanks:bucket_band3");
    }
    
    /**
     * Pass 1 chooses the public or private overlay from the owner, and passes 2 to 4 are the
     * bands. Pass 0 and any other pass use the base.
     */
    @SideOnly(Side.CLIENT)
    public Icon getIcon(ItemStack itemStack, int pass)
    {
    	switch (pass)
    	{
	    	case 1: if (this.getOwner(itemStack).equals("all"))  return icons[1]; else return icons[2]; 
	    	case 2: return icons[3];
	    	case 3: return icons[4];
	    	case 4: return icons[5];
	    }    	
    	
    	return icons[0];
    }
    
    /**
     * Returning true turns on the multi-pass drawing.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77623_v()
    {
        return true;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getRenderPasses(int metadata)
    {
        // Five passes: the base, the owner overlay and three bands.
        return 5;
    }

    /**
     * Passes 2 to 4 are tinted by code digits 0 to 2. Every other pass gets 16777215, which leaves
     * the texture untinted.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack itemStack, int pass)
    {
    	switch (pass)
    	{
	    	case 2: return getColorForBand(itemStack, 0);
	    	case 3: return getColorForBand(itemStack, 1);
	    	case 4: return getColorForBand(itemStack, 2);
	    	default: return 16777215;
    	}	    	
    }
}
