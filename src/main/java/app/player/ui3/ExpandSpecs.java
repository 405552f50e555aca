/*
 * Builds the expand and collapse a_2 values once, in the static initializer, each from a
 * ButtonContents entry, false and a fixed int.
 */
package app.player.ui3;

import j0.a_2;

public abstract class ExpandSpecs {
   public static final a_2 collapseSpec;
   public static final a_2 expandSpec;

   static {
      ButtonContents content = ButtonContents.CircleIcon;
      expandSpec = new a_2(content, false, 529950051);

      content = ButtonContents.ButtonIconVariant;
      collapseSpec = new a_2(content, false, -997254044);
   }
}
