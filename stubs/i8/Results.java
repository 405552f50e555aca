// Kotlin's throwOnFailure for i8.b_2.u: Kotlin code cannot name it (it is internal to the standard
// library), Java code can.
package i8;

final class Results {
    private Results() {}

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
