/*
 * Each time a player finishes a tick, this samples random positions near the player and drops the
 * matching sapling item just below any leaf block that has empty space beneath it. The event path
 * and the public overload both reach the private execute. That method takes its sample count from
 * the saplingDropSpeed rule registered in the game rules class. Each sample is checked against
 * every leaf type in turn, and since one position holds one block, a sample spawns at most one
 * item. Items are spawned only when the level is a server level.
 */
package net.jallavo.droppedsaplingplant.procedures;

import javax.annotation.Nullable;

import net.jallavo.droppedsaplingplant.init.DroppedsaplingplantModGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * With no bus given, the subscriber attaches to the game event bus, which is where player tick
 * events are posted.
 */
@EventBusSubscriber
public class PlayerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Passes the player's own level and exact position, and client-side ticks are filtered out
		// further down by the server-level check.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
	}

	/**
	 * Entry point for callers without an event; it runs the same sampling around the given
	 * coordinates.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	/**
	 * The coordinates are the centre of the sampled cube. The loop bound is re-read from the game
	 * rule on every iteration, so a rule value of zero or below spawns nothing.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		double blockx = 0;
		double blockz = 0;
		double blocky = 0;
		
		// Sample random blocks around the player; leaves with air below drop their sapling there
		for (int index0 = 0; index0 < world.getLevelData().getGameRules().getInt(DroppedsaplingplantModGameRules.SAPLINGDROPSPEED); index0++) {
			// Mth.nextInt includes both bounds, so each axis gets one of 101 offsets and each call
			// builds a fresh random source. For a player at x = 100.3, an offset of -50 gives
			// 50.3, which BlockPos.containing floors to block 50.
			blockx = x + Mth.nextInt(RandomSource.create(), -50, 50);
			blocky = y + Mth.nextInt(RandomSource.create(), -50, 50);
			blockz = z + Mth.nextInt(RandomSource.create(), -50, 50);
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.OAK_LEAVES) {
				// The block directly below the leaf must be empty, so the sapling always appears
				// in open space under the canopy and never inside another block.
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					// On a client level this check fails, so a client-side tick can match leaves
					// but adds nothing.
					if (world instanceof ServerLevel serverLevel) {
						// The item is placed at the sampled double coordinates one unit below the
						// leaf, not at the block centre, so it keeps the same fractional offset.
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.OAK_SAPLING));
						// Ten ticks must pass before a player can pick the item up.
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.SPRUCE_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.SPRUCE_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.BIRCH_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.BIRCH_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.JUNGLE_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.JUNGLE_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.ACACIA_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.ACACIA_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.DARK_OAK_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.DARK_OAK_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			// Either mangrove leaves or a propagule block with empty space beneath yields a
			// propagule item.
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.MANGROVE_LEAVES ||
			    world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.MANGROVE_PROPAGULE) 
			{
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.MANGROVE_PROPAGULE));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			// Azalea leaves drop the azalea bush item rather than a sapling.
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.AZALEA_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.AZALEA));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			// Flowering azalea leaves likewise drop the flowering azalea bush item.
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.FLOWERING_AZALEA_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.FLOWERING_AZALEA));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
			// Cherry is the last type checked, and a sampled block that matches none of the types
			// leaves that sample without effect.
			if (world.getBlockState(BlockPos.containing(blockx, blocky, blockz)).getBlock() == Blocks.CHERRY_LEAVES) {
				if (world.isEmptyBlock(BlockPos.containing(blockx, blocky-1, blockz))) {
					if (world instanceof ServerLevel serverLevel) {
						ItemEntity entityToSpawn = new ItemEntity(serverLevel, blockx, blocky-1, blockz, new ItemStack(Blocks.CHERRY_SAPLING));
						entityToSpawn.setPickUpDelay(10);
						serverLevel.addFreshEntity(entityToSpawn);
					}
				}
			}
		}
	}
}
