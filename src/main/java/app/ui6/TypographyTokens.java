/*
 * Holds eight shared j0.a_2 instances built once at class load, each with the flag false and a
 * fixed int.
 */
package app.ui6;

public abstract class TypographyTokens {

    /**
     * The fields map in order to ComposableSlots variant0 through variant7, from titleLarge to
     * captionMedium; ShapeTokens and ColorTokens take the variants from 8 on.
     */
    public static final j0.a_2 titleLarge = new j0.a_2(ComposableSlots.variant0, false, 5411878);
    public static final j0.a_2 titleMedium = new j0.a_2(ComposableSlots.variant1, false, -882625659);
    public static final j0.a_2 bodyLarge = new j0.a_2(ComposableSlots.variant2, false, 917117341);
    public static final j0.a_2 bodyMedium = new j0.a_2(ComposableSlots.variant3, false, 1216348682);
    public static final j0.a_2 labelLarge = new j0.a_2(ComposableSlots.variant4, false, 272535361);
    public static final j0.a_2 labelMedium = new j0.a_2(ComposableSlots.variant5, false, -1031704699);
    public static final j0.a_2 captionLarge = new j0.a_2(ComposableSlots.variant6, false, -1919742236);
    public static final j0.a_2 captionMedium = new j0.a_2(ComposableSlots.variant7, false, -119999236);

}
