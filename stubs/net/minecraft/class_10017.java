// Stand-in for Minecraft's EntityRenderState (class_10017): what a renderer draws one entity with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10017 {
    public float field_53328;
    public float field_53329;
    public float field_53330;
    public int field_61820;
    public int field_61821;
    public final List<Object> field_61823 = new ArrayList<>();
}
