/*
 * Span-size lookup that widens chosen grid rows, with type selecting which adapter class the
 * source is cast to.
 */
package app.misc;

public final class ItemStateChecker extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.Adapter source;

    public ItemStateChecker(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int i) {
        this.type = i;
        this.source = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        // Type 0 treats the source as an EventAdapter: position 0, and the banner position when a
        // banner is present, take 2 spans. Any other type treats it as a PlaylistPresenter, where
        // the position in k takes 3 spans when m() is true. Every other row takes 1 span.
        switch (this.type) {
            case 0:
                if (position == 0) {
                    return 2;
                }
                app.ui.list.EventAdapter adapter = (app.ui.list.EventAdapter) this.source;
                return (position != adapter.bannerPosition || !adapter.hasBanner()) ? 1 : 2;
            default:
                app.adapter.PlaylistPresenter playlistPresenter = (app.adapter.PlaylistPresenter) this.source;
                return (position != playlistPresenter.k || !playlistPresenter.m()) ? 1 : 3;
        }
    }
}
