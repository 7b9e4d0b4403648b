// Stand-in for Minecraft's BipedEntityModel (class_572): a model's head, body, arms and legs.
package net.minecraft;

public class class_572 {
    public class_630 field_3398 = new class_630();
    public class_630 field_3391 = new class_630();
    public class_630 field_3401 = new class_630();
    public class_630 field_27433 = new class_630();
    public class_630 field_3392 = new class_630();
    public class_630 field_3397 = new class_630();

    /** Stand-in for BipedEntityModel.ArmPose: how a held item poses the arms. */
    public enum class_573 {
        field_3408
    }
}
