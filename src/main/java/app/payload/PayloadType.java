/*
 * Three payload kinds, with ordinals 0, 1 and 2 in declaration order.
 */
package app.payload;

public enum PayloadType {
  VANILLA_PAYLOAD,
  EXPERIMENTAL_PAYLOAD,
  PAYLOAD_NOT_SET,
  ;
}
