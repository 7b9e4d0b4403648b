// Part of the stand-in host console (not Minecraft's code): the one place that prints what the
// mod's code makes happen, one line each.
package host;

public final class Host {
    private Host() {
    }

    public static void print(String line) {
        System.out.println(line);
    }
}
