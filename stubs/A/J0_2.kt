// Holder under the short name "A.J0_2" for the animation spec app/compose/PlayerBase.kt applies
// (applySpec); only the type is used there.
package A

interface J0_2
