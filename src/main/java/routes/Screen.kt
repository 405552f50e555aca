// The app's navigation destinations under the name routes.Screen: model.NavRoute.
package routes

typealias Screen = model.NavRoute
