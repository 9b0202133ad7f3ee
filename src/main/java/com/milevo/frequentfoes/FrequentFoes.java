/*
 * Registers the mod's features at startup: the phantom and trader-bell interactions, an
 * after-death listener that hands each dying class_1498 and its damage source to
 * SkeletonHorseConverter, and the structure types via ModStructures.init. It then logs two
 * switches from FrequentFoesConfig.INSTANCE. That read loads the config at the latest here.
 */
package com.milevo.frequentfoes;

import com.milevo.frequentfoes.config.FrequentFoesConfig;
import com.milevo.frequentfoes.netherrod.ModStructures;
import com.milevo.frequentfoes.phantom.PhantomRitualInteraction;
import com.milevo.frequentfoes.skeletonhorse.SkeletonHorseConverter;
import com.milevo.frequentfoes.trader.TraderBellInteraction;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1498;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrequentFoes implements ModInitializer {

    public static final String MOD_ID = "frequentfoes";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        PhantomRitualInteraction.register();
        TraderBellInteraction.register();
        // The listener fires for every living entity's death, so the instanceof check limits
        // conversion to class_1498.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1498 horse) SkeletonHorseConverter.onHorseDeath(horse, source);
        });
        ModStructures.init();

        LOGGER.info("Frequent Foes loaded. Trader-bell ritual enabled: {}, phantom ritual enabled: {}",
            FrequentFoesConfig.INSTANCE.enableTraderBell,
            FrequentFoesConfig.INSTANCE.enablePhantomRitual);
    }
}
