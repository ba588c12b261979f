package app.chat.ui;

// Attribute resource ids used for styled attribute lookups.
public final class AttrIds {
    /**
     * Keep each array in ascending order, because styled lookups return values indexed by
     * position.
     */
    public static final int[] cardAttrs = {2130969260, 2130969500, 2130969501, 2130969502, 2130969509, 2130969597, 2130969915, 2130969916};
    public static final int[] chipAttrs = {2130969183, 2130969260, 2130969597, 2130969915, 2130969916};
    public static final int[] tabAttrs = {2130968704, 2130969261, 2130969877};
}
