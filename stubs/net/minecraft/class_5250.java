// Stand-in for Minecraft's MutableText (class_5250): a literal, or a translation key with arguments
// rendered through the en_us language (a key without a translation renders as the key).
package net.minecraft;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

public final class class_5250 implements class_2561 {
    /** en_us translations, filled by the host console from the classpath's language files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final Object[] args;

    class_5250(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        String pattern = LANGUAGE.getOrDefault(text, text);
        Object[] rendered = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            rendered[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        }
        try {
            return String.format(Locale.ROOT, pattern, rendered);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
