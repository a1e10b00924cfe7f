/*
 * Tests crafting from the stomach. It covers the screen path from the open key to a dropped result
 * with its progress bar, refusal of forged, stale or busy requests, progress surviving a rejoin,
 * which recipes the stomach contents allow, and how craft time falls with craft mastery and the
 * hat. Screen steps go through the real key and mouse clicks. The bar is measured by counting
 * pixels in a rendered frame.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideCraftClientHandler;
import com.example.craftinside.client.CraftInsideKeybinds;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.Host;

class CraftingTest {
    private static List<ItemEntity> drops(Host game) {
        return game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(3));
    }

    /** Opens the stomach screen, picks the first recipe and presses Craft. */
    private static void craftFirstRecipe(Host game) {
        CraftInsideKeybinds.OPEN_STOMACH_KEY.press();
        game.tick(2);
        // Both clicks use button 0 at fixed coordinates, so they depend on where the stomach
        // screen places its first recipe and its Craft button.
        game.client.f_91080_.m_6375_(40, 65, 0);
        game.client.f_91080_.m_6375_(100, 215, 0);
        game.tick(1);
    }

    /** The filled share of the drawn progress bar (pixels of the colour at its left end), or -1 if nothing is drawn. */
    private static double barShare(Host game) {
        BufferedImage frame = game.client.renderScreen(0, 0, 0).image;
        int first = 0, filled = 0, drawn = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                int argb = frame.getRGB(x, y);
                if (argb == 0) continue;
                // Every pixel that is not fully transparent counts as drawn, and the first one
                // found in row order sets the fill colour. The fill starts at the bar's left end,
                // so a half-full bar gives a share near 0.5.
                if (drawn++ == 0) first = argb;
                if (argb == first) filled++;
            }
        }
        return drawn == 0 ? -1 : (double) filled / drawn;
    }

    @Test
    void craftFromTheScreenTakesIngredientsAndDropsTheResult() {
        Host game = TestGame.boot();
        IStomach stomach = TestGame.stomach(game.player());
        stomach.addItem(Items.OAK_PLANKS, 3);
        craftFirstRecipe(game);
        // Pressing Craft closes the screen and takes two of the three planks at once, leaving one.
        assertNull(game.client.f_91080_);
        assertEquals(1, stomach.getContents().get(Items.OAK_PLANKS));
        assertEquals(90, stomach.getCraftingTicksTotal());
        game.tick(44);
        // About 45 of the 90 ticks have passed, so both the client's value and the drawn bar sit
        // near one half, within 0.02.
        assertEquals(0.5F, CraftInsideCraftClientHandler.getProgress(0), 0.02F);
        assertEquals(0.5, barShare(game), 0.02);
        // The busy request is ignored, and the next open key still opens the screen.
        stomach.addItem(Items.OAK_PLANKS, 2);
        craftFirstRecipe(game);
        CraftInsideKeybinds.OPEN_STOMACH_KEY.press();
        game.tick(2);
        assertNotNull(game.client.f_91080_);
        game.client.m_91152_(null);
        game.tick(40);
        assertFalse(stomach.isCrafting());
        assertEquals(-1, barShare(game));
        // The leftover plank plus the two added makes 3, so the busy request took nothing.
        assertEquals(3, stomach.getContents().get(Items.OAK_PLANKS));
        // Two planks made four sticks, dropped as one stack near the player.
        assertEquals(4, drops(game).get(0).m_32055_().m_41613_());
        assertEquals(Items.STICK, drops(game).get(0).m_32055_().m_41720_());
        assertTrue(game.player().m_8960_().isDone(game.server.m_129889_().m_136041_(CraftInsideAdvancements.TOTALLY_NORMAL_DIGESTION)));
    }

    @Test
    void forgedStaleAndBusyRequestsChangeNothing() {
        Host game = TestGame.boot();
        var player = game.player();
        IStomach stomach = TestGame.stomach(player);
        stomach.addItem(Items.OAK_PLANKS, 2);
        // Each of the next three requests is refused: 8 sticks is a count that no recipe gives,
        // one plank is less than the recipe's two, and four planks is more than the two held.
        CraftInsideStomachHandler.craft(player, Items.STICK, 8, 1, Map.of(Items.OAK_PLANKS, 2));
        CraftInsideStomachHandler.craft(player, Items.STICK, 4, 1, Map.of(Items.OAK_PLANKS, 1));
        CraftInsideStomachHandler.craft(player, Items.f_41960_, 1, 1, Map.of(Items.OAK_PLANKS, 4));
        assertFalse(stomach.isCrafting());
        player.m_150109_().m_6836_(0, new ItemStack(Items.STICK));
        CraftInsideEatHandler.beginEat(player, 0);
        // A bite in progress blocks crafting; once it is cancelled, the same request starts a
        // craft.
        CraftInsideStomachHandler.craft(player, Items.STICK, 4, 1, Map.of(Items.OAK_PLANKS, 2));
        assertFalse(stomach.isCrafting());
        CraftInsideEatHandler.cancelEat(player);
        CraftInsideStomachHandler.craft(player, Items.STICK, 4, 1, Map.of(Items.OAK_PLANKS, 2));
        assertTrue(stomach.isCrafting());
        stomach.addItem(Items.OAK_PLANKS, 2);
        // While a craft runs, a further request takes nothing, so the two new planks remain.
        CraftInsideStomachHandler.craft(player, Items.STICK, 4, 1, Map.of(Items.OAK_PLANKS, 2));
        assertEquals(2, stomach.getContents().get(Items.OAK_PLANKS));
    }

    @Test
    void loggingInMidCraftResendsTheProgress() {
        Host game = TestGame.boot();
        IStomach stomach = TestGame.stomach(game.player());
        stomach.startCrafting(Items.STICK, 4, 90);
        game.tick(30);
        // The client's craft state is overwritten before the rejoin, so the progress checked
        // afterwards can only come from what the rejoin sends.
        CraftInsideCraftClientHandler.applyCraftState(1, 1);
        game.tick(1);
        var player = game.server.rejoin(game.player());
        game.tick(1);
        // 31 ticks have passed by the time of the rejoin's sync, so progress is 31/90, about 0.34.
        assertEquals(31F / 90F, CraftInsideCraftClientHandler.getProgress(0), 0.02F);
        game.tick(60);
        assertFalse(TestGame.stomach(player).isCrafting());
        assertEquals(Items.STICK, drops(game).get(0).m_32055_().m_41720_());
    }

    @Test
    void recipesNeedOneStomachItemPerFilledSlot() {
        Host game = TestGame.boot();
        var player = game.player();
        IStomach stomach = TestGame.stomach(player);
        stomach.addItem(Items.OAK_PLANKS, 1);
        stomach.addItem(Items.COAL, 1);
        assertEquals(List.of(), CraftInsideRecipeHelper.findCraftable(player, stomach));
        stomach.addItem(Items.OAK_PLANKS, 3);
        stomach.addItem(Items.STICK, 1);
        List<CraftableEntry> craftable = CraftInsideRecipeHelper.findCraftable(player, stomach);
        // Four planks, one coal and one stick allow three recipes, listed in this order, each with
        // the stomach items its filled slots use.
        assertEquals(List.of(Items.f_41960_, Items.STICK, Items.TORCH), craftable.stream().map(e -> e.resultItem).toList());
        assertEquals(Map.of(Items.OAK_PLANKS, 4), craftable.get(0).ingredients);
        assertEquals(Map.of(Items.OAK_PLANKS, 2), craftable.get(1).ingredients);
        assertEquals(Map.of(Items.COAL, 1, Items.STICK, 1), craftable.get(2).ingredients);
        // Two items take 90 ticks and four take 110 at the same mastery, so each item adds 10
        // ticks.
        assertEquals(90, craftable.get(1).craftTicks);
    }

    @Test
    void craftTimeFallsWithMasteryAndTheHat() {
        Host game = TestGame.boot();
        var player = game.player();
        IStomach stomach = TestGame.stomach(player);
        assertEquals(110, stomach.getCraftTicks(4, false));
        assertEquals(85, stomach.getCraftTicks(4, true));
        stomach.setCraftMastery(2.0F);
        assertEquals(55, stomach.getCraftTicks(4, false));
        stomach.setCraftMastery(100F);
        // Mastery 100 would cut 110 ticks to 1.1, but the result is 5, which acts as a floor.
        assertEquals(5, stomach.getCraftTicks(4, false));
        stomach.setCraftMastery(1F);
        stomach.addItem(Items.OAK_PLANKS, 2);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(CraftInside.CRAFT_HAT.get()));
        CraftInsideStomachHandler.craft(player, Items.STICK, 4, 0, Map.of(Items.OAK_PLANKS, 2));
        // With the hat, the two-plank craft's 90 ticks become 69, as four items' 110 became 85
        // above.
        assertEquals(69, stomach.getCraftingTicksTotal());
    }
}
