package app.account;

/**
 * Holds composable slots for the two header blocks, created once.
 */
public abstract class HeaderComposables {
    public static final M.b_2 headerComposable;
    public static final M.b_2 captionComposable;

    static {
        headerComposable = new M.b_2(-623500881, false, HeaderContent.headerContent);
        captionComposable = new M.b_2(503062819, false, HeaderContent.captionContent);
    }

}
