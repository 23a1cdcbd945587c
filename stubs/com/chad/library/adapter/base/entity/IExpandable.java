/*
 * Stand-in for BRVAH's IExpandable (com.chad.library, not served by any registry): an item whose
 * sub items BaseQuickAdapter.expand inserts after it and collapse removes.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * BRVAH's IExpandable also declares getLevel(); this stub does not.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
