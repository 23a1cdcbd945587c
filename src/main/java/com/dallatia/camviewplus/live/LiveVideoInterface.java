/*
 * A single callback that receives the VideoViewModel of the selected cell.
 */
package com.dallatia.camviewplus.live;

/**
 * Told which video cell of the live grid is selected (LiveViewModel.addILiveVideoInterface).
 */
public interface LiveVideoInterface {
    void videoViewSelected(VideoViewModel viewModel);
}
