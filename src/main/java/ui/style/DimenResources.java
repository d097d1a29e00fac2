/*
 * Three dimension resource identifiers: fixed integers set once in the static initializer and
 * read-only afterwards.
 */
package ui.style;

public abstract class DimenResources {
    public static final int firstDimenId;
    public static final int secondDimenId;
    public static final int thirdDimenId;

    static {
        firstDimenId = 2131165368;
        secondDimenId = 2131165369;
        thirdDimenId = 2131165370;
    }
}
