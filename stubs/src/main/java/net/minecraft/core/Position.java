// Stand-in for Minecraft 1.20.1: anything with x, y and z.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
