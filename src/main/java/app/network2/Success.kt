/*
 * A successful API result that pairs the HTTP status code with the decoded response body.
 */
package app.network2

data class Success(
    override val statusCode: Int,
    val body: String
) : ApiResult()
