/*
 * Holds one teapot's tea id, brewing progress and serving count. startBrewing resets all three;
 * serverTick advances progress only while the block state is BREWING, sits on a campfire and is
 * heated. After BREW_TIME such ticks it fills SERVINGS servings, switches the state to READY and
 * plays a sound. serve hands out one serving per call and clears the tea id with the last one.
 */
package fr.evvanix.blockentity;

import fr.evvanix.block.TeapotBlock;
import fr.evvanix.registry.ModWild;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the brewed tea until it's served. */
public class TeapotBlockEntity extends BlockEntity {
    public static final int BREW_TIME = 200; // ticks on the campfire
    public static final int SERVINGS = 4;

    private String tea = ""; // tea id; "" = nothing brewed
    private int progress;
    private int servings;

    public TeapotBlockEntity(BlockPos pos, BlockState state) {
        super(ModWild.TEAPOT_BE.get(), pos, state);
    }

    public String getTea() { return tea; }
    public int getServings() { return servings; }

    public void startBrewing(String teaId) {
        this.tea = teaId;
        this.progress = 0;
        // Servings stay at zero until the brew completes, so serve returns "" while brewing.
        this.servings = 0;
        m_6596_();
    }

    /** Pours one serving, returning the tea id (or "" if dry). */
    public String serve() {
        // With 4 servings, four calls return the tea id, the fourth also clears it, and a fifth
        // returns "".
        if (servings <= 0) return "";
        servings--;
        String t = tea;
        if (servings == 0) tea = "";
        m_6596_();
        return t;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TeapotBlockEntity be) {
        // Any failed guard pauses brewing without resetting progress.
        if (state.m_61143_(TeapotBlock.STAGE) != TeapotBlock.Stage.BREWING) return;
        if (!state.m_61143_(TeapotBlock.ON_CAMPFIRE)) return;
        if (!TeapotBlock.isHeated(level, pos)) return;

        be.progress++;
        // At 200 heated ticks progress restarts at 0, servings fill and the state becomes READY
        // with flag 3.
        if (be.progress >= BREW_TIME) {
            be.progress = 0;
            be.servings = SERVINGS;
            level.m_7731_(pos, state.m_61124_(TeapotBlock.STAGE, TeapotBlock.Stage.READY), 3);
            level.m_5594_(null, pos, SoundEvents.f_11772_,
                    SoundSource.BLOCKS, 0.8f, 1.3f);
        }
        // The entity is marked dirty on every tick that advances progress.
        be.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("tea", tea);
        tag.m_128405_("progress", progress);
        tag.m_128405_("servings", servings);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys load as "" and 0, so older or empty tags read as nothing brewed.
        tea = tag.m_128461_("tea");
        progress = tag.m_128451_("progress");
        servings = tag.m_128451_("servings");
    }

    /**
     * The update tag carries the full saved data, so clients see the tea id and servings.
     */
    @Override public CompoundTag m_5995_() { return m_187482_(); }
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
