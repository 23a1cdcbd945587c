/*
 * Implemented by the live screen. LiveGridAdapter reports page changes and the selected cell
 * through it, and each VideoViewModel reports its taps.
 */
package com.dallatia.camviewplus.live;

/**
 * What the live grid and its cells report to the live screen.
 */
public interface LiveViewListener {
    /** False while touches on the video must be ignored. */
    boolean canDispatchTouchEvent();

    void onSingleTap();

    /**
     * VideoViewModel's double tap always passes true for isDoubleClick.
     */
    void onSplitChanged(boolean isFullScreen, boolean isDoubleClick);

    /** currentPage is 0-based. */
    void pageIndexChanged(int currentPage, int totalPage);

    void selectedView(VideoViewModel viewModel);
}
