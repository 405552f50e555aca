// The plan card's holder under the name routes.PlayerRouter (app.ui.screens.PlanLambda's name for
// it): player.PlayerRouter.
package routes

typealias PlayerRouter = player.PlayerRouter
