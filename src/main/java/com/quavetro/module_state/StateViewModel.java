/*
 * An empty view model; all of its behaviour comes from BaseViewModel.
 */
package com.quavetro.module_state;

import com.zy.core.mvvm.BaseViewModel;

public class StateViewModel extends BaseViewModel {
}
