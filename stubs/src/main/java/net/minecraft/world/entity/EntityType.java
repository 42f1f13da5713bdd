// Stand-in for Minecraft's EntityType: makes entities of one kind.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER =
            new EntityType<>((t, l) -> null, MobCategory.MISC, 0.6F, 1.8F);
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public MobCategory category() {
        return category;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            // The range is ignored here; Minecraft's builder keeps it as the client tracking
            // range.
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            // The id is ignored; Minecraft's build uses it to look up a data-fixer type.
            return new EntityType<>(factory, category, width, height);
        }
    }
}
