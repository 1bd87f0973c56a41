package app.account;

/**
 * Holds list slots for the subtitle item and the footer item, created once.
 */
public abstract class EmptyStateComposables {
    public static final M.b_2 emptyHeaderSlot;
    public static final M.b_2 emptyFooterSlot;

    static {
        emptyHeaderSlot = new M.b_2(-1847953653, false, ListItemContent.subtitleItem);
        emptyFooterSlot = new M.b_2(-543610892, false, ListItemContent.footerItem);
    }

}
