/*
 * Drives a teapot through four stages stored in the block state (EMPTY, WATER, BREWING and READY),
 * while a TeapotBlockEntity holds the chosen tea and its servings. A water bucket moves it from
 * EMPTY to WATER, and an ingredient matched by teaFor moves it from WATER to BREWING. While READY
 * it serves cups until the entity reports no servings left. The server-side ticker hands every
 * tick to TeapotBlockEntity.serverTick, and nothing in this class moves BREWING to READY.
 * ON_CAMPFIRE tracks any campfire below and only changes the shape, while isHeated asks whether
 * that campfire is lit.
 */
package fr.evvanix.block;

import fr.evvanix.blockentity.TeapotBlockEntity;
import fr.evvanix.item.TeaItem;
import fr.evvanix.registry.ModWild;
import fr.evvanix.util.LumiWild;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Théière : on la remplit d'eau avec un seau, on y met un ingrédient pour
 * infuser un thé, puis on le sert dans une tasse. Posée sur un feu de camp
 * allumé, elle est chauffée.
 *
 * États : vide → eau → infusion en cours → thé prêt.
 */
public class TeapotBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * The names returned by m_7912_ are what the block state saves and matches, so renaming a
     * stage changes how saved states are read.
     */
    public static final EnumProperty<Stage> STAGE = EnumProperty.m_61587_("stage", Stage.class);
    /** Vrai quand la théière est posée sur un feu de camp. */
    public static final BooleanProperty ON_CAMPFIRE = BooleanProperty.m_61465_("on_campfire");

    public enum Stage implements StringRepresentable {
        EMPTY("empty"),
        WATER("water"),
        BREWING("brewing"),
        READY("ready");

        private final String name;

        Stage(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }

    // Forme de la théière.
    private static final VoxelShape SHAPE = m_49796_(4, 0, 4, 12, 7, 12);
    // Posée sur un feu de camp : forme réduite à 1/16 de haut.
    private static final VoxelShape SHAPE_LOW = m_49796_(4, 0, 4, 12, 1, 12);

    public TeapotBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(STAGE, Stage.EMPTY)
                .m_61124_(ON_CAMPFIRE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, STAGE, ON_CAMPFIRE);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block below is read once at placement; after that only the DOWN branch of m_7417_
        // keeps ON_CAMPFIRE current.
        BlockState under = context.m_43725_().m_8055_(context.m_8083_().m_7495_());
        // FACING is the opposite of the placer's horizontal direction, so the front looks back at
        // the player; ON_CAMPFIRE tests only the block type, whether the campfire is lit or not.
        return m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(ON_CAMPFIRE, under.m_60734_() instanceof CampfireBlock);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change below matters; changes on any other side return the state unchanged.
        if (direction == Direction.DOWN) {
            return state.m_61124_(ON_CAMPFIRE, neighbor.m_60734_() instanceof CampfireBlock);
        }
        return state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A teapot on a campfire, even an unlit one, uses the one-pixel-high shape.
        return state.m_61143_(ON_CAMPFIRE) ? SHAPE_LOW : SHAPE;
    }

    /** La théière est-elle chauffée (posée sur un feu de camp allumé) ? */
    public static boolean isHeated(Level level, BlockPos pos) {
        // Reads the world instead of ON_CAMPFIRE, so an unlit campfire below gives the low shape
        // but no heat.
        return CampfireBlock.m_51319_(level.m_8055_(pos.m_7495_()));
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TeapotBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // There is no ticker on the client or for any other block-entity type, so the teapot's
        // ticking runs only on the server.
        if (level.f_46443_ || type != ModWild.TEAPOT_BE.get()) {
            return null;
        }
        // The cast holds because the type was checked against TEAPOT_BE just above.
        return (lvl, pos, st, be) -> TeapotBlockEntity.serverTick(lvl, pos, st, (TeapotBlockEntity) be);
    }

    // ---------------------------------------------------------------
    // Recherche du thé correspondant à un ingrédient, d'après l'id de l'item.
    // ---------------------------------------------------------------

    /** Cherche parmi {@link LumiWild#TEAS} le thé dont l'ingrédient correspond à l'item tenu. */
    @Nullable
    public static LumiWild.Tea teaFor(ItemStack stack) {
        // An empty stack, a tea or a flower holder matches no tea: a tea's id holds its own
        // ingredient's word, and pitcher_rose ends as the roses do.
        if (stack.m_41619_() || stack.m_41720_() instanceof TeaItem
                || stack.m_41720_() instanceof BlockItem item && item.m_40614_() instanceof FlowerHolderBlock) {
            return null;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // An item without a registry key cannot match any tea.
        if (id == null) {
            return null;
        }
        String itemId = id.toString();
        String path = id.m_135815_();
        // TEAS is scanned in order and the first tea with a matching alternative wins, so a broad
        // contains: rule placed early can take items meant for a later tea.
        for (LumiWild.Tea tea : LumiWild.TEAS) {
            // Each ingredient is a list of rules separated by |; the substring offsets 5, 9 and 7
            // are the lengths of the prefixes item:, contains: and suffix:.
            for (String alternative : tea.ingredient().split("\\|")) {
                // Since && binds tighter than ||, each prefix goes with its own test. item:
                // compares the full namespaced id, while contains: and suffix: test only the path,
                // so they match any namespace; for example, a rule suffix:_leaf would match path
                // oak_leaf.
                if (alternative.startsWith("item:") && itemId.equals(alternative.substring(5))
                        || alternative.startsWith("contains:") && path.contains(alternative.substring(9))
                        || alternative.startsWith("suffix:") && path.endsWith(alternative.substring(7))) {
                    return tea;
                }
            }
        }
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Without the teapot's block entity the click is passed on, since serving and brewing both
        // need it.
        if (!(level.m_7702_(pos) instanceof TeapotBlockEntity teapot)) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        // Creative players keep their bucket, cup and ingredient.
        boolean creative = player.m_150110_().f_35937_;
        Stage stage = state.m_61143_(STAGE);

        // 1) Remplir la théière avec un seau d'eau (côté serveur).
        if (held.m_150930_(Items.f_42447_) && stage == Stage.EMPTY) {
            if (!level.f_46443_) {
                // Flag 3 both updates neighbours and sends the change to clients.
                level.m_7731_(pos, state.m_61124_(STAGE, Stage.WATER), 3);
                level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1f, 1f);
                if (!creative) {
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }
            }
            // Both sides report success, so the client swings the arm while the server makes the
            // change.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // 2) Servir le thé prêt dans une tasse.
        if (held.m_150930_(ModWild.TEA_CUP.get())) {
            if (stage != Stage.READY) {
                // A cup on an unready teapot is passed on, leaving the cup to its own use.
                return InteractionResult.PASS; // thé pas encore prêt
            }
            if (!level.f_46443_) {
                // serve() gives the tea id to look up in ModWild.TEAS; if no item is registered
                // under it, nothing is given and the cup is kept, yet the servings check below
                // still runs.
                String id = teapot.serve();
                RegistryObject<Item> result = ModWild.TEAS.get(id);
                if (result != null) {
                    ItemStack hot = new ItemStack(result.get());
                    if (!creative) {
                        held.m_41774_(1);
                    }
                    // With a full inventory, the tea is dropped at the player instead.
                    if (!player.m_150109_().m_36054_(hot)) {
                        player.m_36176_(hot, false);
                    }
                    level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1f, 1.2f);
                }
                // The teapot stays READY while servings remain, and falls back to EMPTY, needing
                // water again, once they reach zero.
                if (teapot.getServings() <= 0) {
                    level.m_7731_(pos, state.m_61124_(STAGE, Stage.EMPTY), 3);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // 3) Mettre un ingrédient dans l'eau pour lancer l'infusion.
        LumiWild.Tea tea = teaFor(held);
        if (tea != null) {
            // An ingredient on a BREWING or READY teapot does nothing, and only EMPTY shows the
            // needs-water message; returning success still stops the held item from being used in
            // its place.
            if (stage != Stage.WATER) {
                if (stage == Stage.EMPTY && !level.f_46443_) {
                    player.m_5661_(
                            Component.m_237115_("message.evvanix.teapot_needs_water"), true);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
            if (!level.f_46443_) {
                // The tea id goes to the block entity before the stage changes to BREWING.
                teapot.startBrewing(tea.id());
                level.m_7731_(pos, state.m_61124_(STAGE, Stage.BREWING), 3);
                level.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 0.4f, 1.5f);
                if (!creative) {
                    held.m_41774_(1);
                }
                // The brewing message is shown only when no lit campfire is below.
                if (!isHeated(level, pos)) {
                    player.m_5661_(
                            Component.m_237115_("message.evvanix.teapot_brewing"), true);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        Stage stage = state.m_61143_(STAGE);
        boolean onCampfire = state.m_61143_(ON_CAMPFIRE);
        // Hauteur de la vapeur : plus basse quand la théière est sur un feu de camp.
        double lipY = pos.m_123342_() + (onCampfire ? 0.0 : 0.5);

        // Une petite vapeur s'échappe quand le thé est prêt, ou qu'il infuse chauffé.
        boolean steaming = stage == Stage.READY
                || (stage == Stage.BREWING && isHeated(level, pos));
        // Steam appears on about one call in three, shifted by up to 0.05 block either side of the
        // centre on x.
        if (steaming && random.m_188503_(3) == 0) {
            level.m_7106_(ParticleTypes.f_123796_,
                    pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.1, lipY + 0.05,
                    pos.m_123343_() + 0.5, 0, 0.03, 0);
        }

        // The bubbling sound, at one chance in 20, plays only while brewing over a lit campfire,
        // never once the tea is READY; the final false plays it with no distance delay.
        if (steaming && stage == Stage.BREWING && random.m_188503_(20) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5, lipY, pos.m_123343_() + 0.5,
                    SoundEvents.f_11773_, SoundSource.BLOCKS, 0.4f, 1f, false);
        }
    }
}
