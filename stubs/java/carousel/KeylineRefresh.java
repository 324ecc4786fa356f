// Declaration only: Material's CarouselLayoutManager with its private refreshKeylineState() under its R8 name
// r0, named by library code in RunnableTask kind 24.
package carousel;

public abstract class KeylineRefresh {
    public abstract void r0();
}
