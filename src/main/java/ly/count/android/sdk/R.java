package ly.count.android.sdk;

/**
 * Resource identifiers for the SDK's layouts and views.
 */
public final class R {
    public static final class layout {
        public static final int star_rating_layout = 2131558931;

        private layout() {}
    }

    public static final class id {
        public static final int ratingBar = 2131363199;

        private id() {}
    }

    private R() {}
}
