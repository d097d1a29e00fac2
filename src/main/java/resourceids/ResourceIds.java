/*
 * Two fixed integer resource ids, assigned once when the class is first initialized.
 */
package resourceids;

public abstract class ResourceIds {
    public static final int smallDimenId;
    public static final int largeDimenId;

    static {
        smallDimenId = 2131165334;
        largeDimenId = 2131165335;
    }
}
