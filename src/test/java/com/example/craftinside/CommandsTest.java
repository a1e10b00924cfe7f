/*
 * Drives the craftinside commands by typing them into chat and checks the reply each one leaves.
 * Operators can read and set both masteries. A value below 0.01, a non-operator and the server
 * console are all refused. The client-side torso switch works without operator rights.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideRenderHandler;

import net.minecraftforge.fml.Host;

class CommandsTest {
    /**
     * Sends one chat line, lets one tick pass so the command is processed, and returns the last
     * chat line as its reply.
     */
    private static String type(Host game, String command) {
        game.client.sendChat(command);
        game.tick(1);
        return TestGame.lastChat(game);
    }

    @Test
    void operatorReadsAndSetsBothMasteries() {
        Host game = TestGame.boot();
        game.server.setOperator(game.player(), true);
        assertEquals("Eating mastery: 1.000", type(game, "/craftinside mastery"));
        // Replies print three decimals, so 2.5 reads back as 2.500.
        assertEquals("Eating mastery set to 2.500", type(game, "/craftinside mastery set 2.5"));
        assertEquals("Crafting mastery: 1.000", type(game, "/craftinside craftmastery"));
        assertEquals("Crafting mastery set to 1.250", type(game, "/craftinside craftmastery set 1.25"));
        assertEquals(2.5F, TestGame.stomach(game.player()).getMastery());
        assertEquals(1.25F, TestGame.stomach(game.player()).getCraftMastery());
    }

    @Test
    void refusedBelowMinimumForNonOperatorsAndFromTheConsole() {
        Host game = TestGame.boot();
        game.server.setOperator(game.player(), true);
        // After the refusal, craft mastery is still its starting 1.0, as the next assertion
        // checks.
        assertEquals("Float must not be less than 0.01, found 0.0", type(game, "/craftinside craftmastery set 0"));
        assertEquals(1.0F, TestGame.stomach(game.player()).getCraftMastery());
        game.server.setOperator(game.player(), false);
        assertEquals("Unknown or incomplete command", type(game, "/craftinside mastery set 3"));
        assertEquals(1.0F, TestGame.stomach(game.player()).getMastery());
        // Run from the server's own command source, where there is no player to read, the mastery
        // query returns 0.
        assertEquals(0, game.server.getCommands().performPrefixedCommand(game.server.createCommandSourceStack(), "/craftinside mastery"));
    }

    @Test
    void clientTorsoCommandSwitchesTheTorso() {
        Host game = TestGame.boot();
        assertEquals("Crafting-table torso off", type(game, "/craftinside torso off"));
        assertFalse(CraftInsideRenderHandler.isTorsoEnabled());
        // With no argument after being switched off, the command reports the torso on.
        assertEquals("Crafting-table torso on", type(game, "/craftinside torso"));
        assertTrue(CraftInsideRenderHandler.isTorsoEnabled());
        game.server.setOperator(game.player(), true);
        assertEquals("Eating mastery: 1.000", type(game, "/craftinside mastery"));
    }
}
