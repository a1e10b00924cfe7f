/*
 * Hooks client events for the mod. It records the buffer source of each living-entity render and
 * advances the eat, craft and vacuum client handlers once per client tick. It also sends an
 * OpenStomachPacket for each press of the stomach key and bends the first-person main hand while
 * eating. resetHandBeforeRender listens to the same hand event and resets the arms when the player
 * model is a CraftInsideTorsoModel.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInside;
import com.example.craftinside.CraftInsideNetwork;
import com.example.craftinside.OpenStomachPacket;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = CraftInside.MODID,
    bus   = Mod.EventBusSubscriber.Bus.FORGE,
    value = Dist.CLIENT
)
public class CraftInsideForgeEvents {

    @SubscribeEvent
    public static void captureBufferSource(RenderLivingEvent.Pre<?, ?> event) {
        CraftInsideRenderHandler.setCurrentBufferSource(event.getMultiBufferSource());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // The three handlers only advance when mc.m_91104_() is false, but key presses below are
        // drained on every END tick.
        if (!mc.m_91104_()) {
            CraftInsideEatClientHandler.tick();
            CraftInsideCraftClientHandler.tick();
            CraftInsideVacuumClientHandler.tick();
        }
        // Each pass sends one packet, so several presses queued since the last tick become several
        // requests.
        while (CraftInsideKeybinds.OPEN_STOMACH_KEY.m_90859_()) {
            CraftInsideStomachClientHandler.clearSuppressReopen();
            CraftInsideNetwork.CHANNEL.sendToServer(new OpenStomachPacket());
        }
    }

    @SubscribeEvent
    public static void renderEatingHand(RenderHandEvent event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        float progress = CraftInsideEatClientHandler.getEatProgress(event.getPartialTick());
        // getEatProgress returns -1 when not eating, which leaves the hand untouched.
        if (progress < 0f) return;

        // The argument reaches π/2 at progress 0.15 and stays there, so rampUp grows over the
        // first 15% of progress and is flat after; the wobble argument is progress times 60.
        float rampUp = Mth.m_14031_(Math.min(progress, 0.15f) / 0.15f * (float) (Math.PI / 2.0));
        float wobble = 0.03f * Mth.m_14031_(progress * 32.0f * 1.875f) * rampUp;
        float sign = mc.f_91074_.m_5737_() == HumanoidArm.RIGHT ? 1f : -1f;

        // atan2(0.56, 0.72) is about 37.9 degrees. With rampUp 1, m_5737_ returning RIGHT and the
        // 1.4 multiplier, the yaw is about 53 degrees; otherwise the sign flips it.
        float baseSwingYawDeg = (float) Math.toDegrees(Math.atan2(0.56, 0.72));
        ItemStack stack = mc.f_91074_.m_21205_();
        BakedModel bakedModel = mc.m_91291_().m_174264_(stack, mc.f_91073_, mc.f_91074_, 0);
        float multiplier = bakedModel.m_7539_() ? 1.2f : 1.4f;
        float swingYaw = sign * baseSwingYawDeg * multiplier * rampUp;
        float tilt = 35.0f * rampUp;

        PoseStack p = event.getPoseStack();
        p.m_252781_(Axis.f_252436_.m_252977_(swingYaw));
        p.m_85837_(0.0,  -0.35f * rampUp + wobble, 0.22f * rampUp);
        p.m_252781_(Axis.f_252529_.m_252977_(tilt));
    }

    @SubscribeEvent
    public static void resetHandBeforeRender(RenderHandEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        EntityRenderer<?> raw = mc.m_91290_().m_114382_(mc.f_91074_);
        if (!(raw instanceof PlayerRenderer renderer)) return;
        PlayerModel<?> playerModel = renderer.m_7200_();
        if (playerModel instanceof CraftInsideTorsoModel<?> torso) {
            torso.resetArmsForFirstPerson();
        }
    }
}
