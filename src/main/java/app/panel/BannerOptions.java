package app.panel;

import j0.a_2;

/**
 * Holds the composable lambda instances used by the panel screen.
*/
public abstract class BannerOptions {

	/**
	 * A single shared instance is created when the class loads and reused on every access.
	 */
	public static final a_2 primary =
		new a_2(PrimaryContent.INSTANCE, false, 676179894);

	public static final a_2 secondary =
		new a_2(SecondaryContent.INSTANCE, false, 1846262472);

}
