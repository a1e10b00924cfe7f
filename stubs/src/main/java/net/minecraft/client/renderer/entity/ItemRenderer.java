// Stand-in for Minecraft 1.20.1: item models; block items are 3D, others flat, each showing its own sprite.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

/**
 * Builds models from the item id alone, ignoring level, entity, seed and overrides.
 */
public class ItemRenderer {
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        boolean block = stack.m_41720_() instanceof BlockItem;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        ResourceLocation sprite = new ResourceLocation(id.getNamespace(), (block ? "block/" : "item/") + id.getPath());
        return new BakedModel(block, new TextureAtlasSprite(sprite, 0, 1, 0, 1));
    }
}
