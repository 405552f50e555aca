/*
 * Holds five shared j0.a_2 instances built once at class load, each from one of the
 * ComposableSlots variants 8 to 12, the flag false and a fixed int.
 */
package app.ui6;

public abstract class ShapeTokens {

    public static final j0.a_2 shapeSmall = new j0.a_2(ComposableSlots.variant8, false, 192688046);
    public static final j0.a_2 shapeMedium = new j0.a_2(ComposableSlots.variant9, false, -1016117531);
    public static final j0.a_2 shapeLarge = new j0.a_2(ComposableSlots.variant10, false, 568603816);
    public static final j0.a_2 shapeExtraLarge = new j0.a_2(ComposableSlots.variant11, false, -229766874);
    public static final j0.a_2 shapeFull = new j0.a_2(ComposableSlots.variant12, false, 1354954473);

}
