/*
 * Starts two blocks and returns z_2.a. The first goes to the pager's viewModelScope with a
 * CollectSettingsContinuation for the index after the current one. The second goes to the captured
 * scope with a DelayedHideCoroutine for the counter state. invoke builds a fresh copy through
 * create and runs invokeSuspend on it once.
 */
package app.player.ui3;

import Ia.D_2;
import Ia.F_2;
import androidx.lifecycle.ViewModelKt;
import app.playlist.CollectSettingsContinuation;
import app.playlist.SettingsViewModel;
import b0.Q0_2;
import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class RefreshCounter extends j_2 implements e_2 {
   public final W $counter;
   public final Q0_2 $indexState;
   public final D_2 $scope;
   public final SettingsViewModel $val$pager;

   /**
    * The scope arrives as Na.e_2 but is stored as D_2; create casts it back, which holds because
    * this constructor is the only writer.
    */
   public RefreshCounter(SettingsViewModel pager, Na.e_2 scope, W indexState, W counter, d_2 completion) {
      super(2, completion);
      this.$val$pager = pager;
      this.$scope = scope;
      this.$indexState = indexState;
      this.$counter = counter;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      SettingsViewModel pager = this.$val$pager;
      Na.e_2 scope = (Na.e_2) this.$scope;
      W indexState = (W) this.$indexState;
      W counter = this.$counter;
      return new RefreshCounter(pager, scope, indexState, counter, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      RefreshCounter lambda = (RefreshCounter) this.create((D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      // The index is read once, before either block starts: a current value of 2 passes 3, even if
      // the state changes afterwards.
      int nextIndex = ((Number)this.$indexState.getValue()).intValue() + 1;
      SettingsViewModel pager = this.$val$pager;
      // ViewModelKt.getViewModelScope binds this block to the pager's own scope, separate from the
      // captured $scope used for the hide block.
      F_2.z(ViewModelKt.getViewModelScope(pager), null, 0, new CollectSettingsContinuation(pager, nextIndex, null), 3);
      DelayedHideCoroutine hide = new DelayedHideCoroutine(this.$counter, null);
      F_2.z(this.$scope, null, 0, hide, 3);
      return z_2.a;
   }
}
