// The result callback the in-app update manager registers its launcher with (app.ads.ResultCallback's
// DEFAULT, missing from its companion): the one that takes an ActivityResult.
package app.dispatch4

import app.ads.ResultCallback

val ResultCallback.Companion.DEFAULT: ResultCallback
    get() = ResultCallback.resultInstance
