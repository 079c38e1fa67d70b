/*
 * Reads arrow-combining settings from a TOML file in the platform config folder into a lazily
 * created singleton, then answers queries against them. The constructor runs load once: it opens
 * the file, writes any missing key with its default and comment, saves, copies the values into
 * fields and closes the file. Nothing here reloads, so later edits to the file are not seen by
 * this instance. The list form of canCombineEffects checks each id against the blacklist first,
 * then tests every pair against the grouping rules.
 */
package net.drameto.multi_arrow_effects.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import dev.architectury.platform.Platform;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MultiArrowConfig {
    private static final String CONFIG_FILE = "multi-arrow-effects-common.toml";
    
    /**
     * Set on the first getInstance call and returned unchanged on every later call.
     */
    private static MultiArrowConfig INSTANCE;
    
    /**
     * Overwritten by load; 3 matches both the default written to the file and the getIntOrElse
     * fallback.
     */
    private int maxEffects = 3;
    private final List<String> effectsBlacklist = new ArrayList<>();
    private final List<String> blacklistGrouping = new ArrayList<>();

    private MultiArrowConfig() {
        load();
    }

    public static MultiArrowConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MultiArrowConfig();
        }
        return INSTANCE;
    }

    private void load() {
        Path configPath = Platform.getConfigFolder().resolve(CONFIG_FILE);
        
        // REPLACE writing mode makes each save rewrite the whole file instead of appending to it.
        CommentedFileConfig config = CommentedFileConfig.builder(configPath)
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();
        
        config.load();
        
        // Each missing key gets its default and a comment, so a first run produces a documented
        // file, while keys already present keep the user's values.
        if (!config.contains("arrow_combining.max_effects")) {
            config.set("arrow_combining.max_effects", 3);
            config.setComment("arrow_combining.max_effects", " Maximum number of unique effects allowed per combined arrow\n Default: 3");
        }
        
        if (!config.contains("arrow_combining.effects_blacklist")) {
            config.set("arrow_combining.effects_blacklist", new ArrayList<String>());
            config.setComment("arrow_combining.effects_blacklist", " List of effects that cannot be combined at all\n Example: [\"minecraft:poison\", \"minecraft:instant_damage\"]");
        }
        
        if (!config.contains("arrow_combining.blacklist_grouping")) {
            config.set("arrow_combining.blacklist_grouping", new ArrayList<String>());
            config.setComment("arrow_combining.blacklist_grouping", " List of effect pairs that cannot be combined together\n Format: \"effect1,effect2\" for each pair\n Example: [\"minecraft:slowness,minecraft:speed\", \"minecraft:weakness,minecraft:strength\"]");
        }
        
        // Saved before reading values, so the file on disk holds every key with its comment.
        config.save();
        
        maxEffects = config.getIntOrElse("arrow_combining.max_effects", 3);
        
        // Cleared before refilling so entries never stack; a null list leaves the field empty.
        effectsBlacklist.clear();
        List<String> blacklistConfig = config.get("arrow_combining.effects_blacklist");
        if (blacklistConfig != null) {
            effectsBlacklist.addAll(blacklistConfig);
        }
        
        blacklistGrouping.clear();
        List<String> groupingConfig = config.get("arrow_combining.blacklist_grouping");
        if (groupingConfig != null) {
            blacklistGrouping.addAll(groupingConfig);
        }
        config.close();
        
        System.out.println("[MultiArrowEffects] Config loaded: maxEffects=" + maxEffects + 
                ", blacklisted=" + effectsBlacklist.size() + 
                ", groupings=" + blacklistGrouping.size());
    }

    public int getMaxEffects() {
        return maxEffects;
    }

    public boolean isEffectBlacklisted(String effectId) {
        return effectsBlacklist.contains(effectId);
    }

    /**
     * Returns false only when some grouping names both ids, in either order. Each entry is split
     * on commas and trimmed, so "minecraft:slowness, minecraft:speed" blocks slowness with speed
     * and speed with slowness. Entries with no comma are skipped, and only the first two parts
     * count.
     */
    public boolean canCombineEffects(String effect1, String effect2) {
        for (String grouping : blacklistGrouping) {
            String[] effects = grouping.split(",");
            if (effects.length >= 2) {
                String e1 = effects[0].trim();
                String e2 = effects[1].trim();
                
                if ((effect1.equals(e1) && effect2.equals(e2)) ||
                    (effect1.equals(e2) && effect2.equals(e1))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rejects the list if any id is blacklisted, then checks each unordered pair once because j
     * starts at i + 1; three ids give three pair checks. An empty or one-id list always passes.
     */
    public boolean canCombineEffects(List<String> effectIds) {
        for (String effectId : effectIds) {
            if (isEffectBlacklisted(effectId)) {
                return false;
            }
        }
        
        for (int i = 0; i < effectIds.size(); i++) {
            for (int j = i + 1; j < effectIds.size(); j++) {
                if (!canCombineEffects(effectIds.get(i), effectIds.get(j))) {
                    return false;
                }
            }
        }
        
        return true;
    }
}
