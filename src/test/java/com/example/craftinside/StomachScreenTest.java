/*
 * Opens the stomach screen with CraftInsideKeybinds.OPEN_STOMACH_KEY and checks what it shows and
 * what the trash control does. The rendered text lists the contents newest first, with a trash "x"
 * on each row and the recipes the contents allow, and a sync updates the screen already open. The
 * trash control is checked for a left click, a held left button and a right click. Each click is
 * sent at TRASH_X and ROW_Y on the first contents row; left reads the stomach count, and dropped
 * totals the items dropped within 3 blocks.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideKeybinds;
import com.example.craftinside.client.StomachScreen;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.Host;

class StomachScreenTest {
    /** The trash "x" of the first contents row, and the screen's size is 427 x 240. */
    private static final int TRASH_X = 385, ROW_Y = 30;

    /**
     * The item is added before the key press, so the screen shows it as soon as it opens.
     */
    private static Host openWith(Item item, int count) {
        Host game = TestGame.boot();
        TestGame.stomach(game.player()).addItem(item, count);
        CraftInsideKeybinds.OPEN_STOMACH_KEY.press();
        game.tick(2);
        return game;
    }

    private static int dropped(Host game) {
        return game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(3)).stream()
            .mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    private static int left(Host game, Item item) {
        return TestGame.stomach(game.player()).getContents().getOrDefault(item, 0);
    }

    @Test
    void openKeyShowsContentsNewestFirstAndCraftableRecipes() {
        Host game = TestGame.boot();
        IStomach stomach = TestGame.stomach(game.player());
        stomach.addItem(Items.OAK_PLANKS, 3);
        stomach.addItem(Items.STICK, 2);
        stomach.addItem(Items.OAK_LOG, 1);
        CraftInsideKeybinds.OPEN_STOMACH_KEY.press();
        game.tick(2);
        StomachScreen screen = (StomachScreen) game.client.f_91080_;
        List<String> shown = game.client.renderScreen(0, 0, 0).texts;
        // The texts after "Contents", minus the last one, are each row's count followed by its
        // "x". Newest first, that gives the log (1), the sticks (2), then the planks (3).
        assertEquals(List.of("x1", "x", "x2", "x", "x3", "x"), shown.subList(shown.indexOf("Contents") + 1, shown.size() - 1));
        assertTrue(shown.containsAll(List.of("Oak Planks x4", "Stick x4")));
        assertTrue(!shown.contains("Torch x4"));

        stomach.addItem(Items.COAL, 1);
        CraftInsideStomachHandler.sendSync(game.player());
        game.tick(1);
        // A sync while the screen is open keeps the same screen object and refreshes it, so Torch
        // x4 shows up once coal is added.
        assertSame(screen, game.client.f_91080_);
        assertTrue(game.client.renderScreen(0, 0, 0).texts.contains("Torch x4"));
    }

    @Test
    void leftClickOnTrashRemovesOneIntoTheWorld() {
        Host game = openWith(Items.COBBLESTONE, 5);
        game.client.f_91080_.m_6375_(TRASH_X, ROW_Y, 0);
        game.client.f_91080_.m_6348_(TRASH_X, ROW_Y, 0);
        game.tick(1);
        assertEquals(4, left(game, Items.COBBLESTONE));
        ItemEntity drop = game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(3)).get(0);
        assertEquals(1, drop.m_32055_().m_41613_());
        // One click removes one item, and its drop has a pickup delay above 15 and at most 20. Ten
        // more ticks take nothing, so a single click does not keep draining.
        assertTrue(drop.getPickUpDelay() > 15 && drop.getPickUpDelay() <= 20);
        game.tick(10);
        assertEquals(4, left(game, Items.COBBLESTONE));
    }

    @Test
    void holdingTrashSpeedsUpThenTakesTheRest() {
        Host game = openWith(Items.COBBLESTONE, 500);
        game.client.f_91080_.m_6375_(TRASH_X, ROW_Y, 0);
        game.tick(20);
        // One for the click, then 1/8 per tick growing by (12 - 1/8) / 180 per tick.
        float progress = 0;
        for (int t = 1; t <= 19; t++) progress += 0.125F + (12.0F - 0.125F) * t / 180.0F;
        // The sum for ticks 1 to 19 is 19 × 0.125 + 11.875 × 190 / 180, about 2.375 + 12.535 =
        // 14.9, cut to 14. So 500 - 1 - 14 = 485 should remain, within 1.
        assertEquals(500 - 1 - (int) progress, left(game, Items.COBBLESTONE), 1);
        game.tick(41);
        // After 61 ticks held in all, the rest is gone, and all 500 lie in the world as drops.
        assertEquals(0, left(game, Items.COBBLESTONE));
        assertEquals(500, dropped(game));
    }

    @Test
    void rightClickOnTrashRemovesTheWholeRow() {
        Host game = openWith(Items.STICK, 7);
        // Button 1 empties the whole row of 7 sticks at once.
        game.client.f_91080_.m_6375_(TRASH_X, ROW_Y, 1);
        game.tick(2);
        assertEquals(0, left(game, Items.STICK));
        assertEquals(7, dropped(game));
    }
}
