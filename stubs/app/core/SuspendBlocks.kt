// The pieces app.core.ResumableAction names, missing from the first commit: ActionContext (what its
// block runs against), SuspendBlock (the block: a suspend function of that context, in compiled
// form taking the context and a continuation).
package app.core

interface ActionContext

interface SuspendBlock : Function2<Any?, Any?, Any?>
