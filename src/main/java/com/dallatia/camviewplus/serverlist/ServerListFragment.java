/*
 * Shows the saved devices in a RecyclerView whose adapter reads DeviceRepostiory.INSTANCE directly
 * for both the count and the rows, keeping no copy of its own. Any change to the repository must
 * therefore be followed by refresh. ServerListViewModel calls refresh after each row action, and
 * onResume calls it on return from other screens. Each row binding gets the device, the device's
 * model and the fragment's single ServerListViewModel.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DeviceListItemBinding;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * The device list screen ("DeviceList"): one row per saved device, in the repository's order, bound
 * by DeviceListItemBinding to the device and to ServerListViewModel's row actions; a button adds one.
 */
public class ServerListFragment extends Fragment {
    /**
     * The adapter is created with the fragment, before viewModel exists. Rows are bound only after
     * the recycler is attached in onCreateView, and by then viewModel is set.
     */
    private final RecyclerView.Adapter<Row> adapter = new RecyclerView.Adapter<Row>() {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.device_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            // position indexes the repository's list as it stands now. A change to the list
            // without a following notify can make this read the wrong device or go out of range.
            RSDevice device = DeviceRepostiory.INSTANCE.getList().get(position);
            row.binding.setDevice(device);
            row.binding.setDeviceModel(device.getModel());
            row.binding.setViewModel(viewModel);
            // Binds at once rather than on the next frame, so a recycled row never briefly shows
            // its previous device.
            row.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return DeviceRepostiory.INSTANCE.getList().size();
        }
    };
    private ServerListViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_list_frag, container, false);
        // A new view model is made each time the view is created, tied to this fragment for
        // refreshing and for starting activities.
        viewModel = new ServerListViewModel(this);
        RecyclerView recycler = view.findViewById(R.id.device_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        view.findViewById(R.id.btn_add_device).setOnClickListener(v -> startActivity(new Intent(getContext(), DeviceAddActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the repository's list again, after a device was added, removed or moved. */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    static class Row extends RecyclerView.ViewHolder {
        final DeviceListItemBinding binding;

        Row(DeviceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
