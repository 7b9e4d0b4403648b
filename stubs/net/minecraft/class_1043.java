// Stand-in for Minecraft's NativeImageBackedTexture (class_1043): a texture made from an image in memory;
// upload() reports which pixels changed since the last upload.
package net.minecraft;

import java.util.function.Supplier;

import host.Host;

public class class_1043 extends class_1044 {
    private final Supplier<String> name;
    private final class_1011 image;
    private int[] uploaded;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.name = name;
        this.image = image;
    }

    public class_1011 method_4525() {
        return image;
    }

    /**
     * Only prints the changed region and keeps a pixel copy for the next comparison, while
     * Minecraft's upload writes the image to the GPU.
     */
    public void method_4524() {
        int[] now = image.copyPixels();
        int w = image.method_4307();
        if (uploaded == null) {
            Host.print("texture " + name.get() + ": upload " + w + "x" + image.method_4323());
        } else {
            int changed = 0;
            int minX = w, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
            for (int i = 0; i < now.length; i++) {
                if (now[i] != uploaded[i]) {
                    changed++;
                    minX = Math.min(minX, i % w);
                    maxX = Math.max(maxX, i % w);
                    minY = Math.min(minY, i / w);
                    maxY = Math.max(maxY, i / w);
                }
            }
            Host.print("texture " + name.get() + ": upload, " + changed + " pixels changed"
                    + (changed == 0 ? "" : " in " + minX + "," + minY + " to " + maxX + "," + maxY));
        }
        uploaded = now;
    }
}
