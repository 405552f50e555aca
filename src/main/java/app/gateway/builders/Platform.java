/*
 * Three platform constants; their declaration order fixes the ordinals 0 to 2.
 */
package app.gateway.builders;

public enum Platform {
    ANDROID,
    IOS,
    PLATFORMSPECIFIC_NOT_SET;

    Platform() { }
}
