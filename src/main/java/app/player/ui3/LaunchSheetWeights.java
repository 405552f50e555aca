/*
 * Hands an UpdateSheetWeights block for the captured layout state to F_2.z with the captured scope
 * and m_2.a. invoke builds a fresh copy through create, which ignores its value argument, and runs
 * invokeSuspend on it once. The body returns z_2.a without using what F_2.z returns.
 */
package app.player.ui3;

import Ia.D_2;
import Ia.F_2;
import Ia.O_2;
import Ia.u0_2;
import Na.m_2;
import b0.W;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class LaunchSheetWeights extends j_2 implements e_2 {
   public final W $layoutState;
   public final D_2 $scope;

   public LaunchSheetWeights(D_2 scope, W layoutState, d_2 completion) {
      super(2, completion);
      this.$scope = scope;
      this.$layoutState = layoutState;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      D_2 scope = this.$scope;
      return new LaunchSheetWeights(scope, this.$layoutState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LaunchSheetWeights lambda = (LaunchSheetWeights) this.create((D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      Pa.d_2 dispatcher = O_2.a;
      u0_2 context = m_2.a;
      // Only the layout state object is passed, so UpdateSheetWeights reads its value when it
      // runs.
      UpdateSheetWeights update = new UpdateSheetWeights(this.$layoutState, null);
      F_2.z(this.$scope, context, 0, update, 2);
      return z_2.a;
   }
}
