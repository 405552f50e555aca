// The lazy grid's item provider under the renamed root "lazy": the tree holds it as
// app.grid.LazyItemProvider (Item is J.A_2's real name for its e).
package lazy

typealias LazyItemProvider = app.grid.LazyItemProvider
