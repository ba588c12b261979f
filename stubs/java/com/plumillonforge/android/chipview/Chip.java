// Stand-in for the ChipView library (com.plumillonforge.android.chipview.Chip), which no registry
// here serves: one chip's data; its text is shown in the chip layout's android.R.id.text1.
package com.plumillonforge.android.chipview;

public interface Chip {
    String getText();
}
