// Part of the stand-in host console (not Minecraft's code): its local client, the game of the
// first player to join, which runs the mod's client entrypoint, receivers, keys, HUD and screens.
package host;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_276;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class ClientHost {
    private static final class_310 CLIENT = class_310.method_1551();
    /** A frame is drawn right after a tick: the partial tick is 1, so entities are where the tick left them. */
    private static final class_9779 TICK_COUNTER = ignoreFreeze -> 1f;

    /** The first player to join: this client's player, whenever they are online. */
    private static UUID localId;
    /** That player's entity on the server, while connected. */
    private static class_3222 local;

    private ClientHost() {
    }

    /** The local player's entity on the server, or null while the client is not connected. */
    public static class_3222 serverPlayer() {
        return local;
    }

    /** A player connected to the server; the first one becomes the local client's player. */
    public static void onJoin(class_3222 player) {
        if (localId == null) {
            localId = player.method_5667();
        }
        if (!player.method_5667().equals(localId)) {
            return;
        }
        local = player;
        CLIENT.field_1687 = new class_638(player.method_73183());
        CLIENT.networkHandler = new class_634();
        CLIENT.field_1724 = new class_746(CLIENT.field_1687, player);
    }

    /** A player disconnected; for the local player this is the client's disconnect. */
    public static void onLeave(class_3222 player) {
        if (player != local) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(CLIENT.networkHandler, CLIENT);
        if (CLIENT.field_1755 != null) {
            CLIENT.method_1507(null);
        }
        CLIENT.field_1724 = null;
        CLIENT.field_1687 = null;
        CLIENT.networkHandler = null;
        local = null;
    }

    /** One client tick (END_CLIENT_TICK), after the server's tick. */
    public static void tick() {
        sync();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
    }

    /** A decoded server-to-client payload sent to {@code player}: handed to the client's receivers when that is the local player. */
    public static void receive(class_3222 player, class_8710 payload) {
        if (player == local && local != null) {
            ClientPlayNetworking.receive(payload);
        }
    }

    /** A client console line (key, click, drag, scroll, frame); false when the line is not one of them. */
    public static boolean handle(String[] words) {
        switch (words[0]) {
            case "key" -> key(words[1]);
            case "click" -> {
                class_11909 click = mouseAt(words, 3);
                if (CLIENT.field_1755 != null) {
                    CLIENT.field_1755.method_25402(click, false);
                }
            }
            case "drag" -> {
                class_11909 click = mouseAt(words, 5);
                if (CLIENT.field_1755 != null) {
                    CLIENT.field_1755.method_25403(click, Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                }
            }
            case "scroll" -> {
                sync();
                CLIENT.mouse.method_1598(0L, 0.0, Double.parseDouble(words[1]));
            }
            case "frame" -> frame(words.length > 1 ? words[1] : null);
            default -> {
                return false;
            }
        }
        return true;
    }

    /** A key goes to the open screen; with none open, the bindings on that key count a press. */
    private static void key(String name) {
        // GLFW numbers the letter and digit keys by their ASCII codes.
        int code = name.length() == 1 ? Character.toUpperCase(name.charAt(0))
                : name.equalsIgnoreCase("escape") ? GLFW.GLFW_KEY_ESCAPE : -1;
        if (code < 0) {
            throw new IndexOutOfBoundsException("unknown key " + name);
        }
        sync();
        if (CLIENT.field_1755 != null) {
            CLIENT.field_1755.method_25404(new class_11908(code));
            return;
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.code() == code) {
                binding.press();
            }
        }
    }

    /** Moves the cursor to the line's X Y and gives the click there, with the button at {@code buttonIndex} (default left). */
    private static class_11909 mouseAt(String[] words, int buttonIndex) {
        sync();
        CLIENT.mouse.x = Double.parseDouble(words[1]);
        CLIENT.mouse.y = Double.parseDouble(words[2]);
        int button = words.length > buttonIndex ? Integer.parseInt(words[buttonIndex]) : 0;
        return new class_11909(CLIENT.mouse.x, CLIENT.mouse.y, button);
    }

    /**
     * One frame on a cleared (opaque black) framebuffer: the camera follows the player, the world render
     * event runs, then the HUD elements and the open screen draw.
     */
    private static void frame(String file) {
        sync();
        class_276 framebuffer = CLIENT.method_1522();
        framebuffer.image.method_4326(0, 0, framebuffer.field_1482, framebuffer.field_1481, 0xFF000000);
        class_332 context = new class_332(framebuffer, CLIENT.method_22683());
        if (CLIENT.field_1724 != null) {
            class_4184 camera = CLIENT.field_1773.method_19418();
            camera.method_19321(CLIENT.field_1724.method_73183(), CLIENT.field_1724,
                    !CLIENT.field_1690.method_31044().method_31034(), false, 1f);
            CLIENT.field_1773.method_3196(camera, 1f, true);
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            });
            for (HudElement element : HudElementRegistry.elements()) {
                element.render(context, TICK_COUNTER);
            }
        }
        if (CLIENT.field_1755 != null) {
            CLIENT.field_1755.method_25394(context, (int) CLIENT.mouse.x, (int) CLIENT.mouse.y, 1f);
        }
        if (file != null) {
            BufferedImage image = new BufferedImage(framebuffer.field_1482, framebuffer.field_1481,
                    BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, framebuffer.field_1482, framebuffer.field_1481, framebuffer.image.copyPixels(), 0,
                    framebuffer.field_1482);
            try {
                ImageIO.write(image, "png", new File(file));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
            Host.print("frame: wrote " + file);
        }
    }

    /**
     * The client's copy of its player follows the server's, as position packets would carry it; a turn made on
     * the client (a right-drag in the pose menu) goes to the server first, as the player's movement would.
     */
    private static void sync() {
        if (CLIENT.field_1724 != null) {
            CLIENT.field_1724.sync();
        }
    }
}
