// Stand-in for Minecraft's Text (class_2561): text that renders to a string.
package net.minecraft;

public interface class_2561 {
    /** The rendered text: literal as it is, translatable through the language with arguments filled in. */
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }
}
