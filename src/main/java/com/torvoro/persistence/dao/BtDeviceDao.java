package com.torvoro.persistence.dao;

import com.torvoro.model.internal.BtDevice;
import com.rallemex.teanity.persistence.BaseDao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * DAO for `bt_device`, adding a lookup of devices whose connected flag is set.
 */
public interface BtDeviceDao extends BaseDao<BtDevice> {
    Object getConnectedDevices(Continuation<? super List<BtDevice>> continuation);
}
