// Stand-in for Minecraft 1.20.1: draws a block as a unit cube whose faces take the textures of its block model.
package net.minecraft.client.renderer.block;

import java.util.*;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

/**
 * Draws every block as a full unit cube, each face with its own cutout texture named in the
 * block's model JSON, whereas Minecraft draws the baked model in its real shape from the blocks
 * atlas.
 */
public class BlockRenderDispatcher {
    /** Each model face with the axis it faces along (0 x, 1 y, 2 z) and its side of the cube. */
    private static final String[] FACES = { "down", "up", "north", "south", "west", "east" };
    private static final int[][] AXIS_SIDE = { { 1, 0 }, { 1, 1 }, { 2, 0 }, { 2, 1 }, { 0, 0 }, { 0, 1 } };
    private final Map<ResourceLocation, JsonElement> models = ResourceManager.listJson("assets", "models/block");

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) { // renderSingleBlock
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        JsonObject textures = models.get(id).getAsJsonObject().getAsJsonObject("textures");
        PoseStack.Pose pose = poseStack.m_85850_();
        for (int f = 0; f < FACES.length; f++) {
            ResourceLocation texture = new ResourceLocation(textures.get(FACES[f]).getAsString());
            VertexConsumer buffer = buffers.m_6299_(RenderType.m_110458_(
                new ResourceLocation(texture.getNamespace(), "textures/" + texture.getPath() + ".png")));
            int axis = AXIS_SIDE[f][0], side = AXIS_SIDE[f][1];
            float[] normal = new float[3];
            normal[axis] = side * 2 - 1;
            for (int corner = 0; corner < 4; corner++) {
                float[] p = new float[3];
                p[axis] = side;
                p[(axis + 1) % 3] = corner == 1 || corner == 2 ? 1 : 0;
                p[(axis + 2) % 3] = corner >= 2 ? 1 : 0;
                buffer.m_252986_(pose.m_252922_(), p[0], p[1], p[2]).m_85950_(1, 1, 1, 1)
                    .m_7421_(p[(axis + 1) % 3], p[(axis + 2) % 3]).m_86008_(overlay).m_85969_(light)
                    .m_252939_(pose.m_252943_(), normal[0], normal[1], normal[2]).m_5752_();
            }
        }
    }
}
