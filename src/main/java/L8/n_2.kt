// The plan card's restart lambda under the compiled code's short name (app.support3.PlanItem sets
// it, kind 1): the first commit's app.ui.screens.PlanLambda.
package L8

typealias n_2 = app.ui.screens.PlanLambda
