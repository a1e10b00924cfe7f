// Stand-in for Forge 47: a setup event whose enqueued work runs after it on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        // This future never completes; Forge's completes once the work has run.
        return new CompletableFuture<>();
    }

    /** Run by the host once the event has been posted. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
