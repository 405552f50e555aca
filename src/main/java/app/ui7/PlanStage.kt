// The stages of the plans screen when the account has no plan, missing from the tree
// (app/ui7/PlanScreenLambda draws the first two; the premium screen draws the others): the
// benefits, the choice between signing in and the packs, the sign-in form, the packs.
package app.ui7

enum class PlanStage { INTRO, CHOICE, LOGIN, PACKS }
