/*
 * Three value-case constants; their declaration order fixes the ordinals 0 to 2.
 */
package app.gateway.builders;

public enum ValueCase {
    STRING_VALUE,
    INT_VALUE,
    VALUE_NOT_SET;

    ValueCase() { }
}
