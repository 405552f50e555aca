/*
 * Builds four static a_2 values in the static initializer, each from a StringResourceContent
 * instance, false and its own fixed int. The fields are final, so each is set exactly once per
 * class load.
 */
package app.player.ui3;

import j0.a_2;

public abstract class TransitionSpecs {
   public static final a_2 fadeInSpec;
   public static final a_2 fadeOutSpec;
   public static final a_2 slideInSpec;
   public static final a_2 slideOutSpec;

   static {
      // One local is reused for all four, and each a_2 receives the instance held at the moment it
      // is built.
      StringResourceContent content = StringResourceContent.INSTANCE_TITLE;
      fadeInSpec = new a_2(content, false, -1131461584);

      content = StringResourceContent.INSTANCE_ACTION;
      fadeOutSpec = new a_2(content, false, -124780337);

      content = StringResourceContent.INSTANCE_HINT;
      slideInSpec = new a_2(content, false, 1947546407);

      content = StringResourceContent.INSTANCE_LABEL;
      slideOutSpec = new a_2(content, false, 1436534248);
   }
}
