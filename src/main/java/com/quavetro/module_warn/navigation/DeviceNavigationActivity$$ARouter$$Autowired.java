/*
 * Copies the serializable "data" extra of the launching intent into a DeviceNavigationActivity's
 * data field. inject casts its target to that activity, so it must be given one. A missing extra
 * leaves data null.
 */
package com.quavetro.module_warn.navigation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceNavigationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceNavigationActivity substitute = (DeviceNavigationActivity)target;
    substitute.data = (com.zy.core.customview.ListItem)substitute.getIntent().getSerializableExtra("data");
  }
}
