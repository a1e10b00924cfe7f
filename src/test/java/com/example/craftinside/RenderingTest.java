/*
 * Renders the local player and a Craftick into recording buffers and inspects the vertices kept
 * for each render type. The torso model draws a crafting-table cube on the body and fewer skin
 * cubes, and the torso command switches back to the plain player. The arm values f_102811_ and
 * f_103374_ change between camera modes and renderHands, and eating moves only the main-hand item.
 * The render helper switches the camera type for one render and then sets it back. table and hands
 * look up buffers by texture path, so each check counts the vertices drawn with one texture.
 */
package com.example.craftinside;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.example.craftinside.client.CraftInsideKeybinds;
import com.example.craftinside.client.CraftInsideTorsoModel;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.CameraType;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.Host;

class RenderingTest {
    /**
     * The camera type is set back to FIRST_PERSON after rendering, so later code starts in first
     * person.
     */
    private static Map<RenderType, BufferBuilder> render(Host game, CameraType camera) {
        game.client.f_91066_.m_92157_(camera);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.client.m_91290_().render(game.client.f_91074_, 0, 0, 0, 0, 1, new PoseStack(), buffers, 15728880);
        game.client.f_91066_.m_92157_(CameraType.FIRST_PERSON);
        return buffers.buffers();
    }

    /**
     * A texture with no buffer yields an empty list, so an undrawn face counts as zero vertices
     * instead of failing on null.
     */
    private static List<BufferBuilder.Vertex> table(Map<RenderType, BufferBuilder> buffers, String texture) {
        BufferBuilder buffer = buffers.get(RenderType.m_110458_(new ResourceLocation("textures/block/" + texture + ".png")));
        return buffer == null ? List.of() : buffer.vertices;
    }

    private static PlayerModel<?> model(Host game) {
        return ((PlayerRenderer) game.client.m_91290_().m_114382_(game.client.f_91074_)).m_7200_();
    }

    @Test
    void torsoIsACraftingTableOnTheBodyAndOffIsVanilla() {
        Host game = TestGame.boot();
        var buffers = render(game, CameraType.THIRD_PERSON_BACK);
        assertInstanceOf(CraftInsideTorsoModel.class, model(game));
        // Each cube has 6 faces of 4 vertices, or 24. The skin layer draws 10 cubes with the torso
        // on and 12 with it off, so the torso removes two skin cubes.
        assertEquals(10 * 24, buffers.get(RenderType.entityTranslucent(game.client.f_91074_.getSkinTextureLocation())).vertices.size());
        // 12 side vertices are three faces; the front, top and oak_planks textures add one face
        // each, six in all.
        assertEquals(12, table(buffers, "crafting_table_side").size());
        for (String face : List.of("crafting_table_front", "crafting_table_top", "oak_planks")) assertEquals(4, table(buffers, face).size());
        // Through the entity pose (flipped, body pivot 1.501 up) the 12-pixel cube spans +-0.375 and 1.501 down to 0.751.
        for (var v : table(buffers, "crafting_table_front")) {
            assertEquals(-0.375F, v.z(), 1e-4);
            assertEquals(0.375F, Math.abs(v.x()), 1e-4);
            assertTrue(Math.abs(v.y() - 1.501F) < 1e-4 || Math.abs(v.y() - 0.751F) < 1e-4);
        }
        // In third person the f_104200_ values of the two arm parts sit at -7 and 7.
        assertEquals(-7F, model(game).f_102811_.f_104200_);
        assertEquals(7F, model(game).f_103374_.f_104200_);

        render(game, CameraType.FIRST_PERSON);
        // A first-person render moves the value to -5.
        assertEquals(-5F, model(game).f_102811_.f_104200_);
        render(game, CameraType.THIRD_PERSON_BACK);
        game.client.f_91074_.m_150109_().m_6836_(0, new ItemStack(Items.STICK));
        // renderHands runs right after a third-person render and still leaves the values at -5 and
        // 5, so hand rendering does not keep the third-person offsets.
        game.client.renderHands(new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertEquals(-5F, model(game).f_102811_.f_104200_);
        assertEquals(5F, model(game).f_103374_.f_104200_);

        game.client.sendChat("/craftinside torso off");
        buffers = render(game, CameraType.THIRD_PERSON_BACK);
        // The torso is switched back on before the assertions; the buffers checked were captured
        // while it was off.
        game.client.sendChat("/craftinside torso on");
        assertEquals(12 * 24, buffers.get(RenderType.entityTranslucent(game.client.f_91074_.getSkinTextureLocation())).vertices.size());
        assertTrue(table(buffers, "crafting_table_side").isEmpty());
    }

    @Test
    void craftickIsDrawnAsACraftingTableBlockAtItsPosition() {
        Host game = TestGame.boot();
        var craftick = CraftInsideEntities.CRAFTICK.get().m_20615_(game.client.f_91073_);
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.client.m_91290_().render(craftick, 2, 0, 3, 0, 1, new PoseStack(), buffers, 15728880);
        var drawn = buffers.buffers();
        // The front and side textures each draw two faces and the top and oak_planks one, six
        // faces in all.
        var faces = Map.of("crafting_table_front", 8, "crafting_table_side", 8, "crafting_table_top", 4, "oak_planks", 4);
        faces.forEach((texture, vertices) -> assertEquals(vertices, table(drawn, texture).size(), texture));
        for (var v : table(drawn, "crafting_table_top")) {
            // Rendered at x 2 and z 3, the top face's corners lie 0.3 from that position on x and
            // z, at height 0.6.
            assertEquals(0.3F, Math.abs(v.x() - 2), 1e-4);
            assertEquals(0.6F, v.y(), 1e-4);
            assertEquals(0.3F, Math.abs(v.z() - 3), 1e-4);
        }
    }

    @Test
    void mainHandSwingsWhileEatingAndTheOffHandStays() {
        Host game = TestGame.boot();
        var inventory = game.client.f_91074_.m_150109_();
        inventory.m_6836_(0, new ItemStack(Items.OAK_PLANKS, 3));
        inventory.f_35976_.set(0, new ItemStack(Items.STICK));
        var before = hands(game);
        CraftInsideKeybinds.EAT_KEY.press();
        game.tick(12);
        var during = hands(game);
        CraftInsideKeybinds.EAT_KEY.release();
        assertEquals(before.get("stick"), during.get("stick"));
        // After 12 ticks of eating, the oak planks in the main hand have moved, while the stick in
        // f_35976_ is drawn exactly as before.
        assertNotEquals(before.get("oak_planks"), during.get("oak_planks"));
    }

    private static Map<String, List<BufferBuilder.Vertex>> hands(Host game) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.client.renderHands(new PoseStack(), buffers, 0);
        return Map.of("oak_planks", buffers.buffers().get(RenderType.m_110458_(new ResourceLocation("textures/item/oak_planks.png"))).vertices,
            "stick", buffers.buffers().get(RenderType.m_110458_(new ResourceLocation("textures/item/stick.png"))).vertices);
    }
}
