/*
 * Stores a theme number for SettingsViewModel under the owner's themeKey, in the preferences
 * object that create keeps in value. invokeSuspend reads value back, so create must run before it.
 * invoke does both, casting its argument to S1.b_2.
 */
package app.playlist;

public final class IntPrefWriter extends ra.j_2 implements ya.e_2 {
    public Object value;
    public final SettingsViewModel owner;
    public final int intValue;

    public IntPrefWriter(SettingsViewModel settingsViewModel, int newValue, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = settingsViewModel;
        this.intValue = newValue;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        IntPrefWriter intPrefWriter = new IntPrefWriter(this.owner, this.intValue, continuation);
        intPrefWriter.value = obj;
        return intPrefWriter;
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((IntPrefWriter) create((S1.b_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        S1.b_2 mutablePreferences = (S1.b_2) this.value;
        // intValue is stored exactly as passed. No check is made against the three entries of the
        // owner's themeOptions.
        mutablePreferences.d(this.owner.themeKey, this.intValue);
        return la.z_2.a;
    }
}
