// The start: boots the stand-in game with Craft Inside loaded (the same boot the tests use), then plays a
// few steps as a player would and prints what the player sees.
import java.nio.file.Path;

import com.example.craftinside.CraftInsideCapabilities;
import com.example.craftinside.client.CraftInsideKeybinds;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.Host;

public class Example {
    public static void main(String[] args) {
        Host game = Host.boot();
        Minecraft mc = game.client;
        Inventory inventory = mc.f_91074_.m_150109_();
        inventory.m_6836_(0, new ItemStack(Items.OAK_PLANKS, 3));
        inventory.m_6836_(1, new ItemStack(Items.OAK_LOG, 1));

        // Hold the eat key on the planks for two bites, then on the log for one.
        hold(game, CraftInsideKeybinds.EAT_KEY, 70);
        // Setting this to 1 points the second hold at the log placed in slot 1.
        inventory.f_35977_ = 1;
        hold(game, CraftInsideKeybinds.EAT_KEY, 36);
        System.out.println("Action bar: " + mc.gui.overlayMessage.getString());

        // Open the stomach, pick the first recipe and craft it.
        hold(game, CraftInsideKeybinds.OPEN_STOMACH_KEY, 2);
        Path png = mc.saveScreenshot(Path.of("stomach-screen.png").toAbsolutePath());
        System.out.println("Stomach screen saved to " + png);
        // These coordinates depend on the stomach screen's layout, so moving its recipe list or
        // Craft button breaks both clicks.
        mc.f_91080_.m_6375_(40, 65, 0);
        mc.f_91080_.m_6375_(100, 215, 0);
        // The stick craft takes 90 ticks, so 40 lands mid-craft for the screenshot, and 60 more
        // passes the end.
        game.tick(40);
        System.out.println("Craft progress bar saved to " + mc.saveScreenshot(Path.of("craft-progress.png").toAbsolutePath()));
        game.tick(60);

        game.player().getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach ->
            System.out.println("Stomach contents: " + stomach.getContents()));
        game.server.overworld().m_45976_(ItemEntity.class, game.player().m_20191_().m_82400_(3))
            .forEach(item -> System.out.println("Crafted and dropped at the player: " + item.m_32055_()));
        mc.gui.chat.forEach(line -> System.out.println("Chat: " + line.getString()));
    }

    /**
     * The extra tick after the release lets the game see the key go up before the next step
     * presses anything.
     */
    private static void hold(Host game, KeyMapping key, int ticks) {
        key.press();
        game.tick(ticks);
        key.release();
        game.tick(1);
    }
}
