// Stand-in for Forge's NetworkEvent: the context a packet handler gets.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        @Nullable
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();
        private boolean handled;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable task) {
            work.add(task);
            // Complete before the task has run; Forge's future completes once the main thread runs
            // it.
            return CompletableFuture.completedFuture(null);
        }

        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            this.handled = handled;
        }

        public boolean handled() {
            return handled;
        }

        /** The main thread's turn: run what the handler queued. */
        public void runWork() {
            work.forEach(Runnable::run);
        }
    }
}
