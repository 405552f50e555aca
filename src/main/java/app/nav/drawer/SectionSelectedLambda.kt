package app.nav.drawer

import app.ui6.HomeSection

// Default section listener: ignores the selected section.
internal fun SectionSelectedLambda(section: HomeSection) {
    }
