/*
 * Builds the PTZ tool panel by inflating a data-bound layout tied to a PtzToolViewModel, then
 * wiring a speed seek bar and two lists, one of preset points and one of cruise entries. The
 * constructor that takes a view model calls initView, which reads the product config for the
 * background and starting speed, then calls initData to fill the lists before initAdapter attaches
 * adapters over those same lists. The seek bar listener records the progress while dragging, and a
 * touch listener pushes the scaled speed to the view model, acting as its IseekBar, only when the
 * finger lifts.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.customwidget.IseekBar;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.customwidget.seekbar.OnSeekChangeListener;
import com.dallatia.camviewplus.customwidget.seekbar.SeekParams;
import com.dallatia.camviewplus.databinding.LivePtzToolBinding;
import com.dallatia.camviewplus.model.PtzCuriseModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;
import com.dallatia.camviewplus.utils.settings.ProductSelector;

import java.util.ArrayList;
import java.util.List;

public class PtzToolView extends FrameLayout {


    /**
     * Number of preset entries the list offers; setData() builds exactly this many and
     * setData(int) never goes past it.
     */
    private static int MAX_LENGTH = 255;
    private Context mContext;
    /**
     * Preset entries handed to the preset adapter; setData() fills this list before initAdapter()
     * creates the adapter over it.
     */
    private List<PtzPresetPointModel> data = new ArrayList<>();
    private List<PtzCuriseModel> mCruiseData = new ArrayList<>();
    private LivePtzToolBinding livePtzToolBinding;
    private PtzToolViewModel viewModel;
    private RecyclerView mPresetRecycler;
    private RecyclerView mCruiseRecycler;
    private IseekBar mIseekBar;
    private TextView mSpeedupTv;
    private IndicatorSeekBar mSpeedupIsb;
    /**
     * Speed actually sent to the view model: the seek bar progress times the product's speed
     * multiple.
     */
    private int mSpeedValue;
    /**
     * Unscaled seek bar progress, shown in the speed text after release.
     */
    private int mSpeedShowValue;

    int preLength;
    PtzPresetRecyclerAdapter adapter;


    /**
     * Leaves the layout uninflated and every field without an initializer unset; only the
     * constructor that takes a view model builds the panel.
     */
    public PtzToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtzToolView(@NonNull Context context,PtzToolViewModel viewModel) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        // Passing this as the parent with attach set to true makes the inflated layout a child of
        // this FrameLayout.
        livePtzToolBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_ptz_tool, this, true);
        livePtzToolBinding.setViewModel(viewModel);
        mIseekBar = viewModel;
        // initView reads its views from the binding, so it has to run after inflation.
        initView();
    }

    private void initAdapter() {
        mPresetRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PtzPresetRecyclerAdapter(R.layout.item_ptz_preset,mContext,data, viewModel);
        mPresetRecycler.setAdapter(adapter);

        mCruiseRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The cruise adapter is held only in this local; the adapter field keeps the preset one.
        PtzCruiseRecyclerAdapter adapter = new PtzCruiseRecyclerAdapter(R.layout.item_ptz_curise, mContext, mCruiseData, viewModel);
        mCruiseRecycler.setAdapter(adapter);
    }
    /**
     * Rebuilds both lists from scratch: 255 preset entries and a single cruise entry whose label
     * comes from a string resource.
     */
    private void initData() {

        data.clear();
        setData();
        mCruiseData.clear();
        PtzCuriseModel model = new PtzCuriseModel();
        model.setIndexStr(getResources().getString(R.string.GUIDEPAGE_PTZ_CURISE));
        mCruiseData.add(model);
    }

    private void initView() {
        mPresetRecycler = livePtzToolBinding.recyclerPreset;
        mCruiseRecycler = livePtzToolBinding.recyclerCurise;

        mSpeedupTv = livePtzToolBinding.tvSpeedup;
        mSpeedupIsb = livePtzToolBinding.isbSpeedup;
        // Ten tick labels, with text only on the first and the last.
        mSpeedupIsb.customTickTexts(tickTextArr);
        if (!ProductSelector.productConfig.isOnlyShowPtzAdjust()){
            livePtzToolBinding.llPztTool.setBackgroundResource(R.color.backgroundToolbar);
        }else {
            livePtzToolBinding.llPztTool.setBackgroundResource(R.color.white);
        }
        // Starting speed is the minimum speed times the multiple, e.g. minimum 1 and multiple 5
        // give 5 sent and 1 shown; setting the view model and both fields here keeps them in step
        // before any drag and replaces the view model's default of 10.
        viewModel.setSpeed(ProductSelector.productConfig.getPtzMinSpeed() * ProductSelector.productConfig.getPtzSpeedMultiple());
        mSpeedShowValue = ProductSelector.productConfig.getPtzMinSpeed();
        mSpeedValue = mSpeedShowValue * ProductSelector.productConfig.getPtzSpeedMultiple();
        mSpeedupIsb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Dragging only records the values; nothing reaches the view model until the
                // finger lifts.
                mSpeedValue = seekParams.progress * ProductSelector.productConfig.getPtzSpeedMultiple();
                mSpeedShowValue = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        mSpeedupIsb.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Apply the chosen speed only once the finger is lifted
                if (event.getAction() == MotionEvent.ACTION_UP){
                    mIseekBar.onValueChanged(mSpeedValue);
                    mSpeedupTv.setText(mSpeedShowValue+"");
                }
                // Returning false lets the seek bar still handle the touch itself.
                return false;
            }
        });
        // The lists are filled before the adapters are built over them.
        initData();
        initAdapter();
    }

    /**
     * As a field initializer, this is set before the constructor body runs, so initView can
     * already pass it to the seek bar.
     */
    private String[] tickTextArr = {"1", "", "", "", "", "", "", "", "", "10"};


    private int length = MAX_LENGTH;
    int count = 20;
    int page = 1;

    private void setData() {
        for (int j =1;j<=MAX_LENGTH;j++){
            PtzPresetPointModel model = new PtzPresetPointModel();
            model.setIndex(j - 1);
            model.setChecked(false);
            // Labels are zero-padded to three digits while the index stays zero-based: j = 7 gives
            // 007 with index 6, j = 42 gives 042 with index 41, and j = 150 gives 150 with index
            // 149.
            model.setIndexStr(j<=9?"00"+j:j>99?(j)+"":"0"+(j));
            data.add(model);
        }

    }

    // Adds the preset entries of one page of count items
    private void setData(int page) {
        // With count 20 and page 3, length is 60 and preLength is 40, so entries 41 to 60 are
        // added.
        length = count * page;
        preLength = count * (page-1) == 0?0:count * (page-1);
        // This is checked after length and preLength are updated, so a page above 14 still changes
        // both but adds nothing.
        if (page > 14)return;
        for (int j =preLength+1;j<=length;j++){
            // Caps the list at MAX_LENGTH: page 13 adds 241 to 255 and stops.
            if (j>MAX_LENGTH)return;
            PtzPresetPointModel model = new PtzPresetPointModel();
            model.setIndex(j - 1);
            model.setChecked(false);
            model.setIndexStr(j<=9?"00"+j:j>99?(j)+"":"0"+(j));
            data.add(model);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true consumes every touch that reaches the panel itself, so it does not fall
     * through to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;

    }

}
