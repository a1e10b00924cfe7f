/*
 * Boots the game and checks what mod loading leaves behind: items and their properties, the
 * Craftick entity type with its attributes, a particle type, sounds, creative-tab contents, setup
 * lines written to the log, the packet list of CraftInsideNetwork.CHANNEL, and the vacuuming item
 * property on the three hoppers. Registry lookups go through the id helper, which puts each path
 * in the CraftInside.MODID namespace. The log lines come from TestGame.loadLog, which holds only
 * what the first boot in the test run wrote.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.Host;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    private static ResourceLocation id(String path) {
        return new ResourceLocation(CraftInside.MODID, path);
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }

    @Test
    void loadingRegistersEverythingAndRunsSetup() {
        Host game = TestGame.boot();
        for (String name : List.of("craftick", "craftick_spawn_egg", "craft_hat", "sucking_hopper", "diamond_sucking_hopper", "netherite_sucking_hopper")) {
            // The name is passed as the assertion message, so a failure reports which item is
            // missing.
            assertTrue(ForgeRegistries.ITEMS.containsKey(id(name)), name);
        }
        assertTrue(CraftInside.CRAFTICK.get().getFoodProperties().canAlwaysEat());
        assertEquals(0, CraftInside.CRAFTICK.get().getFoodProperties().getNutrition());
        for (var item : List.of(CraftInside.CRAFT_HAT, CraftInside.SUCKING_HOPPER, CraftInside.DIAMOND_SUCKING_HOPPER, CraftInside.NETHERITE_SUCKING_HOPPER)) {
            assertEquals(1, item.get().m_41459_());
            // Only the netherite hopper is expected to be fire resistant: the comparison is true
            // for that entry alone.
            assertEquals(item == CraftInside.NETHERITE_SUCKING_HOPPER, item.get().isFireResistant());
        }
        assertEquals(CraftInsideEntities.CRAFTICK.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("craftick")));
        assertEquals(10.0, DefaultAttributes.getSupplier(CraftInsideEntities.CRAFTICK.get()).getBaseValue(Attributes.f_22276_));
        assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(id("tinted_item_crumbs")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(id("hopper_vacuum_start")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(id("hopper_vacuum_loop")));

        // Each tab is compared as an ordered list, so an extra item, a missing one or a changed
        // order all fail.
        assertEquals(List.of(CraftInside.CRAFTICK.get()), items(Host.CREATIVE_TABS.get(CreativeModeTabs.f_256839_)));
        assertEquals(List.of(CraftInside.CRAFTICK_SPAWN_EGG.get()), items(Host.CREATIVE_TABS.get(CreativeModeTabs.f_256731_)));
        assertEquals(List.of(CraftInside.CRAFT_HAT.get()), items(Host.CREATIVE_TABS.get(CreativeModeTabs.f_256797_)));
        assertEquals(List.of(CraftInside.SUCKING_HOPPER.get(), CraftInside.DIAMOND_SUCKING_HOPPER.get(), CraftInside.NETHERITE_SUCKING_HOPPER.get()),
            items(Host.CREATIVE_TABS.get(CreativeModeTabs.f_256869_)));

        // loadLog is captured from System.err only on the first TestGame.boot in the run; passing
        // it as the message prints the whole log when the line is missing.
        assertTrue(TestGame.loadLog.contains("DIRT BLOCK >> minecraft:dirt"), TestGame.loadLog);
        assertTrue(TestGame.loadLog.contains("The magic number is... 42"));
        assertTrue(TestGame.loadLog.contains("ITEM >> crafting_table"));

        // The packet types are compared as an ordered list, so registering them in another order,
        // or adding one, fails this check.
        assertEquals(List.of(EatRequestPacket.class, EatCancelPacket.class, OpenStomachPacket.class, StomachSyncPacket.class,
                StomachRemoveItemPacket.class, StomachCraftRequestPacket.class, EatSyncPacket.class, CraftSyncPacket.class,
                HopperVacuumStartPacket.class, HopperVacuumStopPacket.class, HopperVacuumSyncPacket.class),
            CraftInsideNetwork.CHANNEL.messageTypes());

        for (var hopper : List.of(CraftInside.SUCKING_HOPPER, CraftInside.DIAMOND_SUCKING_HOPPER, CraftInside.NETHERITE_SUCKING_HOPPER)) {
            var property = ItemProperties.getProperty(hopper.get(), id("vacuuming"));
            // A fresh hopper stack, with null level and entity and a seed of 0, reports 0.0 for
            // vacuuming.
            assertEquals(0.0F, property.call(new ItemStack(hopper.get()), null, null, 0));
        }
    }
}
