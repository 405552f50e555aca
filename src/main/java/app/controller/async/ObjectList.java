/*
 * Raw, untyped ArrayList subclass adding no members of its own.
 */
package app.controller.async;

import java.util.ArrayList;

public final class ObjectList extends ArrayList {
}
