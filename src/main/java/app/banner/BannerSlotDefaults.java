/*
 * Holds three shared static a_2 values, one built from a LibraryItemContent option and two from
 * TextItemContent options.
 */
package app.banner;

import j0.a_2;

public abstract class BannerSlotDefaults {
	public static final a_2 firstOption = new a_2(LibraryItemContent.FIRST_OPTION, false, -833006613);

	public static final a_2 secondOption = new a_2(TextItemContent.SECOND_OPTION, false, 1390842897);

	public static final a_2 thirdOption = new a_2(TextItemContent.THIRD_OPTION, false, 639293744);

}
