/*
 * A failed API result holding only a message, with its status code fixed at 0.
 */
package app.network2

data class Failure(
    val errorMessage: String
) : ApiResult() {

    override val statusCode: Int
        get() = 0

    override fun toString(): String = "Failure(statusCode=0, errorMessage=$errorMessage)"
}
