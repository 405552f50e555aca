/*
 * Sets both players' volumes from the captured layout state. PRIMARY gives primary 1.0 and
 * secondary 0.0; any other value, null included, gives the reverse. invoke builds a fresh copy
 * through create and runs invokeSuspend on it once.
 */
package app.player.ui3;

import app.layout.SheetState;
import app.player.PlayerHolder;
import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class UpdateSheetWeights extends j_2 implements e_2 {
   public final W $layoutState;

   public UpdateSheetWeights(W layoutState, d_2 completion) {
      super(2, completion);
      this.$layoutState = layoutState;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new UpdateSheetWeights(this.$layoutState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpdateSheetWeights lambda = (UpdateSheetWeights) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      // only the player of the shown sheet stays audible
      if ((SheetState)this.$layoutState.getValue() == SheetState.PRIMARY) {
         boolean flag = PlayerHolder.flag;
         // The other player is muted before this one is raised, so this method never has both at
         // 1.0 at the same time.
         PlayerHolder.secondary.setVolume(0.0F);
         PlayerHolder.primary.setVolume(1.0F);
      } else {
         boolean flag = PlayerHolder.flag;
         // This branch also covers a null layout value, leaving the secondary player audible.
         PlayerHolder.primary.setVolume(0.0F);
         PlayerHolder.secondary.setVolume(1.0F);
      }

      return z_2.a;
   }
}
