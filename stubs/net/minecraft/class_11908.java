// Stand-in for Minecraft's KeyInput (class_11908): one key event, by GLFW key code.
package net.minecraft;

public record class_11908(int key) {
}
