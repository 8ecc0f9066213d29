// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
	/**
	 * Takes any Entity, not only a Player.
	 */
	public static class Post extends PlayerTickEvent {
		private final Entity entity;

		public Post(Entity entity) {
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}
	}
}
