/*
 * Pairs a block position with its squared distance from the eye, so break candidates can be sorted
 * nearest first.
 */
package com.example.craftinside;

import net.minecraft.core.BlockPos;

/**
 * Squared distance keeps the same order as true distance, e.g. 2 and 3 become 4 and 9.
 */
record BlockCandidate(BlockPos pos, double distanceSqr) {}
