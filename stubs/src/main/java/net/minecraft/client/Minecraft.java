// Stand-in for Minecraft 1.20.1: the one client; it ticks, handles keys, screens, chat commands, sounds and particles.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The GUI-scaled window size: 854 x 480 at scale 2. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;

    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Gui gui = new Gui();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    private final User user = new User("Dev");
    private final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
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

    public ItemRenderer m_91291_() { return itemRenderer; }

    public ItemColors getItemColors() { return itemColors; }

    public Connection getConnection() { return connection; }

    public MinecraftServer getSingleplayerServer() { return connection.server(); }

    /** Only a pause screen pauses the integrated server's client. */
    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); }

    public void execute(Runnable task) { tasks.add(task); }

    /** Joins the server as the given player: a new client world and a LocalPlayer sharing its inventory. */
    public void joinWorld(ServerPlayer player) {
        if (connection == null || connection.server() != player.m_20194_()) {
            connection = player.connection;
            f_91073_ = new ClientLevel(player.m_20194_());
            tasks.clear();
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
        else handleKeybinds();
        if (f_91073_ != null) f_91073_.tick();
        f_91061_.tick();
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Use and drop keys act on the server's player, as their packets would. */
    private void handleKeybinds() {
        while (f_91066_.f_92095_.m_90859_()) {
            connection.sendToServer(() -> {
                ServerPlayer player = getSingleplayerServer().getPlayer(f_91074_.m_20148_());
                for (InteractionHand hand : InteractionHand.values()) {
                    if (player == null || player.useItem(hand).consumesAction()) break;
                }
            });
        }
        if (useWasDown && !f_91066_.f_92095_.m_90857_()) {
            connection.sendToServer(() -> {
                ServerPlayer player = getSingleplayerServer().getPlayer(f_91074_.m_20148_());
                if (player != null) player.stopUsingItem();
            });
        }
        useWasDown = f_91066_.f_92095_.m_90857_();
        while (f_91066_.keyDrop.m_90859_()) {
            connection.sendToServer(() -> getSingleplayerServer().getPlayer(f_91074_.m_20148_()).dropSelected(false));
        }
    }

    /** Typed chat: a command runs on the client's dispatcher when it parses there, else on the server. */
    public void sendChat(String text) {
        if (!text.startsWith("/")) return;
        String command = text.substring(1);
        CommandSourceStack source = new CommandSourceStack(message -> gui.receive(message, false), 0, f_91074_);
        ParseResults<CommandSourceStack> parse = clientCommands.parse(command, source);
        if (parse.getException() == null) {
            try {
                clientCommands.execute(parse);
            } catch (CommandSyntaxException e) {
                source.sendFailure(Component.m_237113_(e.getMessage()));
            }
        } else {
            connection.sendToServer(() -> {
                ServerPlayer player = getSingleplayerServer().getPlayer(f_91074_.m_20148_());
                getSingleplayerServer().getCommands().performPrefixedCommand(getSingleplayerServer().createCommandSourceStack(player), command);
            });
        }
    }

    /** Draws the open screen into an image and saves it as a PNG. */
    public Path saveScreenshot(Path file, int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(GUI_WIDTH, GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        try {
            ImageIO.write(image, "png", file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** First-person hands: each hand posts RenderHandEvent and, unless cancelled, is drawn. */
    public void renderHands(PoseStack poseStack, MultiBufferSource buffers, float partialTick) {
        for (InteractionHand hand : InteractionHand.values()) {
            poseStack.m_85836_();
            RenderHandEvent event = new RenderHandEvent(hand, poseStack, buffers, 15728880, partialTick, f_91074_.m_21120_(hand));
            if (!MinecraftForge.EVENT_BUS.post(event)) entityRenderDispatcher.renderHand(f_91074_, hand, poseStack, buffers);
            poseStack.m_85849_();
        }
    }
}
