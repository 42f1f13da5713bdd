package fr.evvanix;

import fr.evvanix.network.LumiNetwork;
import fr.evvanix.registry.ModBlocks;
import fr.evvanix.registry.ModCreativeTabs;
import fr.evvanix.registry.ModGarden;
import fr.evvanix.registry.ModItems;
import fr.evvanix.registry.ModPatio;
import fr.evvanix.registry.ModWild;
import fr.evvanix.registry.ModZen;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Start class of the mod: queues every registration and hooks the common setup. */
@Mod("evvanix")
public class Evvanix {

    public Evvanix() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The init() calls load their classes, whose static blocks queue entries on the shared
        // registers; they must run before those registers fire.
        ModGarden.init();
        ModPatio.init();
        ModZen.init();
        ModWild.init();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModCreativeTabs.TABS.register(bus);
        ModPatio.BLOCK_ENTITIES.register(bus);
        ModPatio.ENTITIES.register(bus);
        ModWild.PARTICLES.register(bus);
        bus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Nothing else calls these. The queued work runs on the main thread, after every registry
        // is filled, so the pots find their plants.
        event.enqueueWork(() -> {
            LumiNetwork.register();
            ModGarden.registerPots();
        });
    }
}
