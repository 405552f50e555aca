// Holder for kotlin.coroutines.intrinsics.CoroutineSingletons under the short name "qa".
package qa;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
