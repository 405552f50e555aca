/*
 * Picks a first index from the captured index and list size, then hands a ScrollToPageCoroutine
 * for the captured target to F_2.z on the captured scope. Nothing happens for a negative index or
 * a computed first index of 0 or less. invoke builds a fresh copy through create and runs
 * invokeSuspend on it once.
 */
package app.player.ui3;

import H.A_2;
import Ia.D_2;
import Ia.F_2;
import b0.Q0_2;
import b0.W;
import i8.b_2;
import java.util.List;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class ScrollToRange extends j_2 implements e_2 {
   public final int $index;
   public final W $listState;
   public final A_2 $target;
   public final D_2 $scope;

   public ScrollToRange(int index, A_2 target, Na.e_2 scope, W listState, d_2 completion) {
      super(2, completion);
      this.$index = index;
      this.$target = target;
      this.$scope = scope;
      this.$listState = listState;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      A_2 target = this.$target;
      Na.e_2 scope = (Na.e_2) this.$scope;
      return new ScrollToRange(this.$index, target, scope, this.$listState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ScrollToRange lambda = (ScrollToRange) this.create((D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      int index = this.$index;
      if (index > -1) {
         Q0_2 listState = this.$listState;
         // The list size is read from the state when this runs, not when the block was built.
         int size = ((List) listState.getValue()).size();
         A_2 target = this.$target;
         int firstIndex;
         // close to the end of the list the last item is the target
         if (index + 4 > size) {
            firstIndex = ((List) listState.getValue()).size() - 1;
         } else {
            // The index is shifted back by half of target.h().j's size minus one, using integer
            // division: index 10 with 5 entries gives 10 - 2 = 8.
            firstIndex = index - (target.h().j.size() - 1) / 2;
         }
         // A first index of 0 or below is skipped. For example, index 2 with 5 entries gives 0,
         // and an empty list gives 0 - 1 = -1; neither scrolls.
         if (firstIndex > 0) {
            ScrollToPageCoroutine scroll = new ScrollToPageCoroutine(target, firstIndex, null);
            F_2.z(this.$scope, null, 0, scroll, 3);
         }
      }

      return z_2.a;
   }
}
