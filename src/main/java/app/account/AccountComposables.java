package app.account;

/**
 * Holds list slots for the title item and the info item, created once.
 */
public abstract class AccountComposables {
    public static final M.b_2 headerSlot;
    public static final M.b_2 footerSlot;

    static {
        headerSlot = new M.b_2(-642514973, false, ListItemContent.titleItem);
        footerSlot = new M.b_2(1627294860, false, ListItemContent.infoItem);
    }

}
