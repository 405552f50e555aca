// Holder under the short name "L4.i_2" for the action type that app/compose/PlayerBase.kt queues
// (enqueue); only the type is used there.
package L4

interface i_2
