/*
 * Acts on PlayerHolder.primary from the captured selection. With no MediaItem selected it calls
 * updateProgress. Otherwise it sets the flag state to false and then calls loadStream$default with
 * the selected item. invoke builds a fresh copy through create, which ignores its value argument,
 * and runs invokeSuspend on it once.
 */
package app.player.ui3;

import app.model.MediaItem;
import app.player.PlayerController;
import app.player.PlayerHolder;
import b0.Q0_2;
import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class ResetPrimarySheet extends j_2 implements e_2 {
   public final W $flag;
   public final Q0_2 $selection;

   public ResetPrimarySheet(W selection, W flag, d_2 completion) {
      super(2, completion);
      this.$selection = selection;
      this.$flag = flag;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      W flag = this.$flag;
      return new ResetPrimarySheet((W) this.$selection, flag, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ResetPrimarySheet lambda = (ResetPrimarySheet) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      // A null selection is the only case that skips the flag change and the load.
      if ((MediaItem)this.$selection.getValue() == null) {
         PlayerHolder.primary.updateProgress();
      } else {
         // The flag is set to false before the load call, so it already reads false when
         // loadStream$default starts.
         Boolean flagValue = false;
         this.$flag.setValue(flagValue);
         PlayerController.loadStream$default(PlayerHolder.primary, (MediaItem)this.$selection.getValue(), null, false, 6);
      }

      return z_2.a;
   }
}
