/*
 * Filters a list of streams by the cast connection state and an optional BadgeSpec, then publishes
 * the result into the W holder. For a filter positioned at TOP, it then replaces that value with
 * what m_2.Z returns for the list and a StreamComparator. The constructor captures the inputs,
 * create copies them with a new completion, and invoke runs the copy's invokeSuspend.
 * invokeSuspend does all the work in one pass and returns z_2.a on every path.
 */
package app.banner;

import Ia.D_2;
import app.cast.CastManager;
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

public final class FilterAndSortBannersJob extends j_2 implements e_2 {
    public final CastManager $repository;
    public final List<Stream> $banners;
    public final BadgeSpec $filter;
    public final W $result;

    public FilterAndSortBannersJob(CastManager repository, List<Stream> banners, BadgeSpec filter, W result, d_2 completion) {
        super(2, completion);
        this.$repository = repository;
        this.$banners = banners;
        this.$filter = filter;
        this.$result = result;
    }

    /**
     * The value argument is ignored; the copy shares the same captured list, filter and holder,
     * and differs only in its completion.
     */
    @Override
    public d_2 create(Object value, d_2 completion) {
        return new FilterAndSortBannersJob(this.$repository, this.$banners, this.$filter, this.$result, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Casts scope to D_2 and completion to d_2, so arguments of other types fail with
        // ClassCastException; the fresh copy runs, not this instance.
        return ((FilterAndSortBannersJob)this.create((D_2)scope, (d_2)completion)).invokeSuspend(z_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        b_2.u(result);
        boolean connected = CastManager.getIsConnected();
        BadgeSpec filter = this.$filter;
        List<Stream> banners = this.$banners;
        if (connected) {
            // while casting only cast-capable streams are shown
            ArrayList<Stream> castable = new ArrayList<>();
            // When connected, the favorites-only flag is not consulted: a stream is kept only if
            // getSupportCast is true and, when a filter is present, its categories contain
            // filter.categoryId.
            for (Stream stream : banners) {
                if (stream.getSupportCast() && (filter == null || stream.getCategoryList().contains(new Integer(filter.categoryId)))) {
                    castable.add(stream);
                }
            }
            banners = castable;
        } else if (filter != null) {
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
                    // The id is boxed so contains compares Integer values with equals; for
                    // example, categoryId 5 keeps a stream with categories [2, 5] and drops one
                    // with [3].
                    if (categories.contains(new Integer(categoryId))) {
                        inCategory.add(stream);
                    }
                }
                banners = inCategory;
            }
        }

        W state = this.$result;
        // The filtered list is published first, so a null filter or a non-TOP position leaves
        // exactly this list in the holder.
        state.setValue(banners);
        // banners placed at the top are shown sorted
        if (filter != null && filter.position == BannerPosition.TOP) {
            // Reads the list back from the holder and stores the m_2.Z result for it and
            // StreamComparator(8), overwriting the value set just above.
            state.setValue(m_2.Z((Iterable) (List) state.getValue(), new StreamComparator(8)));
        }

        return z_2.a;
    }
}
