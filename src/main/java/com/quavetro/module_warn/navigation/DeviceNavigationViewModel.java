package com.quavetro.module_warn.navigation;

import com.zy.core.mvvm.BaseViewModel;

/**
 * Holds no state. The navigation fragment only needs it to satisfy its generic type.
 */
public class DeviceNavigationViewModel extends BaseViewModel {
}
