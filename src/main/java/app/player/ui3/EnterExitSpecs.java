/*
 * Builds two static a_2 values once, at class load, each from a ButtonContents entry, false and
 * its own fixed int.
 */
package app.player.ui3;

import j0.a_2;

public abstract class EnterExitSpecs {
   public static final a_2 enterSpec;
   public static final a_2 exitSpec;

   static {
      ButtonContents content = ButtonContents.OutlinedButtonLabel;
      enterSpec = new a_2(content, false, 1607849947);

      content = ButtonContents.OutlinedButtonAltLabel;
      exitSpec = new a_2(content, false, 445643908);
   }
}
