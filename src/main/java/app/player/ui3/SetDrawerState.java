/*
 * Sets the captured state to k0.Open or k0.Closed according to the captured boolean. invoke builds
 * a fresh copy through create, which ignores its value argument, and runs invokeSuspend on it
 * once, so every call writes the state.
 */
package app.player.ui3;

import Y.k0;
import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class SetDrawerState extends j_2 implements e_2 {
   public final boolean $open;
   public final W $state;

   public SetDrawerState(boolean open, W state, d_2 completion) {
      super(2, completion);
      this.$open = open;
      this.$state = state;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new SetDrawerState(this.$open, this.$state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetDrawerState lambda = (SetDrawerState) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      // For example, open true writes k0.Open and false writes k0.Closed; no other k0 value is
      // ever set here.
      k0 value = this.$open ? k0.Open : k0.Closed;
      this.$state.setValue(value);
      return z_2.a;
   }
}
