/*
 * Asks the FavoritesViewModel to reload favorites at the captured position, but only when the
 * captured BadgeSpec is non-null and favorites-only. Any other filter makes the job a no-op.
 * create builds a copy with a new completion, invoke runs that copy, and the job returns z_2.a.
 */
package app.banner;

import Ia.D_2;
import app.model.BadgeSpec;
import app.playlist.FavoritesViewModel;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;
import i8.b_2;

public final class RefreshBannerJob extends j_2 implements e_2 {
    public final BadgeSpec $filter;
    public final FavoritesViewModel $presenter;
    public final int $position;

    public RefreshBannerJob(BadgeSpec filter, FavoritesViewModel presenter, int position, d_2 completion) {
        super(2, completion);
        this.$filter = filter;
        this.$presenter = presenter;
        this.$position = position;
    }

    @Override
    public d_2 create(Object value, d_2 completion) {
        // The value argument is ignored; the filter, view model and position are carried over
        // unchanged.
        return new RefreshBannerJob(this.$filter, this.$presenter, this.$position, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Casts scope to D_2 and completion to d_2, then runs the new copy's invokeSuspend.
        return ((RefreshBannerJob)this.create((D_2)scope, (d_2)completion)).invokeSuspend(z_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.u(result);
        BadgeSpec filter = this.$filter;
        // The null check comes first, so a missing filter skips the reload instead of throwing.
        if (filter != null && filter.isFavoritesOnly()) {
            this.$presenter.loadFavorites(this.$position);
        }

        return z_2.a;
    }
}
