/*
 * Holds one shared static a_2 value built from LibraryItemContent.DEFAULT_OPTION and false.
 */
package app.banner;

import j0.a_2;

public abstract class BannerDefaults {

  public static final a_2 defaultOption = new a_2(LibraryItemContent.DEFAULT_OPTION, false, -330323486);

}
