/*
 * Checks the arena codecs and the seeker arithmetic. JSON is written with single quotes, parsed
 * with Gson, and decoded through JsonOps. Each test compares the result with hand-built records,
 * encodes it back, and then removes fields one at a time to show which ones are required.
 */
package me.darth.darthchameleon.arena;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class ArenaCodecTest {
    private static final String POINT = "{'x':1,'y':2,'z':3,'yaw':4,'pitch':5}";
    /**
     * The string is left without its closing brace, so a test can close it with "}" or add
     * paint_gun_cooldown_ticks first. Its keys map in order to the first five ArenaConfig
     * arguments (3, 5, 6, 7, 8). The sixth argument is the cooldown: 9 in the saved arena and 30
     * when the key is left out.
     */
    private static final String CONFIG =
            "{'min_players':3,'seekers_per':5,'lobby_countdown_seconds':6,'prep_seconds':7,'hide_seconds':8";

    private static JsonObject json(String text) {
        // Turning single quotes into double quotes lets JSON sit inside Java strings without
        // escapes. getAsJsonObject fails unless the text is an object.
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }

    private static <T> Optional<T> parse(Codec<T> codec, JsonElement json) {
        // result() is empty whenever decoding reports an error, so an empty Optional is how these
        // tests detect a rejected document.
        return codec.parse(JsonOps.INSTANCE, json).result();
    }

    @Test
    void seekerCountIsOnePerGroupWithAFloorOfOne() {
        // The second argument, 4, is the group size. 7 players give 7/4 = 1, 8 give 2, and 1 gives
        // 0, which is raised to the floor of 1. A group size of 0 shows up as integer division's
        // ArithmeticException.
        ArenaConfig config = new ArenaConfig(2, 4, 5, 180, 300, 30);
        assertEquals(1, config.seekerCount(7));
        assertEquals(2, config.seekerCount(8));
        assertEquals(1, config.seekerCount(1));
        assertThrows(ArithmeticException.class, () -> new ArenaConfig(2, 0, 5, 180, 300, 30).seekerCount(4));
    }

    @Test
    void savedArenaParsesByFieldNameAndEncodesBackTheSame() {
        JsonObject saved = json("{'lobby':" + POINT + ",'seeker_lobby':{'x':6,'y':7,'z':8,'yaw':9,'pitch':10},"
                + "'config':" + CONFIG + ",'paint_gun_cooldown_ticks':9}}");
        ArenaData data = parse(ArenaData.CODEC, saved).orElseThrow();
        // The second ArenaData slot has no key in the saved JSON, so it decodes as empty.
        assertEquals(new ArenaData(Optional.of(new ArenaPoint(1, 2, 3, 4, 5)), Optional.empty(),
                Optional.of(new ArenaPoint(6, 7, 8, 9, 10)), new ArenaConfig(3, 5, 6, 7, 8, 9)), data);
        // Encoding must give back exactly the input object, so empty optionals are left out and
        // every key name matches the one read.
        assertEquals(saved, ArenaData.CODEC.encodeStart(JsonOps.INSTANCE, data).getOrThrow());
        // Fractional coordinates and a negative yaw must survive an encode and decode with no
        // loss.
        ArenaData field = data.withFieldSpawn(new ArenaPoint(-1.5, 70.25, 3.75, -90.5f, 12.5f));
        assertEquals(field, parse(ArenaData.CODEC, ArenaData.CODEC.encodeStart(JsonOps.INSTANCE, field).getOrThrow())
                .orElseThrow());
    }

    @Test
    void optionalFieldsTakeTheirDefaultsAndEveryRequiredFieldIsEnforced() {
        // An empty object decodes to EMPTY, so every top-level ArenaData field is optional.
        assertEquals(ArenaData.EMPTY, parse(ArenaData.CODEC, json("{}")).orElseThrow());
        assertEquals(new ArenaConfig(3, 5, 6, 7, 8, 30), parse(ArenaConfig.CODEC, json(CONFIG + "}")).orElseThrow());
        // CONFIG has no cooldown key, so this loop removes only required keys. It checks both that
        // the config alone is rejected and that the whole ArenaData fails rather than dropping the
        // bad config.
        for (String name : json(CONFIG + "}").keySet()) {
            JsonObject config = json(CONFIG + "}");
            config.remove(name);
            assertTrue(parse(ArenaConfig.CODEC, config).isEmpty(), name);
            JsonObject data = new JsonObject();
            data.add("config", config);
            assertTrue(parse(ArenaData.CODEC, data).isEmpty(), "config without " + name);
        }
        // Each of x, y, z, yaw and pitch is required, and a broken lobby point fails the whole
        // ArenaData.
        for (String name : json(POINT).keySet()) {
            JsonObject point = json(POINT);
            point.remove(name);
            assertTrue(parse(ArenaPoint.CODEC, point).isEmpty(), name);
            JsonObject data = new JsonObject();
            data.add("lobby", point);
            assertTrue(parse(ArenaData.CODEC, data).isEmpty(), "lobby without " + name);
        }
    }
}
