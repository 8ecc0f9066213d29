// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel implements LevelAccessor {
	private final LevelData levelData = new LevelData();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public LevelData getLevelData() {
		return levelData;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * The flags argument is ignored here; Minecraft uses it to choose neighbour updates and client
	 * sync.
	 */
	public void setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public Iterable<Entity> getAllEntities() {
		return entities;
	}
}
