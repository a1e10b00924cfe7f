// Stand-in for Forge 47: runs code only on the given side.
package net.minecraftforge.fml;

import java.util.function.*;
import net.minecraftforge.api.distmarker.*;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        // The side is always the client here; Forge checks the running distribution.
        if (dist == Dist.CLIENT) toRun.get().run();
    }
}
