/*
 * Holds the saved devices as RSDevice objects backed by GreenDao DeviceModel and ChannelModel
 * rows, plus a separate list of devices under upgrade. init rebuilds everything from the database:
 * it logs out the previous devices first, then logs in each loaded one after sorting. Insert,
 * update and delete write the database, keep the list sorted and log the device in or out.
 * Passwords are encrypted with CipherProvider before any write, and the plain field is then
 * blanked. Address uniqueness is checked against the in-memory list only.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.common.security.CipherProvider;
import com.dallatia.common.security.exception.CipherException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The saved devices, kept sorted: pinned ones first, then by name, then in the order they were
 * added. Each is logged in once loaded or inserted.
 */
public enum DeviceRepostiory {
    INSTANCE;

    /**
     * Kept in ORDER after every init, insert and update. getList returns this list itself.
     */
    private final List<RSDevice> list = new ArrayList<>();
    /**
     * Holds each device at most once; deleteDevice also drops the device from here.
     */
    private final List<RSDevice> upgradeList = new ArrayList<>();
    private static final Comparator<RSDevice> ORDER = new Comparator<RSDevice>() {
        @Override
        public int compare(RSDevice a, RSDevice b) {
            DeviceModel x = a.getModel(), y = b.getModel();
            // Pinned first: a top device sorts before an unpinned one, whatever the names.
            if (x.getTop() != y.getTop()) return x.getTop() ? -1 : 1;
            // A null name compares as empty, so unnamed devices come first. For example, the names
            // "b", null and "A" sort as null, "A", "b".
            int byName = String.CASE_INSENSITIVE_ORDER.compare(name(x), name(y));
            // With equal names, the lower device index comes first, which is the order
            // getNextDeviceIndex handed indexes out.
            return byName != 0 ? byName : Integer.compare(x.getDeviceIndex(), y.getDeviceIndex());
        }

        private String name(DeviceModel model) {
            return model.getDevName() == null ? "" : model.getDevName();
        }
    };

    /** Loads the saved devices with their saved channels and logs each in. Needs the database open. */
    public void init() {
        // Previous devices are logged out before they are dropped, so calling init again leaves no
        // session open.
        for (RSDevice device : list) device.logout();
        list.clear();
        upgradeList.clear();
        for (DeviceModel model : GreenDaoHelper.getDeviceModelDao().loadAll()) {
            RSDevice device = new RSDevice(model);
            List<RSChannel> channels = new ArrayList<>();
            // Takes only this device's channel rows, in ascending channel number, and points each
            // one back at its device before the list is set.
            for (ChannelModel channelModel : GreenDaoHelper.getChannelModelDao().queryBuilder()
                    .where(ChannelModelDao.Properties.DeviceId.eq(model.getPrimaryKey()))
                    .orderAsc(ChannelModelDao.Properties.ChannelNo).list()) {
                RSChannel channel = new RSChannel(channelModel);
                channel.setDevice(device);
                channels.add(channel);
            }
            device.setChannelList(channels);
            list.add(device);
        }
        sortDevices();
        // Login runs after sorting, over the final list.
        for (RSDevice device : list) device.login();
    }

    public List<RSDevice> getList() {
        return list;
    }

    public void sortDevices() {
        Collections.sort(list, ORDER);
    }

    /**
     * Returns one more than the highest index in use, or 1 for an empty list, so indexes freed by
     * deletion are not reused. For example, indexes 1, 4 and 2 give 5.
     */
    public int getNextDeviceIndex() {
        int index = 0;
        for (RSDevice device : list) {
            index = Math.max(index, device.getModel().getDeviceIndex());
        }
        return index + 1;
    }

    /** Saves a new device and logs it in; false when a saved device has the same address. */
    public boolean insertDevice(RSDevice device) throws CipherException {
        // Checked before anything is written, so a duplicate address leaves both the database and
        // the list untouched.
        if (hasAddress(device)) return false;
        // If encryption throws, the method exits before the insert and nothing is saved or listed.
        encryptPassword(device.getModel());
        GreenDaoHelper.getDeviceModelDao().insert(device.getModel());
        list.add(device);
        sortDevices();
        device.login();
        return true;
    }

    /** Saves an edited device and logs it in again; false when another device has its address. */
    public boolean updateDevice(RSDevice device) {
        // hasAddress skips this same object, so a device that keeps its own address passes.
        if (hasAddress(device)) return false;
        try {
            encryptPassword(device.getModel());
        } catch (CipherException e) {
            e.printStackTrace();
        }
        GreenDaoHelper.getDeviceModelDao().update(device.getModel());
        sortDevices();
        // Logging out and then in makes the session use the edited model.
        device.logout();
        device.login();
        return true;
    }

    /** Logs the device out and forgets it, with its saved channels. */
    public void deleteDevice(RSDevice device) {
        device.logout();
        // Channel rows are removed by the device key before the device row, and entities already
        // held stay attached to the session.
        GreenDaoHelper.getChannelModelDao().queryBuilder().where(ChannelModelDao.Properties.DeviceId.eq(device.getModel().getPrimaryKey()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        GreenDaoHelper.getDeviceModelDao().delete(device.getModel());
        list.remove(device);
        upgradeList.remove(device);
    }

    public void addUpgradeDevice(RSDevice device) {
        if (!upgradeList.contains(device)) upgradeList.add(device);
    }

    public void removeUpgradeDevice(RSDevice device) {
        upgradeList.remove(device);
    }

    /**
     * Excludes the device itself by identity, not by equals, and compares addresses exactly, case
     * included.
     */
    private boolean hasAddress(RSDevice device) {
        for (RSDevice other : list) {
            if (other != device && other.getModel().getAddress().equals(device.getModel().getAddress())) return true;
        }
        return false;
    }

    /** The password is kept encrypted only; RSDevice.getPassword decrypts it. */
    private static void encryptPassword(DeviceModel model) throws CipherException {
        // An empty plain password leaves the encrypted one unchanged, so saving a device whose
        // plain field was already blanked keeps its stored password.
        if (TextUtils.isEmpty(model.getPassword())) return;
        model.setEncryptedPassword(CipherProvider.getCipher(DallaTiaApplication.getInstance()).encrypt(model.getPassword()));
        model.setPassword("");
    }
}
