/*
 * Single callback that receives the RSGroup whose row was clicked.
 */
package com.dallatia.camviewplus.live.group;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * A click on a channel group of the device panel.
 */
public interface GroupItemClickListener {
    void groupItemClick(RSGroup group);
}
