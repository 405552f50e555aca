/*
 * Filters a list of streams by cast connection state and an optional BadgeSpec, then stores the
 * result in the W holder. No ordering step follows. The constructor captures the inputs, create
 * copies them with a new completion, and invoke runs the copy's invokeSuspend. invokeSuspend
 * returns z_2.a on every path.
 */
package app.banner;

import Ia.D_2;
import app.cast.CastManager;
import app.model.BadgeSpec;
import app.model.Stream;
import b0.W;
import java.util.ArrayList;
import java.util.List;
import la.z_2;
import pa.d_2;
import qa.a_2;
import ra.j_2;
import ya.e_2;
import i8.b_2;

public final class FilterBannersJob extends j_2 implements e_2 {
    public final CastManager $repository;
    public final List<Stream> $banners;
    public final BadgeSpec $filter;
    public final W $result;

    public FilterBannersJob(CastManager repository, List<Stream> banners, BadgeSpec filter, W result, d_2 completion) {
        super(2, completion);
        this.$repository = repository;
        this.$banners = banners;
        this.$filter = filter;
        this.$result = result;
    }

    @Override
    public d_2 create(Object value, d_2 completion) {
        // The value argument is ignored; only the completion differs from this job.
        return new FilterBannersJob(this.$repository, this.$banners, this.$filter, this.$result, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Arguments that are not D_2 and d_2 fail the casts with ClassCastException; the new copy
        // does the work.
        return ((FilterBannersJob)this.create((D_2)scope, (d_2)completion)).invokeSuspend(z_2.a);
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
            // When connected, favorites-only is not consulted: a stream needs getSupportCast to be
            // true and, with a filter present, a category list containing filter.categoryId.
            for (Stream stream : banners) {
                if (stream.getSupportCast() && (filter == null || stream.getCategoryList().contains(new Integer(filter.categoryId)))) {
                    castable.add(stream);
                }
            }
            banners = castable;
        } else if (filter != null) {
            // A favorites-only filter keeps streams where isFavorite is true and ignores
            // categoryId.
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
                    // Boxing makes contains match Integer elements by equals; for example, with
                    // categoryId 7, categories [7, 9] pass and [9] fails.
                    if (categories.contains(new Integer(categoryId))) {
                        inCategory.add(stream);
                    }
                }
                banners = inCategory;
            }
        }

        // Every path reaches this single setValue; the stored list may be empty when nothing
        // matches.
        this.$result.setValue(banners);
        return z_2.a;
    }
}
