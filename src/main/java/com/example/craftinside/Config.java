package com.example.craftinside;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The common config. The values are read into the plain static fields when the config loads, so
 * they are only valid after the config event.
 */
@Mod.EventBusSubscriber(modid = CraftInside.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Every value must be defined on this builder before SPEC is built below.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether to log the dirt block on common setup")
            .define("logDirtBlock", true);

    /**
     * Only 0 and above are accepted.
     */
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("What you want the introduction message to be for the magic number")
            .define("magicNumberIntroduction", "The magic number is... ");

    // Each entry must name a registered item; the list may be empty.
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("A list of items to log on common setup.")
            .defineListAllowEmpty(List.of("items"), () -> List.of("minecraft:crafting_table"), Config::validateItemName);

    /**
     * This must stay after every define call, since a value defined after build() is not part of
     * the spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold Java defaults, with items null, until onLoad has run once.
     */
    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    /**
     * Non-strings and names missing from the item registry are rejected, so onLoad never looks up
     * an unregistered name.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    /**
     * This event fires on the first load and on every reload, so the fields are rewritten each
     * time. Duplicate names collapse in the set.
     */
    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
        // Only this mod's spec is read; other configs on the mod bus are ignored.
        if (event.getConfig().getSpec() != SPEC) return;
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();

        // Converts the list of strings into a set of items.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toSet());
    }
}
