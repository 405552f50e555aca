// The type of DlnaRenderer's client field (missing from the first commit; the shrunk renderer never
// sets it), with no members.
package app.session

interface ViewModelHost
