/*
 * Holds six shared j0.a_2 instances built once at class load: three from ComposableSlots variants
 * 13 to 15 and three from ContainerContent variants 0 to 2, each with the flag false and a fixed
 * int.
 */
package app.ui6;

public abstract class ColorTokens {

    public static final j0.a_2 primaryColor = new j0.a_2(ComposableSlots.variant13, false, -488247515);
    public static final j0.a_2 secondaryColor = new j0.a_2(ComposableSlots.variant14, false, 1883142300);
    public static final j0.a_2 tertiaryColor = new j0.a_2(ComposableSlots.variant15, false, 1985619293);
    /**
     * From here on the first argument comes from ContainerContent rather than ComposableSlots.
     */
    public static final j0.a_2 surfaceColor = new j0.a_2(ContainerContent.variant0, false, -1373141861);
    public static final j0.a_2 backgroundColor = new j0.a_2(ContainerContent.variant1, false, 19591044);
    public static final j0.a_2 errorColor = new j0.a_2(ContainerContent.variant2, false, 1261176184);

}
