package com.milevo.frequentfoes.config;

import com.milevo.frequentfoes.FrequentFoes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * JSON config file, written to <gameDir>/config/frequentfoes.json.
 * Loaded once at startup.
 */
public class FrequentFoesConfig {

    /**
     * Resolved once at class load from the loader's config directory.
     */
    private static final Path PATH = FabricLoader.getInstance()
        .getConfigDir().resolve("frequentfoes.json");

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Set during class init, so the file is read the first time any code touches this class. It is
     * not re-read later.
     */
    public static FrequentFoesConfig INSTANCE = load();

    // --- Trader summoning ---

    public boolean enableTraderBell            = true;
    public float   traderBellRingPitch         = 1.6f;
    public float   traderBellFailurePitch      = 0.6f;
    public int     traderBellCooldownDays      = 1;
    public boolean traderBellCooldownPerPlayer = true;
    public int     traderBannerSearchRadius    = 1;
    public int     traderSpawnSearchRadius     = 48;
    public boolean spawnTraderLlamas            = true;

    // --- Phantom summoning ---

    /** Master switch: disable the phantom ritual entirely. */
    public boolean enablePhantomRitual = true;

    /** Enable scaling of the phantom group size. */
    public boolean phantomGroupSizeEscalationEnabled = true;

    /**
     * Enable per-player per-night summon cap.
     * When off (default), no cap is applied.
     */
    public boolean phantomPerPlayerPerNightLimitEnabled = false;

    /** Max phantom summons allowed per in-game night per player when the limit is enabled. */
    public int phantomMaxUsesPerNight = 5;

    /** Minimum phantoms in the group. */
    public int phantomMinGroupSize = 2;

    /** Maximum phantoms in the group. */
    public int phantomMaxGroupSize = 3;

    /** Whether banners are injected into village structures. */
    public boolean enableVillageBannerInjection = true;

    /** Percent chance (0-100) used for village banner injection. */
    public int villageBannerChancePercent = 40;

    // --- Skeleton horse conversion ---

    /** Master switch: skeleton horse conversion. */
    public boolean enableSkeletonHorseConversion = true;

    /**
     * Rare ambient "I'm a skeleton horse" hint — cosmetic only, no gameplay effect.
     */
    public boolean enableSkeletonHorseAmbientHint = true;

    /** Percent chance (0-100) of playing the skeleton sound instead of horse sound on ambient ticks. */
    public int skeletonHorseAmbientHintChancePercent = 3;

    /**
     * Gson fills a new instance built by the no-arg constructor, so any field missing from the
     * JSON keeps its initializer default.
     */
    private static FrequentFoesConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                FrequentFoesConfig cfg = GSON.fromJson(reader, FrequentFoesConfig.class);
                // An empty file parses to null. It falls through to the defaults below, as does a
                // read or parse error.
                if (cfg != null) return cfg;
            } catch (IOException | JsonParseException e) {
                FrequentFoes.LOGGER.warn("Failed to read frequentfoes.json, using defaults", e);
            }
        }
        // Write the defaults so players have a template to edit.
        FrequentFoesConfig fresh = new FrequentFoesConfig();
        // This overwrites an existing file that was empty or could not be read or parsed, replacing
        // it with defaults.
        fresh.save();
        return fresh;
    }

    public void save() {
        try {
            // Creates the config directory if it is absent. Write failures are only logged, so the
            // in-memory values stay in use.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            FrequentFoes.LOGGER.warn("Failed to write frequentfoes.json", e);
        }
    }
}
