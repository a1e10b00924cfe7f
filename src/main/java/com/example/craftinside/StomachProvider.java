/*
 * Attaches one Stomach instance per provider as a saveable capability. getCapability exposes it
 * only when asked for CraftInsideCapabilities.STOMACH, and NBT save and load go straight to that
 * same instance.
 */
package com.example.craftinside;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class StomachProvider implements ICapabilityProvider, ICapabilitySerializable<CompoundTag> {

    private final IStomach stomach = new Stomach();
    private final LazyOptional<IStomach> optional = LazyOptional.of(() -> stomach);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // orEmpty returns the shared optional for the stomach capability and an empty one for any
        // other; side is ignored.
        return CraftInsideCapabilities.STOMACH.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return stomach.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        stomach.deserializeNBT(tag);
    }
}
