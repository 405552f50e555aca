/*
 * Builds three static a_2 values at class load. sizeSpec comes from a ButtonContents entry;
 * offsetSpec and alphaSpec come from StringResourceContent instances. Each also takes false and
 * its own fixed int.
 */
package app.player.ui3;

import j0.a_2;

public abstract class SizeOffsetSpecs {
   public static final a_2 alphaSpec;
   public static final a_2 offsetSpec;
   public static final a_2 sizeSpec;

   static {
      ButtonContents content = ButtonContents.PlainButtonLabel;
      sizeSpec = new a_2(content, false, -552137759);

      StringResourceContent subtitle = StringResourceContent.INSTANCE_SUBTITLE;
      offsetSpec = new a_2(subtitle, false, 918080333);

      StringResourceContent error = StringResourceContent.INSTANCE_ERROR;
      alphaSpec = new a_2(error, false, 30042796);
   }
}
