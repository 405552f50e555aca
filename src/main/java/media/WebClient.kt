// The app's HTTP client under the name media.WebClient: app.dispatch.RequestConfig.
package media

typealias WebClient = app.dispatch.RequestConfig
