/*
 * Saves the chosen view mode as a single boolean under the owner's gridKey, in the preferences
 * object that create keeps in value. invokeSuspend reads value back, so create must run before it.
 * invoke does both and casts its argument to S1.b_2.
 */
package app.playlist;

import app.banner.Preferences;

public final class ViewModeWriter extends ra.j_2 implements ya.e_2 {
    public Object value;
    public final SettingsViewModel owner;
    public final Preferences mode;

    public ViewModeWriter(SettingsViewModel settingsViewModel, Preferences preferences, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = settingsViewModel;
        this.mode = preferences;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        ViewModeWriter viewModeWriter = new ViewModeWriter(this.owner, this.mode, continuation);
        viewModeWriter.value = obj;
        return viewModeWriter;
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewModeWriter) create((S1.b_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        S1.b_2 mutablePreferences = (S1.b_2) this.value;
        // Only Preferences.LIST stores true. Any other constant, or null, stores false, so this
        // one key records just whether the mode is LIST.
        mutablePreferences.d(this.owner.gridKey, Boolean.valueOf(this.mode == Preferences.LIST));
        return la.z_2.a;
    }
}
