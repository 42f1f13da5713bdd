// Stand-in host state: the one world, its two views and the player, and the printed output.
package standin;

import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class Host {
    public static Consumer<String> out = System.out::println;
    public static World world;
    public static ServerLevel server;
    public static ClientLevel client;
    public static ServerPlayer serverPlayer;
    public static LocalPlayer localPlayer;

    private Host() {
    }

    public static void print(String line) {
        out.accept(line);
    }

    public static String num(double v) {
        return Client.num(v);
    }
}
