/*
 * Paint editor tools; their order matches the tool-button order.
 */
package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Flat-shade editor tools. */
@Environment(EnvType.CLIENT)
public enum PaintTool {
    BRUSH, FILL, PIPETTE
}
