/*
 * Splits an ordered list of VideoViewModel cells into ViewPager pages of four, two rows of two.
 * The constructor builds one empty page, attaches itself to the pager and forwards every page
 * selection to the listener. replaceListData stops every cell, resizes the list to whole pages,
 * plays channels in order, then rebuilds all pages. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged recreates every page. Cell views outlive their pages: instantiateItem moves
 * each one from its old page into the new one. removeChannel can be called from any thread and
 * moves its work onto the main thread.
 */
package com.dallatia.camviewplus.live;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live grid: pages of 2 x 2 video cells (one VideoViewModel each) in a ViewPager. Page changes
 * are reported as pageIndexChanged(page, pages).
 */
public class LiveGridAdapter extends PagerAdapter {
    /**
     * Used both as rows and as columns per page, so a page is always square.
     */
    private static final int COLUMNS = 2;
    private static final int CELLS_PER_PAGE = COLUMNS * COLUMNS;
    private final ViewPager mPager;
    private final LiveViewListener mListener;
    /**
     * Cell i sits on page i / 4, row (i % 4) / 2, column i % 2. Both callers of setCellCount pass
     * a whole number of pages, at least one, so the size is always a non-zero multiple of
     * CELLS_PER_PAGE.
     */
    private final List<VideoViewModel> mCells = new ArrayList<>();
    /**
     * Lets removeChannel touch cells and views only on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public LiveGridAdapter(ViewPager pager, LiveViewListener listener) {
        mPager = pager;
        mListener = listener;
        // Must come before setAdapter, which calls getCount; an empty list would give the pager
        // zero pages.
        setCellCount(CELLS_PER_PAGE);
        pager.setAdapter(this);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mListener.pageIndexChanged(position, getCount());
            }
        });
    }

    /**
     * Trims or appends only at the end, so cells that remain keep their view and index, and a new
     * cell's position always equals its index.
     */
    private void setCellCount(int count) {
        while (mCells.size() > count) {
            mCells.remove(mCells.size() - 1);
        }
        while (mCells.size() < count) {
            mCells.add(new VideoViewModel(mPager, mCells.size(), mListener));
        }
    }

    public VideoViewModel getCell(int position) {
        return mCells.get(position);
    }

    /** Plays channel in the cell at position. */
    public void insertData(int position, RSChannel channel) {
        // position must be below the current cell count, or List.get throws
        // IndexOutOfBoundsException.
        mCells.get(position).play(channel);
    }

    /** Plays the channels from the first cell on, as many pages as they need; selects the first. */
    public void replaceListData(List<RSChannel> channels) {
        // isExit true becomes stop(false) in each cell, so every old channel is dropped, not just
        // paused.
        cleanAllPlayers(true);
        // Rounds up to whole pages: 5 channels give (5 + 3) / 4 = 2 pages, so 8 cells; 0 channels
        // give max(1, 0) = 1 page of 4 empty cells.
        setCellCount(Math.max(1, (channels.size() + CELLS_PER_PAGE - 1) / CELLS_PER_PAGE) * CELLS_PER_PAGE);
        for (int i = 0; i < channels.size(); i++) {
            mCells.get(i).play(channels.get(i));
        }
        notifyDataSetChanged();
        // onPageSelected fires only when the page actually changes, so the page is also reported
        // on the next line; if the pager was elsewhere, the listener may hear page 0 twice.
        mPager.setCurrentItem(0, false);
        mListener.pageIndexChanged(0, getCount());
        mListener.selectedView(mCells.get(0));
    }

    /** Stops every cell; on exit the cells let their channels go. */
    public void cleanAllPlayers(boolean isExit) {
        for (VideoViewModel cell : mCells) {
            cell.stop(!isExit);
        }
    }

    /** A channel the device removed leaves its cell (called on the device's event thread). */
    public void removeChannel(RSChannel channel) {
        // Runs later on the main thread. Cells are matched by reference, so only the same
        // RSChannel object counts. The page count does not change.
        mMainHandler.post(() -> {
            for (VideoViewModel cell : mCells) {
                if (cell.getRsChannel() == channel) {
                    cell.play(null);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return mCells.size() / CELLS_PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        LinearLayout grid = new LinearLayout(container.getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < COLUMNS; r++) {
            LinearLayout row = new LinearLayout(container.getContext());
            // Height 0 with weight 1 splits the page height equally between the rows; the cells
            // below do the same for width.
            grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            for (int c = 0; c < COLUMNS; c++) {
                // For example, page 1, row 1, column 0 gives 4 + 2 + 0 = cell 6.
                View cell = mCells.get(page * CELLS_PER_PAGE + r * COLUMNS + c).getRoot();
                // A View may have only one parent, and addView throws if it already has one. Cells
                // are reused across page rebuilds, so each is first taken off its old row.
                if (cell.getParent() != null) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                // Undoes a GONE that VideoViewModel.setMaxSize may have left on this cell.
                cell.setVisibility(View.VISIBLE);
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // The grid is both the page view and the key object that isViewFromObject compares.
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int page, Object object) {
        // Only the grid is dropped; its cells stay in mCells and are moved into the next page
        // built for them.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and rebuild every page on notifyDataSetChanged, so pages always
        // show the current cells.
        return POSITION_NONE;
    }
}
