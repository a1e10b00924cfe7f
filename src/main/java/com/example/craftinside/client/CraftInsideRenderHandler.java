/*
 * Runs the client side of the crafting-table torso. When layers are registered it defines a normal
 * and a slim torso layer. When layers are added it records each player renderer's current model
 * beside a torso model built from the matching layer. applyModel then writes one of the two into
 * the renderer's model field by reflection, chosen by the shared torsoEnabled flag;
 * setTorsoEnabled reapplies that choice to every recorded renderer. It also registers the craftick
 * renderer and a craft-progress overlay, and keeps the buffer source last passed in for the torso
 * to draw into.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInside;
import com.example.craftinside.CraftInsideEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Owns the crafting-table torso: its layers, the switch between the torso and the vanilla player
 * model, and the buffer source the torso draws its table into.
 */
@Mod.EventBusSubscriber(modid = CraftInside.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CraftInsideRenderHandler {

    public static final ModelLayerLocation TORSO =
            new ModelLayerLocation(new ResourceLocation(CraftInside.MODID, "torso"), "main");
    public static final ModelLayerLocation TORSO_SLIM =
            new ModelLayerLocation(new ResourceLocation(CraftInside.MODID, "torso_slim"), "main");

    /**
     * Starts true, so renderers receive the torso model as soon as addLayers runs.
     */
    private static boolean torsoEnabled = true;
    /**
     * Holds only what setCurrentBufferSource last stored and stays null until the first call.
     */
    private static MultiBufferSource currentBufferSource;

    /** Per player renderer, its vanilla model and its torso model. */
    private static final Map<PlayerRenderer, PlayerModel<AbstractClientPlayer>> VANILLA_MODELS = new HashMap<>();
    /**
     * Filled together with VANILLA_MODELS in addLayers under the same keys, so a renderer found in
     * one map is also in the other.
     */
    private static final Map<PlayerRenderer, CraftInsideTorsoModel<AbstractClientPlayer>> TORSO_MODELS = new HashMap<>();

    public static boolean isTorsoEnabled() {
        return torsoEnabled;
    }

    /**
     * Switching swaps the model of every player renderer at once, so players drawn after the
     * command already use the new model.
     */
    public static void setTorsoEnabled(boolean enabled) {
        torsoEnabled = enabled;
        // Walks the vanilla map's keys; before addLayers has run both maps are empty, and only the
        // flag changes.
        VANILLA_MODELS.keySet().forEach(CraftInsideRenderHandler::applyModel);
    }

    public static void setCurrentBufferSource(MultiBufferSource bufferSource) {
        currentBufferSource = bufferSource;
    }

    public static MultiBufferSource getCurrentBufferSource() {
        return currentBufferSource;
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TORSO, () -> CraftInsideTorsoModel.createTorsoLayer(CubeDeformation.f_171458_, false));
        event.registerLayerDefinition(TORSO_SLIM, () -> CraftInsideTorsoModel.createTorsoLayer(CubeDeformation.f_171458_, true));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(CraftInsideEntities.CRAFTICK.get(), CraftickRenderer::new);
    }

    /** While a stomach craft runs, a bar a little above the hotbar fills with its progress. */
    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("craft_progress", (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
            if (!CraftInsideCraftClientHandler.isActive()) return;
            // The bar is 182 pixels wide and centred: on a screen 320 wide, left is 160 - 91 = 69
            // and the bar ends at 251, 56 pixels above the bottom.
            int left = screenWidth / 2 - 91;
            int top = screenHeight - 56;
            // A progress of 0.5 fills Math.round(91.0) = 91 pixels. The dark full-width strip is
            // drawn first so that the green fill covers its left part.
            int filled = Math.round(182 * CraftInsideCraftClientHandler.getProgress(partialTick));
            guiGraphics.m_280509_(left, top, left + 182, top + 4, 0xFF202020);
            guiGraphics.m_280509_(left, top, left + filled, top + 4, 0xFF80E040);
        });
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            // Any skin name other than "slim" gets the normal torso layer.
            boolean slim = "slim".equals(skin);
            // The model the renderer holds at this point is saved before applyModel replaces it,
            // so switching the torso off can restore it.
            VANILLA_MODELS.put(renderer, renderer.m_7200_());
            TORSO_MODELS.put(renderer, new CraftInsideTorsoModel<>(
                    event.getEntityModels().m_171103_(slim ? TORSO_SLIM : TORSO), slim));
            applyModel(renderer);
        }
    }

    private static void applyModel(PlayerRenderer renderer) {
        // The renderer's model field is protected, so it is set by its SRG name.
        PlayerModel<AbstractClientPlayer> model = torsoEnabled ? TORSO_MODELS.get(renderer) : VANILLA_MODELS.get(renderer);
        ObfuscationReflectionHelper.setPrivateValue(LivingEntityRenderer.class, renderer, model, "f_115290_");
    }
}
