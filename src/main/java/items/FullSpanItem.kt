// The type of the grid items that take a whole row (the span lambda of
// app.ui.lambdas.RuntimeBadgeContent gives them every column), missing from the first commit. No
// item of the first commit is one, so every item takes one cell.
package items

interface FullSpanItem
