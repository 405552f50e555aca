/*
 * Empties a captured text state by setting it to "". invoke builds a fresh copy through create
 * from the captured state alone, then runs invokeSuspend on it once.
 */
package app.player.ui3;

import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class ClearText extends j_2 implements e_2 {
   public final W $textState;

   public ClearText(W textState, d_2 completion) {
      super(2, completion);
      this.$textState = textState;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new ClearText(this.$textState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast, never stored; the copy depends solely on $textState.
      ClearText lambda = (ClearText) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      this.$textState.setValue("");
      return z_2.a;
   }
}
