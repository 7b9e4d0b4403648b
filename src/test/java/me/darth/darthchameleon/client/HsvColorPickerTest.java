package me.darth.darthchameleon.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HsvColorPickerTest {
    /** Same opaque colour, each channel within one step (HSV floats truncate to bytes). */
    private static void assertColor(int expected, int actual) {
        assertEquals(0xFF, actual >>> 24, Integer.toHexString(actual));
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 1.0,
                    Integer.toHexString(expected) + " vs " + Integer.toHexString(actual));
        }
    }

    @Test
    void setColorRoundTripsThroughEveryHueSector() {
        HsvColorPicker picker = new HsvColorPicker(0, 0, 90, 12);
        // Red, green and blue leading; red leading with more blue than green wraps the hue.
        for (int rgb : new int[]{0xFF8020, 0x20C864, 0x3210C8, 0xFF0080, 0x808080, 0x000000}) {
            picker.setColor(0x12000000 | rgb);
            assertColor(rgb, picker.color());
        }
    }

    @Test
    void clicksSetSaturationAndValueOnTheSquareAndHueOnTheStrip() {
        HsvColorPicker picker = new HsvColorPicker(10, 20, 90, 12);
        picker.setColor(0x0000FF);
        assertTrue(picker.onClick(10, 20));
        assertColor(0xFFFFFF, picker.color());
        assertTrue(picker.onClick(99.9, 109.9));
        assertColor(0x000000, picker.color());
        // The hue set before is kept: full saturation and value give blue again.
        assertTrue(picker.onClick(99, 20));
        assertColor(0x0000FF, picker.color());
        // The strip starts 4 px right of the square; row 0 is red, the middle row cyan.
        assertTrue(picker.onClick(104, 64.5));
        assertColor(0x00FFFF, picker.color());
        assertFalse(picker.onClick(101, 50));
        assertFalse(picker.onClick(50, 110));
        assertFalse(picker.onClick(116, 50));
        assertColor(0x00FFFF, picker.color());
    }
}
