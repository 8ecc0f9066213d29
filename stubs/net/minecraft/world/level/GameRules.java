// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private final Map<Key<?>, IntegerValue> rules = new HashMap<>();

	/**
	 * Ignores the category and never rejects a duplicate name, which Minecraft throws on.
	 */
	public static Key<IntegerValue> register(String name, Category category, IntegerValue type) {
		return new Key<>(name, type.value);
	}

	public IntegerValue getRule(Key<IntegerValue> key) {
		return rules.computeIfAbsent(key, k -> IntegerValue.create(k.defaultValue()));
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).value;
	}

	public enum Category {
		DROPS
	}

	public record Key<T>(String id, int defaultValue) {
	}

	public static class IntegerValue {
		private int value;

		public static IntegerValue create(int value) {
			IntegerValue rule = new IntegerValue();
			rule.value = value;
			return rule;
		}

		public void set(int value) {
			this.value = value;
		}
	}
}
