// Stand-in for where a clicked text link opens, as the renamed package "widgets" names it.
package widgets

enum class LinkTarget { Browser, App }
