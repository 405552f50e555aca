/*
 * Sets the pager's playlistId to the captured page and then calls loadIfEmpty, the same body as
 * SetPageIndex. invoke builds a fresh copy through create, which ignores its value argument, and
 * runs invokeSuspend once.
 */
package app.player.ui3;

import app.playlist.SearchViewModel;
import i8.b_2;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;

public final class SetPageIndexOnce extends j_2 implements e_2 {
   public final int $page;
   public final SearchViewModel $pager;

   public SetPageIndexOnce(SearchViewModel pager, int page, d_2 completion) {
      super(2, completion);
      this.$pager = pager;
      this.$page = page;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new SetPageIndexOnce(this.$pager, this.$page, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetPageIndexOnce lambda = (SetPageIndexOnce) this.create((Ia.D_2) scope, (d_2) completion);
      z_2 unit = z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
      b_2.u(result);
      SearchViewModel pager = this.$pager;
      // The assignment comes first, so loadIfEmpty runs with the new playlistId already set.
      pager.playlistId = this.$page;
      pager.loadIfEmpty();
      return z_2.a;
   }
}
