// Stand-in for Forge 47: a living entity is being drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final MultiBufferSource buffers;

    /**
     * The renderer, partial tick, pose stack and light are dropped here, while Forge keeps each
     * with a getter.
     */
    public RenderLivingEvent(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        this.entity = entity;
        this.buffers = buffers;
    }

    public T getEntity() { return entity; }

    public MultiBufferSource getMultiBufferSource() { return buffers; }

    /** Before the entity is drawn; cancelling skips it. */
    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
            super(entity, renderer, partialTick, poseStack, buffers, light);
        }
    }
}
