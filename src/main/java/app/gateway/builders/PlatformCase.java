/*
 * Three constants, ANDROID, IOS and PLATFORMSPECIFIC_NOT_SET, with no fields or methods.
 */
package app.gateway.builders;

public enum PlatformCase {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET
}
