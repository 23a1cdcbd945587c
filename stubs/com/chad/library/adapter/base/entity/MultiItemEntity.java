/*
 * Stand-in for BRVAH's MultiItemEntity (com.chad.library, not served by any registry): an item
 * whose type picks its row layout in a BaseQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
