/*
 * Filters streams by an optional BadgeSpec and stores the result in the W holder, without
 * consulting cast state. For a TOP-positioned filter it then replaces the stored list with what
 * m_2.Z returns for it and StreamComparator(9). create copies the job with a new completion,
 * invoke runs the copy, and invokeSuspend returns z_2.a.
 */
package app.banner;

import Ia.D_2;
import app.model.BadgeSpec;
import app.model.Stream;
import app.placement.BannerPosition;
import app.sorting.StreamComparator;
import b0.W;
import java.util.ArrayList;
import java.util.List;
import la.z_2;
import ma.m_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;
import i8.b_2;

public final class SortBannersJob extends j_2 implements e_2 {
    public final BadgeSpec $filter;
    public final List<Stream> $banners;
    public final W $result;

    public SortBannersJob(BadgeSpec filter, List<Stream> banners, W result, d_2 completion) {
        super(2, completion);
        this.$filter = filter;
        this.$banners = banners;
        this.$result = result;
    }

    @Override
    public d_2 create(Object value, d_2 completion) {
        // The value argument is ignored; the copy keeps the same filter, list and holder.
        return new SortBannersJob(this.$filter, this.$banners, this.$result, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Non-D_2 scope or non-d_2 completion arguments fail with ClassCastException.
        return ((SortBannersJob)this.create((D_2)scope, (d_2)completion)).invokeSuspend(z_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.u(result);
        List<Stream> banners = this.$banners;
        BadgeSpec filter = this.$filter;
        // A null filter leaves banners as the original list object.
        if (filter != null) {
            // A favorites-only filter selects by isFavorite alone and never looks at categoryId.
            if (filter.isFavoritesOnly()) {
                ArrayList<Stream> favorites = new ArrayList<>();
                for (Stream stream : banners) {
                    if (stream.isFavorite()) {
                        favorites.add(stream);
                    }
                }
                banners = favorites;
            } else {
                ArrayList<Stream> inCategory = new ArrayList<>();
                for (Stream stream : banners) {
                    List categories = stream.getCategoryList();
                    int categoryId = filter.categoryId;
                    // Boxing lets contains match Integer elements by equals; for example,
                    // categoryId 3 keeps categories [1, 3] and drops [4].
                    if (categories.contains(new Integer(categoryId))) {
                        inCategory.add(stream);
                    }
                }
                banners = inCategory;
            }
        }

        W state = this.$result;
        // Stored before the position check, so a non-TOP position keeps this filtered list.
        state.setValue(banners);
        // banners placed at the top are shown sorted
        if (filter != null && filter.position == BannerPosition.TOP) {
            // Reads the stored list back and overwrites it with the m_2.Z result for
            // StreamComparator(9); a null filter never reaches this branch.
            state.setValue(m_2.Z((Iterable) (List) state.getValue(), new StreamComparator(9)));
        }

        return z_2.a;
    }
}
