// Stand-in for Minecraft's DataProvider (class_2405): one data generator step that writes files.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    void run() throws IOException;
}
