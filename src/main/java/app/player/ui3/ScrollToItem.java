/*
 * Hands a RefreshCoroutine for the captured target and index to F_2.z on the captured scope, but
 * only when the index is not negative. invoke builds a fresh copy through create and runs
 * invokeSuspend on it once.
 */
package app.player.ui3;

import H.A_2;
import Ia.D_2;
import Ia.F_2;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class ScrollToItem extends j_2 implements e_2 {
   public final int $index;
   public final A_2 $target;
   public final D_2 $scope;

   public ScrollToItem(int index, Na.e_2 scope, A_2 target, d_2 completion) {
      super(2, completion);
      this.$index = index;
      this.$scope = scope;
      this.$target = target;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      // The Na.e_2 cast holds because the constructor receives the scope as Na.e_2.
      return new ScrollToItem(this.$index, (Na.e_2) this.$scope, this.$target, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ScrollToItem lambda = (ScrollToItem) this.create((D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      // For example, index -1 starts nothing and index 0 starts a refresh; any negative index
      // counts as no item.
      if (this.$index > -1) {
         RefreshCoroutine refresh = new RefreshCoroutine(this.$target, this.$index, null);
         F_2.z(this.$scope, null, 0, refresh, 3);
      }

      return z_2.a;
   }
}
