package com.pelnorix.retailer.dialogs.device;

/**
 * Members-injection entry point for DeviceLocationsDialog; each call fills that instance's
 * injected fields.
 */
public interface DeviceLocationsDialog_GeneratedInjector {
  void injectDeviceLocationsDialog(DeviceLocationsDialog deviceLocationsDialog);
}
