package com.gallevik.zxkj.zxerp.library;

import java.util.List;

/**
 * Told by a {@link FlowTagLayout} after a tap changed its checked tags.
 */
public interface TagSelectListener {

    /**
     * @param parent        the layout that was tapped
     * @param selectedList  every checked position after the tap, ascending; empty when the tap
     *                      unchecked the only checked tag
     * @param position      the tapped position
     * @param isSelected    whether the tapped tag is checked now
     */
    void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected);
}
