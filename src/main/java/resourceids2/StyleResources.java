/*
 * Exposes one style resource id taken from R.style at class load.
 */
package resourceids2;

public abstract class StyleResources {
    public static final int styleResourceId;

    static {
        styleResourceId = R.style.Widget_Contact_Text_List_Item;
    }
}
