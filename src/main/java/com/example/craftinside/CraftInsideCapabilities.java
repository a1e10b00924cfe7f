/*
 * Exposes the IStomach capability handle, obtained from CapabilityManager through a type token,
 * for lookups on entities.
 */
package com.example.craftinside;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class CraftInsideCapabilities {
    public static final Capability<IStomach> STOMACH = CapabilityManager.get(new CapabilityToken<>() {});
}
