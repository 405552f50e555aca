/*
 * Stores the landscape switch for SettingsViewModel: invokeSuspend writes enabled under the
 * owner's landscapeKey into the preferences object held in value. Only create sets value, so
 * create must run before invokeSuspend. invoke does both in that order and casts its first
 * argument to S1.b_2.
 */
package app.playlist;

public final class BooleanPrefWriter extends ra.j_2 implements ya.e_2 {
    public Object value;
    public final SettingsViewModel owner;
    public final boolean enabled;

    public BooleanPrefWriter(SettingsViewModel settingsViewModel, boolean isChecked, pa.d_2 continuation) {
        super(2, continuation);
        this.owner = settingsViewModel;
        this.enabled = isChecked;
    }

    @Override // ra.j_2
    public final pa.d_2 create(Object obj, pa.d_2 continuation) {
        BooleanPrefWriter booleanPrefWriter = new BooleanPrefWriter(this.owner, this.enabled, continuation);
        booleanPrefWriter.value = obj;
        return booleanPrefWriter;
    }

    @Override // ya.e_2
    public final Object invoke(Object obj, Object continuation) {
        return ((BooleanPrefWriter) create((S1.b_2) obj, (pa.d_2) continuation)).invokeSuspend(la.z_2.a);
    }

    @Override // ra.j_2
    public final Object invokeSuspend(Object result) {
        qa.a_2 coroutineSingletons = qa.a_2.COROUTINE_SUSPENDED;
        i8.b_2.u(result);
        // Precondition: value holds the object passed to invoke. An instance made by the
        // constructor alone has null here.
        S1.b_2 mutablePreferences = (S1.b_2) this.value;
        // The flag is boxed to a Boolean, so the key stores true or false exactly as enabled was
        // given.
        mutablePreferences.d(this.owner.landscapeKey, Boolean.valueOf(this.enabled));
        return la.z_2.a;
    }
}
