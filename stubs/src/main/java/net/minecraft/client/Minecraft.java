// Stand-in for Minecraft 1.20.1: the one client; it ticks, handles keys, screens, chat commands, sounds and particles.
package net.minecraft.client;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import javax.imageio.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.sounds.*;
import net.minecraft.commands.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The GUI-scaled window size: 854 x 480 at scale 2. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final ForgeGui gui = new ForgeGui();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final User user = new User("Dev");
    private final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemColors itemColors = new ItemColors();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private CommandDispatcher<CommandSourceStack> clientCommands;
    private Connection connection;
    private boolean useWasDown;

    public static Minecraft m_91087_() { return INSTANCE; }

    public User m_91094_() { return user; }

    public Font font() { return font; }

    public SoundManager m_91106_() { return soundManager; }

    public EntityModelSet m_167973_() { return entityModels; }

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public ItemColors getItemColors() { return itemColors; }

    public MinecraftServer getSingleplayerServer() { return connection.server(); }

    /** Only a pause screen pauses the integrated server's client. */
    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); }

    /**
     * Tasks always wait for the next tick() here; Minecraft's event loop runs one at once when
     * called on its own thread outside another task.
     */
    public void execute(Runnable task) { tasks.add(task); }

    /** Back to the title screen: no world and no player, for one client tick. */
    public void leaveWorld() {
        if (f_91074_ == null) return;
        m_91152_(null);
        f_91073_ = null;
        f_91074_ = null;
        connection = null;
        tasks.clear();
        tick();
    }

    /** Joins the server as the given player: a new client world and a LocalPlayer sharing its inventory. */
    public void joinWorld(ServerPlayer player) {
        if (connection == null) {
            connection = player.connection;
            f_91073_ = new ClientLevel(player.m_20194_());
            gui.clear();
            f_91061_.clear();
            soundManager.clear();
            m_91152_(null);
            clientCommands = new CommandDispatcher<>();
            MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(clientCommands));
        }
        if (f_91074_ != null) f_91074_.m_146870_();
        f_91074_ = new LocalPlayer(f_91073_, player);
        f_91073_.m_7967_(f_91074_);
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) f_91080_.m_86600_();
        else if (f_91074_ != null) handleKeybinds();
        if (f_91073_ != null) f_91073_.tick();
        f_91061_.tick();
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Runs on the server's side of this player, as a packet from it would. */
    public void onServer(Consumer<ServerPlayer> action) {
        UUID id = f_91074_.m_20148_();
        connection.sendToServer(() -> action.accept(getSingleplayerServer().getPlayer(id)));
    }

    private void handleKeybinds() {
        // Each click uses an item once, directly on the server; Minecraft's client also repeats
        // use every few ticks while the key stays held and no item is in use.
        while (f_91066_.f_92095_.m_90859_()) {
            onServer(player -> {
                for (InteractionHand hand : InteractionHand.values()) if (player.useItem(hand).consumesAction()) break;
            });
        }
        // A release sends stopUsingItem whether or not an item is being used; Minecraft only
        // releases when the player is using one.
        if (useWasDown && !f_91066_.f_92095_.m_90857_()) onServer(ServerPlayer::stopUsingItem);
        useWasDown = f_91066_.f_92095_.m_90857_();
        while (f_91066_.keyDrop.m_90859_()) onServer(player -> player.dropSelected(false));
    }

    /** A typed chat command: it runs on the client's dispatcher when it parses there, else on the server. */
    public void sendChat(String command) {
        if (!command.startsWith("/")) return;
        CommandSourceStack source = new CommandSourceStack(message -> gui.receive(message, false), 0, f_91074_);
        ParseResults<CommandSourceStack> parse = clientCommands.parse(command.substring(1), source);
        if (parse.getException() != null) {
            onServer(player -> player.m_20194_().getCommands().performPrefixedCommand(player.m_20194_().createCommandSourceStack(player), command));
            return;
        }
        try {
            clientCommands.execute(parse);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
        }
    }

    /** A frame of the GUI: the HUD overlays, then the open screen over them. */
    public GuiGraphics renderScreen(int mouseX, int mouseY, float partialTick) {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(GUI_WIDTH, GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB));
        gui.overlays.forEach(overlay -> overlay.render(gui, graphics, partialTick, GUI_WIDTH, GUI_HEIGHT));
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, partialTick);
        return graphics;
    }

    public Path saveScreenshot(Path file) {
        try {
            ImageIO.write(renderScreen(0, 0, 0).image, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** First-person hands: each hand posts RenderHandEvent and, unless cancelled, is drawn, in its own pose-stack push. */
    public void renderHands(PoseStack poseStack, MultiBufferSource buffers, float partialTick) {
        for (InteractionHand hand : InteractionHand.values()) {
            poseStack.m_85836_();
            RenderHandEvent event = new RenderHandEvent(hand, poseStack, partialTick);
            if (!MinecraftForge.EVENT_BUS.post(event)) entityRenderDispatcher.renderHand(f_91074_, hand, poseStack, buffers);
            poseStack.m_85849_();
        }
    }
}
