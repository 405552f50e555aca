/*
 * Stand-in for libmagma, the native library that MainActivity and TVActivity load for
 * com.rallerel.util.Native. The library cannot be had: this one only lets the activities load
 * it, and holds nothing (Native itself is the stand-in in stubs/com/rallerel/util/Native.kt).
 */
typedef int magma_stand_in;
