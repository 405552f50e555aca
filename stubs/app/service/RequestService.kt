// Stand-ins for the request service that app.request.RequestLoader loads through, under the renamed
// "app.service" names: a request, and the service that answers it (a suspend call).
package app.service

interface Request

interface RequestService {
    suspend fun load(request: Request): Any?
}
