// Stand-in for Fetch2 (com.tonyodev.fetch2 is not served): the configuration a Fetch instance is
// built from. Only the builder the app uses.
package com.tonyodev.fetch2;

import android.content.Context;

public final class FetchConfiguration {
    public final Context appContext;

    FetchConfiguration(Context appContext) {
        this.appContext = appContext;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context);
        }
    }
}
