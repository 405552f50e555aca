/*
 * Sets a captured int as the resize mode of a captured view. invoke builds a fresh copy through
 * create, which ignores its value argument and copies both captures, then runs invokeSuspend on
 * the copy once. So each invoke call makes exactly one setResizeMode call with the value given at
 * construction and returns z_2.a.
 */
package app.player.ui3;

import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import v3.F_2;
import ya.e_2;

public final class ApplyResizeMode extends j_2 implements e_2 {
   public final F_2 $view;
   public final int $value;

   public ApplyResizeMode(F_2 view, int value, d_2 completion) {
      super(2, completion);
      this.$view = view;
      this.$value = value;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new ApplyResizeMode(this.$view, this.$value, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope is only cast, not kept, so a non-D_2 argument fails here.
      ApplyResizeMode lambda = (ApplyResizeMode) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      this.$view.setResizeMode(this.$value);
      return z_2.a;
   }
}
