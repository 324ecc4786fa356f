package app.misc;

/**
 * Maps an adapter position to a view or span type; this.type selects how source is cast.
 */
public final class ItemStateChecker extends H2.b_2 {
    public final int type;
    public final N1.E_2 source;

    public ItemStateChecker(N1.E_2 adapter, int i) {
        this.type = i;
        this.source = adapter;
    }

    @Override
    public final int j(int position) {
        switch (this.type) {
            case 0:
                // Position 0 always maps to 2 in mode 0, whatever the state of the adapter.
                if (position == 0) {
                    return 2;
                }
                I5.j_2 adapter = (I5.j_2) this.source;
                // Only the position held in adapter.k, and only while m() is true, maps to the
                // special value; every other position maps to 1.
                return (position != adapter.k || !adapter.m()) ? 1 : 2;
            default:
                U5.PlaylistPresenter playlistPresenter = (U5.PlaylistPresenter) this.source;
                return (position != playlistPresenter.k || !playlistPresenter.m()) ? 1 : 3;
        }
    }
}
